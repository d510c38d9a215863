/*
 * Holds the continuation state for CallProcessor.process, with fields that keep values for that
 * method between suspensions.
 */
package unnamed;

public final class SuspendingContinuation3 extends o11 {
    public String name;
    public CallContext context;
    public String[] args;
    public int argCount;
    public int argIndex;
    public Object result;
    public int label;
    public final CallProcessor owner;

    public SuspendingContinuation3(CallProcessor callProcessor, o11 completion) {
        super(completion);
        this.owner = callProcessor;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The resumed result is stored and the top bit of label is set before process is
        // re-entered with null and 0, passing this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, 0, this);
    }
}
