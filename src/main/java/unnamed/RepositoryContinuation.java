package unnamed;

public final class RepositoryContinuation extends SuspendingContinuation {
    /** Reference to the parent event flow repository */
    public final EventFlow repository;

    public PendingTimestampTracker state;

    public EventCollector currentFlow;

    public EventFlow cachedRepo;

    public ValueCollector collector;

    /** Result of the computation */
    public Object result;

    /** State machine label of the suspended call */
    public int label;

    /**
     * Initializes a new repository continuation adapter
     * @param repository The parent event flow repository
     * @param continuation Parent continuation for the coroutine chain
     */
    public RepositoryContinuation(EventFlow repository, ContinuationRef continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Entry point for coroutine state machine execution
     * @param result Result of the suspended computation
     * @return COROUTINE_SUSPENDED sentinel value
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of the label tells collectEvents to resume with this continuation
        // instead of wrapping a new one. collectEvents clears the bit again.
        this.label |= Integer.MIN_VALUE;
        EventFlow.collectEvents(repository, null, this);
        // The value returned by collectEvents is not passed on. This method always reports
        // suspension.
        return CoroutineSingletons2.COROUTINE_SUSPENDED;
    }
}
