/*
 * Continuation for SuspendOperation.execute. invokeSuspend stores the resumed value, sets the top
 * bit of label and calls execute again with null arguments and itself.
 */
package unnamed;

public final class ResumeContinuation4 extends ContinuationImpl {

    public int label;
    public Object result;
    public final SuspendOperation owner;

    public ResumeContinuation4(final SuspendOperation owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, null, null, this);
    }
}
