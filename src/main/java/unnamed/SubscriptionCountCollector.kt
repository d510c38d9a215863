/*
 * Coroutine body, run once for each collector and count pair, that emits SubscriptionCount
 * commands. With a count above zero, it emits START and finishes. Otherwise it passes a zero
 * delay, emits STOP, waits with a delay of Long.MAX_VALUE, and emits STOP_AND_RESET_REPLAY_CACHE
 * only if that wait returns. label marks the resume point after each suspension, and the fields
 * keep the collector and count across it.
 */
package unnamed

class SubscriptionCountCollector(val owner: WhileSubscribed, completion: Continuation<*>?) :
    SuspendLambda(3, completion), Function3<FlowCollector<*>?, Int?, Continuation<*>?, Any?> {

    var label = 0
    var subscriptionCountFlow: FlowCollector<*>? = null
    var replayCount = 0

    /**
     * Builds a fresh instance on each call; a null count throws at the !! before any step runs.
     */
    override operator fun invoke(a: FlowCollector<*>?, b: Int?, completion: Continuation<*>?): Any? {
        val i = SubscriptionCountCollector(owner, completion)
        i.subscriptionCountFlow = a
        i.replayCount = b!!
        return i.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspendResult = result
        val subscriptionCount = subscriptionCountFlow
        val replayCount = replayCount
        val coroutineSuspended = CoroutineSingletons2.COROUTINE_SUSPENDED

        // Next step to run: 3 emits STOP, 4 waits before the reset, 5 emits STOP_AND_RESET_REPLAY_CACHE
        var step: Int
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(suspendResult)
                // Example: a count of 2 emits START, and on resume label 1 returns Unit. A count
                // of 0 takes the STOP path instead.
                if (replayCount > 0) {
                    // The collector field is cleared because no later step on this path reads it.
                    this.subscriptionCountFlow = null
                    this.replayCount = replayCount
                    this.label = 1
                    return if (subscriptionCount!!.emit(SubscriptionCount.START, this) == coroutineSuspended)
                        coroutineSuspended
                    else
                        Unit
                }

                this.subscriptionCountFlow = subscriptionCount
                this.replayCount = replayCount
                this.label = 2
                if (Delays.delay(0L, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
                step = 3
            }
            // Resumed after START; nothing else runs.
            1 -> {
                ResultKt.throwOnFailure(suspendResult)
                return Unit
            }
            2 -> {
                ResultKt.throwOnFailure(suspendResult)
                step = 3
            }
            3 -> {
                ResultKt.throwOnFailure(suspendResult)
                step = 4
            }
            4 -> {
                ResultKt.throwOnFailure(suspendResult)
                step = 5
            }
            5 -> {
                ResultKt.throwOnFailure(suspendResult)
                return Unit
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Steps fall through in order 3, 4, 5, so a call that does not suspend goes straight on to
        // the next step.
        if (step == 3) {
            this.subscriptionCountFlow = subscriptionCount
            this.replayCount = replayCount
            this.label = 3
            if (subscriptionCount!!.emit(SubscriptionCount.STOP, this) == coroutineSuspended) {
                return coroutineSuspended
            }
            step = 4
        }

        if (step == 4) {
            this.subscriptionCountFlow = subscriptionCount
            this.replayCount = replayCount
            this.label = 4
            // If this wait resumes with a failure, throwOnFailure at label 4 throws, and the reset
            // emit never runs.
            if (Delays.delay(Long.MAX_VALUE, this) == coroutineSuspended) {
                return coroutineSuspended
            }
        }

        // The collector is read into a local before this, so the field can be cleared ahead of the
        // last emit.
        this.subscriptionCountFlow = null
        this.replayCount = replayCount
        this.label = 5
        return if (subscriptionCount!!.emit(SubscriptionCount.STOP_AND_RESET_REPLAY_CACHE, this) == coroutineSuspended) coroutineSuspended else Unit
    }
}
