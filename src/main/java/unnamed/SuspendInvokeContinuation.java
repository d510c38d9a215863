/*
 * Continuation for saveModelSelection. invokeSuspend stores the resumed result and sets the top
 * bit of label, then calls back into saveModelSelection with itself. The method can then tell a
 * resumed call from a fresh one and continue at its saved state.
 */
package unnamed;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public final AssistantPrefs owner;
    public int label;
    public Object result;

    public SuspendInvokeContinuation(AssistantPrefs assistantPrefs, ContinuationImpl continuation) {
        super(continuation);
        this.owner = assistantPrefs;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveModelSelection(null, null, this);
    }
}
