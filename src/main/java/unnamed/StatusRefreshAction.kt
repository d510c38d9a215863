/*
 * Emits one value into a flow collector from inside a suspendable body, in one of three kinds.
 * Kind 0 wraps the source widget state in WidgetStateChangeOn before emitting it; kinds 1 and 2
 * emit the state unchanged and have identical bodies. create copies kind, collector and state into
 * a fresh instance bound to the new continuation, and invoke starts that instance at once. label
 * moves from 0 to 1 just before emit, so a resume after a suspension only checks the result and
 * returns Unit.
 */
package unnamed

class StatusRefreshAction : SuspendLambda, Function2<CoroutineScope2, Continuation, Any?> {
    private var label: Int = 0
    private val kind: Int
    private val collector: FlowCollector
    private val sourceState: WidgetState

    /**
     * This constructor always gives kind 0; the one below takes the kind as an argument.
     */
    constructor(sourceState: WidgetState,
                collector: FlowCollector,
                continuation: Continuation?) : super(2, continuation) {
        this.kind = 0
        this.sourceState = sourceState
        this.collector = collector
    }

    constructor(collector: FlowCollector,
                sourceState: WidgetState,
                continuation: Continuation?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.collector = collector
        this.sourceState = sourceState
    }

    override fun create(value: Any?, continuation: Continuation): Continuation {
        val next: Continuation
        when (this.kind) {
            // Each kind is rebuilt with the constructor that keeps it, so kind 0 goes through the
            // kind-0 constructor and kinds 1 and 2 pass their number explicitly.
            0 -> next = StatusRefreshAction(sourceState, collector, continuation)
            1 -> next = StatusRefreshAction(collector, sourceState, continuation, 1)
            else -> next = StatusRefreshAction(collector, sourceState, continuation, 2)
        }
        return next
    }

    override fun invoke(p1: CoroutineScope2, p2: Continuation): Any? {
        // Starts the fresh instance with Unit as its first result.
        return (create(p1, p2) as StatusRefreshAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Label 1 means emit suspended earlier and has now resumed; all that remains is to
                // rethrow a failure or finish.
                if (this.label != 0) {
                    if (this.label != 1) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                    return Unit
                }
                ResultKt.throwOnFailure(result)
                val r: Any?
                val i = WidgetStateChangeOn(sourceState)
                // label is set before emit so that a later resume enters the branch above and does
                // not emit twice.
                this.label = 1
                r = collector.emit(i, this)
                // A suspended emit passes its marker upward; otherwise the emit has finished and
                // the body is done.
                return if (r === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    r
                } else {
                    Unit
                }
            }
            1 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                    return Unit
                }
                ResultKt.throwOnFailure(result)
                val r: Any?
                this.label = 1
                // Unlike kind 0, the state goes to the collector unwrapped.
                r = collector.emit(sourceState, this)
                return if (r === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    r
                } else {
                    Unit
                }
            }
            else -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                    return Unit
                }
                ResultKt.throwOnFailure(result)
                val r: Any?
                this.label = 1
                // Kind 2 does the same work as kind 1; the two kinds differ only in the kind
                // number that create passes on.
                r = collector.emit(sourceState, this)
                return if (r === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    r
                } else {
                    Unit
                }
            }
        }
    }

}
