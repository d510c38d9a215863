/*
 * Saves the state of a suspended FeedbackFlows.emit call. invokeSuspend stores the result, sets
 * label's top bit and re-enters emit with this frame.
 */
package unnamed;

public final class FeedbackSuspendContinuation extends ContinuationImpl {
    public int label;
    public FlowHolder flow;
    public Object result;

    public FeedbackSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FeedbackFlows.emit(null, 0.0f, null, this);
    }
}
