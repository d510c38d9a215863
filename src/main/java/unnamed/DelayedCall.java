/*
 * Resume frame for DelayedRunner.runDelayed that keeps the block, delay and channel between
 * suspensions. On resumption it stores the result, sets the top bit of label and calls runDelayed
 * again with a zero delay, a null block and itself.
 */
package unnamed;

public final class DelayedCall extends ContinuationFrame {
    public final DelayedRunner owner;
    public Object result;
    public int label;
    public Action block;
    public long delayMillis;
    public PendingResult channel;

    public DelayedCall(DelayedRunner owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runDelayed(0L, null, this);
    }
}
