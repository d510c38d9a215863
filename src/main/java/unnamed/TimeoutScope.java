/*
 * Coroutine scope that keeps a single deadline for a delegate scope, which only ever moves
 * earlier. For a non-positive duration, startTimeout cancels the delegate at once. When the new
 * deadline is earlier than the current one, it stores the deadline in epoch milliseconds, launches
 * a task in the delegate scope, and replaces and cancels the job launched before. remainingTime
 * reports the time left, or infinity before any deadline is set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutScope implements CoroutineScope2 {
    public TimeoutScope(CoroutineScope2 parent, MultiKeyHandler clock, CoroutineScope2 delegate,
                        JobHandle jobHandle, AtomicReference jobReference) {
        this.clock = clock;
        delegateScope = delegate;
        this.jobHandle = jobHandle;
        this.jobReference = jobReference;
        parentScope = parent;
        deadline = new AtomicReference<>(null);
    }

    @Override
    public final ContextElementType getCoroutineContext() {
        // The context comes from the parent scope, not from the delegate that timeout jobs run in.
        return parentScope.getCoroutineContext();
    }

    public final long remainingTime() {
        Long deadlineMillis = (Long) deadline.get();
        if (deadlineMillis != null) {
            long deadlineValue = deadlineMillis;
            clock.getClass();
            // Becomes negative once the deadline has passed.
            long remainingMillis = deadlineValue - System.currentTimeMillis();
            DurationCompanion companion = Durations.Companion;
            return ListUtils.toDuration(remainingMillis, TimeUnitKind.MILLISECONDS);
        } else {
            // no deadline set yet
            return Durations.INFINITE;
        }
    }

    public final void startTimeout(long duration) {
        // Zero or negative cancels the delegate scope immediately; the deadline and job reference
        // stay untouched.
        if (Durations.toMillis(duration) <= 0L) {
            int handleHash = jobHandle.hashCode();
            ContinuationFailure failure = new ContinuationFailure("Timed out immediately", handleHash);
            IncidentUiKt.cancelScope(delegateScope, failure);
        } else {
            // only move the deadline when the new one comes earlier
            if (Durations.compare(remainingTime(), duration) >= 0) {
                clock.getClass();
                long now = System.currentTimeMillis();
                // Example: with 5 s left, startTimeout(3 s) sets the deadline to now + 3000 ms,
                // while startTimeout(10 s) changes nothing; the first call always passes because
                // the remaining time is infinite.
                Long newDeadline = Durations.toMillis(duration) + now;
                deadline.set(newDeadline);
                MultiKeyHandler currentClock = clock;
                CoroutineScope2 scope = delegateScope;
                JobHandle handle = jobHandle;
                CoroutineTask5 task = new CoroutineTask5(this, currentClock, scope, handle, null, 10);
                LaunchedJob newJob = CoroutineLauncher.launch(scope, null, null, task, 3);
                // getAndSet swaps the new job in atomically, then the replaced job is cancelled,
                // so only the latest launch stays tracked.
                CancellableJob old = (CancellableJob) jobReference.getAndSet(newJob);
                if (old != null) {
                    old.cancel(null);
                }
            }
        }
    }

    public final CoroutineScope2 parentScope;
    public final MultiKeyHandler clock;
    public final CoroutineScope2 delegateScope;
    public final JobHandle jobHandle;
    public final AtomicReference jobReference;
    public final AtomicReference deadline;
}
