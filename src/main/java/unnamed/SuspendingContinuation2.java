/*
 * On resumption, stores the result, sets the top bit of flags, calls SuspendRunner.run again with
 * itself and returns the suspended marker.
 */
package unnamed;

public final class SuspendingContinuation2 extends Continuation2 {
    public Object result;
    public int flags;

    public SuspendingContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of flags as they
        // were.
        this.flags |= Integer.MIN_VALUE;
        SuspendRunner.run(null, null, this);
        return CoroutineSingletons2.COROUTINE_SUSPENDED;
    }
}
