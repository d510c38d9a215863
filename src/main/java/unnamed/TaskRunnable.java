/*
 * Runs one of four unrelated jobs chosen by caseId and reads its inputs from three loosely typed
 * Object slots whose meaning depends on the case. The no-argument constructor selects case 1 but
 * leaves all slots null, even though case 1 reads all three. The HeaderBehavior constructor
 * selects case 0 and stores the parent, child and behavior.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Runnable with several tasks, selected by {@link #caseId}.
 */
public final class TaskRunnable implements Runnable {
  public Object primary, secondary, tertiary;
  public final int caseId;

  public TaskRunnable(final Object primary, final Object secondary, final Object tertiary, final int caseId) {
    this.caseId = caseId;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  public TaskRunnable() {
    this.caseId = 1;
  }

  public TaskRunnable(final HeaderBehavior behavior, final CoordinatorLayout parent, final View child) {
    this.caseId = 0;
    this.tertiary = behavior;
    this.primary = parent;
    this.secondary = child;
  }
  @Override public final void run() {
    Object cloudInstanceId;
    switch (this.caseId) {
      // Continues a header fling, then settles the app bar
      case 0: final CoordinatorLayout parent = (CoordinatorLayout)(this.primary);
             final HeaderBehavior behavior = (HeaderBehavior)(this.tertiary);
             final View child = (View)this.secondary;
             // A null child or scroller ends the job silently, and no further frame is posted.
             if (child == null || behavior.scroller == null) break;
             // While the scroller still moves, the header offset follows its current Y with no
             // bounds, and this runnable reposts itself for the next animation frame.
             if(behavior.scroller.computeScrollOffset()) {
                behavior.setHeaderTopBottomOffset(parent, child, behavior.scroller.getCurrY(), Integer.MIN_VALUE, Integer.MAX_VALUE);
                WeakHashMap animatorMap = ViewCompat.animatorMap;
                child.postOnAnimation(this);
             }else{
                // Once the fling has finished, the casts require the behavior and child to be an
                // app bar behavior and layout; any other types throw.
                final AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) behavior;
                final AppBarLayout layout = (AppBarLayout) child;
                baseBehavior.z(parent, layout);
                if (layout.t) layout.d(layout.e(AppBarLayout.BaseBehavior.x(parent)));
             }
             break;
      // Runs a callable and posts its result, or null on failure
      case 1: try {
                 // Any Exception from the callable becomes a null result. The callback in
                 // secondary still receives it, posted through the handler in tertiary.
                 cloudInstanceId = ((Callable1)this.primary).call();
               }catch(Exception e) {
                 cloudInstanceId = null;
               }
               ((Handler)this.tertiary).post(new ResultRunnable(11, (Callback)this.secondary, cloudInstanceId, false));
               break;
      // Runs the transaction block; a failure completes the continuation
      case 2: final CancellableContinuation continuation = (CancellableContinuation)this.primary;
              try{
                // Any Throwable, including one from runBlocking, resumes the continuation with
                // that exception instead of propagating.
                TaskContext context = continuation.context.plus(ContextKey.INSTANCE);
                ComposeHelpers2.runBlocking(context, new CoroutineTask5((Database) this.secondary, continuation, (QueryArgs) this.tertiary, null, 2));
              }catch(Throwable t) { continuation.resumeWithException(t); }
              break;
      // Reports a received message as handled and counts down the latch when done
      default: final IntentParcelable message = (IntentParcelable) this.secondary;
              Task task;
              final Intent intent = message.intent;
              String s = intent.getStringExtra("google.message_id");
              // The id comes from google.message_id, falling back to message_id. A missing or
              // empty id yields an already completed task with a null result, and nothing is sent.
              if(s == null) s = intent.getStringExtra("message_id");
              if(TextUtils.isEmpty(s)) task = SessionCoordinator.forResult(null);
              else {
                Bundle bundle = new Bundle();
                Intent idIntent = message.intent;
                String s2 = idIntent.getStringExtra("google.message_id");
                if(s2 == null) s2 = idIntent.getStringExtra("message_id");
                bundle.putString("google.message_id",s2);
                Intent productIntent = message.intent;
                // The product id is copied only when present.
                if (productIntent.hasExtra("google.product_id")) bundle.putInt("google.product_id",productIntent.getIntExtra("google.product_id",0));
                bundle.putBoolean("supports_message_handled",true);
                final CloudMessenger messenger = CloudMessenger.getInstance((Context)this.primary);
                int requestId;
                // Incrementing nextRequestId under the messenger's lock gives each request a
                // distinct id even when sends race.
                synchronized(messenger){requestId = messenger.nextRequestId++;}
                task = messenger.send(new MessageRequest(requestId, 2, bundle,0));
              }
              // Both branches reach this line, so the latch listener is attached whether or not a
              // message was sent.
              task.addOnCompleteListener(ImmediateExecutors.DIRECT,new GeneralHelper(19,(CountDownLatch)this.tertiary));
    }
  }
}
