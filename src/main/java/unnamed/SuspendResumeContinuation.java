/*
 * Holds the resume state for the suspending `EventDispatcher.dispatch` call. On resume it stores
 * the value, sets the sign bit of `flags` and re-enters `dispatch` with itself.
 */
package unnamed;

// Continuation state for the suspending EventDispatcher.dispatch call.
public final class SuspendResumeContinuation extends ContinuationImpl {

    public Object value;
    public int flags;
    public final EventDispatcher owner;

    public SuspendResumeContinuation(EventDispatcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Only the sign bit changes; the lower bits of `flags` keep their earlier value.
        this.flags |= Integer.MIN_VALUE;
        return owner.dispatch(null, this);
    }
}
