/*
 * Continuation frame that saves the resume value and calls the owner's await again with itself, so
 * await can continue from the saved label.
 */
package unnamed;

public final class StateContinuation extends o11 {
    public ClipboardRequest delegate;
    public Object result;
    public int label;
    public final ClipboardRequest owner;

    public StateContinuation(ClipboardRequest clipboardRequest, o11 continuation) {
        super(continuation);
        this.owner = clipboardRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resumed before await reads it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
