/*
 * Packs many small deferred actions into one Runnable. The constructor stores an int selector and
 * two untyped operands, and run() casts both operands to the types that selector's case expects
 * and then performs that one action. Cases 0 to 22 cover work such as adjusting a sheet's layout
 * margin, finishing a tracker after a runnable, completing futures and task completions, handing a
 * provider over once, notifying listeners and showing toasts. Every other selector value falls to
 * the registration branch. Instances share no state with each other, and a selector paired with
 * operands of the wrong types fails only when run() casts them, with a ClassCastException.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zoho.apptics.feedback.ui.AppticsFeedbackViewModel;
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity;
import com.zoho.mestatusiq.fcm.PushActionReceiver;
import com.zoho.mestatusiq.fcm.StatusIqFirebaseMessagingService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class TaskRunnable2 implements Runnable {
    /**
     * First operand; its expected type is fixed by kind and is only checked by the cast inside
     * run().
     */
    public final Object first;
    /**
     * Second operand, cast in run() the same way; cases 2 and 21 take a runnable and a tracker in
     * opposite slots.
     */
    public final Object second;
    /**
     * Case selector read by run(); 0 to 22 each pick a named case, and any other value, including
     * a negative one, reaches the default branch.
     */
    public final int kind;

    /**
     * Stores the three values without checks, so a wrong pairing of kind and operand types
     * surfaces only when run() is called.
     */
    public TaskRunnable2(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        final int kind = this.kind;

        switch (kind) {
            case 0:
                final LinearLayout layout = (LinearLayout)this.first;
                final AccountChooserSheet sheet = (AccountChooserSheet)this.second;
                final SheetLayoutParams lp = new SheetLayoutParams(-0x01, -0x01);
                // The bottom margin copies the layout's height at the moment run() executes;
                // before the layout has been laid out Android reports a height of 0, which gives
                // no margin.
                lp.setMargins(0, 0, 0, layout.getHeight());
                final View topBar = sheet.topBar;
                // Assigning new layout params makes Android lay topBar out again with that margin.
                topBar.setLayoutParams(lp);
                
                return;
            case 1:
                final CacheOwner cacheOwner = (CacheOwner)this.first;
                final LongSparseArray array = (LongSparseArray)this.second;
                CacheSync.sync(cacheOwner, array);
                return;
            case 2:
                final TaskTracker tracker = (TaskTracker)this.first;
                // The finally block calls tracker.finish() whether the runnable returns or throws,
                // and an exception still propagates out of run() afterwards.
                try {
                    ((Runnable)this.second).run();
                    return;
                }
                finally {
                    tracker.finish();
                }
            case 3:
                final TaskManager taskManager = (TaskManager)this.first;
                final String s = ((UUID)this.second).toString();
                s.getClass();
                TaskOperations.cancel(taskManager, s);
                return;
            case 4:
                final ComponentActivity componentActivity = (ComponentActivity)this.first;
                final int clinit = ComponentActivity.F;
                componentActivity.k.a(new BackObserver((BackDispatcher)this.second, componentActivity));
                return;
            case 5:
                final DeferredProvider deferredProvider = (DeferredProvider)this.first;
                final ValueProvider valueProvider = (ValueProvider)this.second;
                // Only the first provide succeeds. The handler is taken and cleared under the lock
                // so it is handed the provider once, and a null handler throws.
                if (deferredProvider.delegate == DeferredProvider.NOT_PROVIDED) {
                    final DeferredHandler handler;
                    synchronized (deferredProvider) {
                        handler = deferredProvider.handler;
                        deferredProvider.handler = null;
                        deferredProvider.delegate = valueProvider;
                    }
                    // The handler is called after leaving the synchronized block, so its code
                    // never runs while holding the provider's monitor.
                    handler.handle(valueProvider);
                } else {
                    // Reached when delegate was already replaced by an earlier provide; handler
                    // and delegate are left untouched.
                    Errors.illegalState("provide() can be called only once.");
                }
                return;
            case 6:
                final LazyValueSet lazySet = (LazyValueSet)this.first;
                final ValueProvider provider = (ValueProvider)this.second;
                // Under the set's lock the provider is either queued in pendingProviders while
                // values is still null, or resolved at once with get() and its result appended, so
                // get() runs while the lock is held.
                synchronized (lazySet) {
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(provider);
                    } else {
                        lazySet.values.add(provider.get());
                    }
                }
                return;
            case 7:
                final List<ResultListener> list = (List<ResultListener>)this.first;
                final ResultSource source = (ResultSource)this.second;
                // Every listener receives source.result, read again for each one; an empty list
                // does nothing.
                for (final ResultListener listener : list) {
                    listener.onResult(source.result);
                }
                return;
            case 8:
                final ThreadConfig threadConfig = (ThreadConfig)this.first;
                final Runnable task = (Runnable)this.second;
                // Priority and StrictMode policy are applied to whichever thread runs this and are
                // not restored after task.run(), so they stay on that thread.
                android.os.Process.setThreadPriority(threadConfig.priority);
                final StrictMode.ThreadPolicy d = threadConfig.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy in place.
                if (d != null) {
                    StrictMode.setThreadPolicy(d);
                }
                task.run();
                return;
            case 9:
                final Callable callable = (Callable)this.first;
                final SettableResult result = (ResultFuture)((AdapterHolder)this.second).future;

                try {
                    // The callable's return value completes the future; any Exception it throws
                    // completes it exceptionally instead, while an Error propagates out of run().
                    result.set(callable.call());
                }
                catch (Exception ex) {
                    result.setException(ex);
                }
                
                return;
            case 10:
                final FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.first;
                final TaskCompletion completion = (TaskCompletion)this.second;
                try {
                    // An Exception thrown by the call or by complete() is routed to
                    // completion.task.fail rather than escaping run().
                    completion.complete(firebaseMessaging.a());
                    return;
                }
                catch (final Exception ex2) {
                    completion.task.fail(ex2);
                    return;
                }
            case 11:
                final ContextHandler contextHandler = (ContextHandler)this.first;
                final ContextValue contextValue = (ContextValue)this.second;
                contextHandler.handle(contextValue);
                return;
            case 12:
                final IZAFeedbackActivity iZAFeedbackActivity = (IZAFeedbackActivity)this.first;
                final AppCompatSpinner appCompatSpinner = (AppCompatSpinner)this.second;
                final int b0 = IZAFeedbackActivity.b0;
                appCompatSpinner.getClass();
                final AppticsFeedbackViewModel model = iZAFeedbackActivity.N;

                // A null field ends in throwUninitialized; the following throw null guarantees
                // execution never continues with a null model even if that helper returns.
                if (model == null) {
                    IncidentScreens.throwUninitialized("viewModel");
                    throw null;
                }

                // The argument is two less than the size of model.a, for example 3 when it holds 5
                // entries; the field is read again below instead of reusing model.
                model.i(model.a.size() - 0x2);
                final AppticsFeedbackViewModel model2 = iZAFeedbackActivity.N;
                if (model2 == null) {
                    IncidentScreens.throwUninitialized("viewModel");
                    throw null;
                }

                appCompatSpinner.setSelection(model2.b());
                return;
            case 13:
                final ValueSource valueSource = (ValueSource)this.first;
                final TaskCompletion sourceCompletion = (TaskCompletion)this.second;
                try {
                    // Same completion pattern as case 10: the loaded value completes the task and
                    // any Exception fails it.
                    sourceCompletion.complete(valueSource.load());
                    return;
                }
                catch (final Exception ex3) {
                    sourceCompletion.task.fail(ex3);
                    return;
                }
            case 14:
                final JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService)this.first;
                final JobParameters jobParameters = (JobParameters)this.second;
                final int k = JobInfoSchedulerService.k;
                // Passing false to jobFinished tells the job scheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 15:
                final WorkProcessor processor = (WorkProcessor)this.first;
                final WorkId workId = (WorkId)this.second;
                // Listeners are notified under processor.lock, each with the same workId and
                // false, so their callbacks run while that lock is held and cannot interleave with
                // other code synchronized on it.
                synchronized (processor.lock) {
                    for (final ExecutionListener executionListener : (ArrayList<ExecutionListener>)processor.listeners) {
                        executionListener.onExecuted(workId, false);
                    }
                }
                return;
            case 16:
                final Context context = (Context)this.first;
                final String message = (String)this.second;
                final int d2 = PushActionReceiver.d;
                // Duration 0 is Toast.LENGTH_SHORT; showing a toast needs a thread with a Looper,
                // normally the main thread.
                Toast.makeText(context, message, 0).show();
                return;
            case 17:
                final TypefaceTarget typefaceTarget = (TypefaceTarget)this.first;
                final Typeface typeface = (Typeface)this.second;

                typefaceTarget.applyTypeface(typeface);
                return;
            case 18:
                final ConsumerHolder consumerHolder = (ConsumerHolder)this.first;
                final StateUpdate stateUpdate = (StateUpdate)this.second;
                consumerHolder.consumer.accept(stateUpdate);
                return;
            case 19:
                final StatusIqFirebaseMessagingService statusIqFirebaseMessagingService = (StatusIqFirebaseMessagingService)this.first;
                final String message_ = (String)this.second;
                final ServiceCompanion companion = StatusIqFirebaseMessagingService.Companion;
                // The toast uses the service's application context rather than the service itself,
                // with the same short duration.
                Toast.makeText(statusIqFirebaseMessagingService.getApplicationContext(), message_, 0).show();
                return;
            case 20:
                final UpdateDispatcher dispatcher = (UpdateDispatcher)this.first;
                final UpdateRequest request = (UpdateRequest)this.second;
                ((UpdateReceiver)dispatcher.target).submit(request, 0x3);
                return;
            case 21:
                // Same as case 2 with the operands swapped: the runnable is first, the tracker
                // second, and finish() still runs in a finally block.
                final Runnable runnable = (Runnable)this.first;
                final TaskTracker taskTracker = (TaskTracker)this.second;
                try {
                    runnable.run();
                    return;
                }
                finally {
                    taskTracker.finish();
                }
            case 22:
                final Holder holder = (Holder)this.first;
                final MutableStateHolder mutableStateHolder = (MutableStateHolder)this.second;
                // Visibility 0 is View.VISIBLE; the WebView is shown only if the holder has one,
                // but the state is set to false in both cases.
                final View webView = (WebView)holder.webView;
                if (webView != null) {
                    webView.setVisibility(0);
                }
                
                mutableStateHolder.setValue(Boolean.FALSE);
                return;
            // Any kind outside 0 to 22 lands here; a disposed registration is ignored, otherwise
            // owner is assigned before register() so the registration already points at its owner
            // when it is registered.
            default:
                final Registration registration = (Registration)this.first;
                final RegistrationOwner owner = (RegistrationOwner)this.second;
                if (!registration.disposed) {
                    registration.owner = owner;
                    owner.register(registration);
                }
        }
    }
}
