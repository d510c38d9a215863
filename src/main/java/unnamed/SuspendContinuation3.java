/*
 * Continuation for OffsetScrollHandler.handleOffset. On resume it records the result, sets the top
 * bit of state and calls handleOffset again with offset 0 and itself.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl {

    public long savedOffset;
    public int state;
    public Object result;
    public final OffsetScrollHandler owner;

    public SuspendContinuation3(final OffsetScrollHandler owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.handleOffset(0L, this);
    }
}
