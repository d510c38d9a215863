/*
 * Watches a view's window attachment and hands out a ComponentFactory pool. obtainPool reuses the
 * current pool only on the main thread, and only once after each attach. Otherwise it cancels the
 * pending job and builds a fresh pool of 16. Attaching schedules the registration's task again;
 * detaching cancels the registration's job and removes its observers from its lifecycle.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

public final class AttachStateObserver implements View.OnAttachStateChangeListener {
    /**
     * Set on attach and cleared by obtainPool when it reuses the pool, so each attach permits
     * exactly one reuse.
     */
    public boolean attached;
    public LaunchedJob job;
    public ViewRegistration registration;
    public ComponentFactory pool;

    public final synchronized ComponentFactory obtainPool() {
        ComponentFactory componentFactory = pool;
        if (componentFactory != null && Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()) && attached) {
            attached = false;
            return componentFactory;
        }
        // The old job is cancelled and dropped before the pool is replaced, so no job outlives the
        // pool it was tied to.
        EventChannel eventChannel = job;
        if (eventChannel != null) {
            eventChannel.cancel(null);
        }
        job = null;
        return (pool = new ComponentFactory(16));
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        ViewRegistration viewRegistration = registration;
        // Attach events are ignored until a registration is set; the attached flag also stays
        // false.
        if (viewRegistration == null) {
            return;
        }
        attached = true;
        viewRegistration.scheduler.schedule(viewRegistration.task);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewRegistration viewRegistration = registration;
        if (viewRegistration != null) {
            ZiaRequestConfig gSUpdateCommand = viewRegistration.lifecycle;
            viewRegistration.job.cancel(null);
            LifecycleWatcher lifecycleWatcher = viewRegistration.lifecycleObserver;
            // The lifecycle watcher is removed only if one exists; the registration itself is
            // always removed.
            if (lifecycleWatcher != null) {
                gSUpdateCommand.removeObserver(lifecycleWatcher);
            }
            gSUpdateCommand.removeObserver(viewRegistration);
        }
    }
}
