/*
 * Resume frame for MaintenanceViewModel2.fetchResolvedIncidents that keeps the callback and key
 * across suspensions. When resumed, it stores the result, sets the top bit of label and calls
 * fetchResolvedIncidents again with a null first argument and itself.
 */
package unnamed;

public final class SuspendingCallback extends ContinuationFrame {
    public final MaintenanceViewModel2 owner;
    public Object result;
    public int label;
    public DeleteFailure callback;
    public String key;

    public SuspendingCallback(MaintenanceViewModel2 owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchResolvedIncidents(null, this);
    }
}
