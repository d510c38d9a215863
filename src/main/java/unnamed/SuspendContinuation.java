/*
 * Continuation that stores the value it is resumed with and then calls owner.run again, passing
 * itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
    public final StateUpdateTask owner;

    public Object result;
    public int label;
    public SuspendLambda2 job;
    public UserInputMode scope;


    public SuspendContinuation(StateUpdateTask task, ContinuationImpl completion) {
        super(completion);
        owner = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its lower bits unchanged.
        label |= (Integer.MIN_VALUE);
        return owner.run(null, null, this);
    }
}
