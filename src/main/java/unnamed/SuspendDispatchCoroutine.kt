/*
 * Runs a suspending block as a coroutine, with caseIndex choosing one of five ways to treat the
 * argument. Cases 0 and 4 pass a CoroutineScope2 to block and return Unit. Cases 1 and 3 duplicate
 * a MessageEnvelope, let block work on the copy, and return that copy. Case 2 passes the envelope
 * as is, takes the envelope that block returns, and sets the AtomicBoolean flag in its state.
 * create stores the argument in data, and label records whether block has already suspended once.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendDispatchCoroutine(
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    completion: Continuation<Any?>?,
    private val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {
    private var label = 0
    /**
     * Holds the argument passed to invoke; in cases 1 and 3 it is replaced by the duplicate, so
     * the copy survives a suspension.
     */
    private var data: Any? = null

    @Override
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        // Every branch keeps the same caseIndex and block; only the completion and data are new.
        return when (caseIndex) {
            0 -> SuspendDispatchCoroutine(block, completion as Continuation<Any?>, 0).also {
                it.data = value
            }
            1 -> SuspendDispatchCoroutine(block, completion as Continuation<Any?>, 1).also {
                it.data = value
            }
            2 -> SuspendDispatchCoroutine(block, completion as Continuation<Any?>, 2).also {
                it.data = value
            }
            3 -> SuspendDispatchCoroutine(block, completion as Continuation<Any?>, 3).also {
                it.data = value
            }
            else -> SuspendDispatchCoroutine(block, completion as Continuation<Any?>, 4).also {
                it.data = value
            }
        }
    }

    @Override
    public override fun invoke(p1: Any?, p2: Continuation<Unit>): Any? {
        // The cast fixes the argument type for each case, so a value of another type fails before
        // block runs.
        return when (caseIndex) {
            0 -> (create(p1 as CoroutineScope2, p2) as SuspendDispatchCoroutine).invokeSuspend(Unit)
            1 -> (create(p1 as MessageEnvelope, p2) as SuspendDispatchCoroutine).invokeSuspend(Unit)
            2 -> (create(p1 as MessageEnvelope, p2) as SuspendDispatchCoroutine).invokeSuspend(Unit)
            3 -> (create(p1 as MessageEnvelope, p2) as SuspendDispatchCoroutine).invokeSuspend(Unit)
            else -> (create(p1 as CoroutineScope2, p2) as SuspendDispatchCoroutine).invokeSuspend(Unit)
        }
    }

    @Override
    public override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val scope = data as CoroutineScope2
                        // label moves to 1 before the call, so a resumed run skips block and only
                        // checks result.
                        label = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            1 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // block works on a duplicate, so the caller's envelope is left as it was;
                        // the copy is returned whether or not block suspends.
                        val copy = (data as MessageEnvelope).duplicate()
                        data = copy
                        label = 1
                        if (block.invoke(copy, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return copy
                    }
                    1 -> {
                        // The copy is read back from data because the locals are gone after a
                        // suspension.
                        val copy = data as MessageEnvelope
                        ResultKt.throwOnFailure(result)
                        return copy
                    }
                    else -> {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Here the block's return value is used rather than the input; the flag is set on that
            // returned envelope on both the direct and the resumed path, and only after block
            // finishes.
            2 -> {
                val envelope: MessageEnvelope
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val source = data as MessageEnvelope
                        label = 1
                        val invoked = block.invoke(source, this)
                        if (invoked === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // The block's return value must be a MessageEnvelope for this cast.
                        envelope = invoked as MessageEnvelope
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        envelope = result as MessageEnvelope
                    }
                    else -> {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (envelope.state.flag as AtomicBoolean).set(true)
                return envelope
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Same as case 1: duplicate the envelope, run block on the copy, and
                        // return the copy.
                        val copy = (data as MessageEnvelope).duplicate()
                        data = copy
                        label = 1
                        if (block.invoke(copy, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return copy
                    }
                    1 -> {
                        val copy = data as MessageEnvelope
                        ResultKt.throwOnFailure(result)
                        return copy
                    }
                    else -> {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Same as case 0: the scope goes to block, and its result is dropped in
                        // favour of Unit.
                        val scope = data as CoroutineScope2
                        label = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}
