/*
 * Lifecycle observer that ties one coroutine job to a pair of lifecycle events. On startEvent it
 * launches CoroutineTask5 in scope with the shared mutex and coroutine and keeps the Job in
 * currentJob. On stopEvent it cancels and clears that Job, and on ON_DESTROY it resumes
 * finishedContinuation with Unit.
 */
package unnamed;

public final class LifecycleScopeObserver implements LifecycleEventObserver {
    public final Event startEvent;
    public final Deferred currentJob;
    public final CoroutineScope2 scope;
    public final Event stopEvent;
    public final CancellableContinuation finishedContinuation;
    public final Mutex jobMutex;
    public final MultiCaseCoroutine coroutine;

    public LifecycleScopeObserver(Event event, Deferred deferred, CoroutineScope2 coroutineScope2, Event event2, CancellableContinuation cancellableContinuation, Mutex mutex, MultiCaseCoroutine multiCaseCoroutine) {
        this.startEvent = event;
        this.currentJob = deferred;
        this.scope = coroutineScope2;
        this.stopEvent = event2;
        this.finishedContinuation = cancellableContinuation;
        this.jobMutex = mutex;
        this.coroutine = multiCaseCoroutine;
    }

    @Override // unnamed.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Event event) {
        Event event2 = this.startEvent;
        Deferred deferred = this.currentJob;
        if (event == event2) {
            // Replaces whatever Job currentJob held; the return means ON_DESTROY below is not
            // checked on this path.
            deferred.value = CoroutineLauncher.launch(this.scope, null, null, new CoroutineTask5(this.jobMutex, this.coroutine, null), 3);
            return;
        } else if (event == this.stopEvent) {
            Job job = (Job) deferred.value;
            if (job != null) {
                job.cancel(null);
            }
            deferred.value = null;
        }
        // Also reached after the stop branch, so a stopEvent equal to ON_DESTROY both cancels the
        // job and resumes the continuation.
        if (event == Event.ON_DESTROY) {
            this.finishedContinuation.resumeWith(Unit.INSTANCE);
        }
    }
}
