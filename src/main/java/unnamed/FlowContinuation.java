/*
 * Resumption frame that stores the incoming result and re-enters FlowScope.execute with itself,
 * keeping state between suspensions in its fields.
 */
package unnamed;

public final class FlowContinuation extends o11 {
    public final FlowScope flow;
    public Object result;
    public int state;
    public FlowScope collector;
    public FlowState stateHolder;
    public int label;

    public FlowContinuation(FlowScope flowScope, o11 continuation) {
        super(continuation);
        this.flow = flowScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of state is set on every resumption before execute runs.
        this.state |= Integer.MIN_VALUE;
        return this.flow.execute(0, this);
    }
}
