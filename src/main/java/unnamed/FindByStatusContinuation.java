/*
 * Suspension state for IncidentAssistant.findByStatusQuery, with fields that keep values across
 * resumption. invokeSuspend stores the result, sets the sign bit of label, and re-enters the query
 * with this continuation.
 */
package unnamed;

public final class FindByStatusContinuation extends ContinuationImpl {
    public String L$0;
    public Object L$1;
    public Object L$2;
    public IncidentAssistant L$3;
    public boolean Z$0;
    public Object result;
    public int label;
    public final IncidentAssistant this$0;

    public FindByStatusContinuation(IncidentAssistant incidentAssistant, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = incidentAssistant;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findByStatusQuery(null, false, this);
    }
}
