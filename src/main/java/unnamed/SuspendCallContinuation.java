/*
 * Continuation for a suspending call that keeps spilled scope and target state, plus the last
 * result, between resumptions.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationBase {
    public ScopeState spilledScope;
    public TargetState spilledTarget;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before SuspendOps.resume is re-entered with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return SuspendOps.resume(null, null, this);
    }

    public SuspendCallContinuation(ContinuationRef completion) {
        super(completion);
    }
}
