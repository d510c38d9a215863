/*
 * Continuation for a suspending task. On resume it stores the result, sets the top bit of
 * suspendFlags and then enters owner.execute again, passing itself.
 */
package unnamed;

public final class SuspendingStateMachine
extends ContinuationBase {
    public TaskFrame frame;
    public int suspendFlags;
    public Object result;
    public TaskStep state;
    public final SuspendingTask owner;

    public SuspendingStateMachine(SuspendingTask task, ContinuationBase completion) {
        super(completion);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Integer.MIN_VALUE sets only the sign bit and leaves the lower flag bits as they were.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, 0L, null, this);
    }
}
