/*
 * Read-only view of an event flow. Collection goes straight to the upstream flow, and fusing
 * builds a new flow from this wrapper with the given context, int and overflow policy.
 */
package unnamed;

public final class FlowWrapper
implements SharedDataFlow,
DataFlow,
FusibleFlow {
    public final SharedDataFlow upstream;
    private final TaskHandle job;

    public FlowWrapper(EventFlow flow) {
        this.upstream = flow;
        this.job = null;
    }

    @Override
    public final DataFlow fuse(TaskContext context, int n, OverflowPolicy policy) {
        return SharedFlows.fuse(this, context, n, policy);
    }

    @Override
    public final Object collect(FlowReceiver receiver, ResumeHandle continuation) {
        return this.upstream.collect(receiver, continuation);
    }
}
