/*
 * Coroutine body that loads a value on Dispatchers.IO through ValueLoadCoroutine and writes the
 * result into the ValueState it was invoked with. invoke makes a fresh instance for each call
 * through create. invokeSuspend is a two-state machine: label 0 starts the load and label 1
 * resumes after it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers

class ValueUpdateCoroutine(
    val owner: AccountViewModel,
    completion: Continuation<Unit>?,
    val variant: Int,
) : SuspendLambda(2, completion), Function2<ValueState, Continuation<Unit>?, Any?> {
    var state: ValueState? = null
    var label: Int = 0
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        // Any variant other than 0 is carried on as 1
        val handler = ValueUpdateCoroutine(owner, completion as Continuation<Unit>?, if (variant == 0) 0 else 1)
        handler.value = value
        return handler
    }

    override fun invoke(target: ValueState, completion: Continuation<Unit>?): Any? {
        return (create(target, completion) as ValueUpdateCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = COROUTINE_SUSPENDED
        var target: ValueState? = this.value as ValueState?
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(outcome)
                val loader = ValueLoadCoroutine(owner, null, if (variant == 0) 0 else 1)
                // The argument moves from value into state, so it survives suspension while value
                // is cleared.
                this.value = null
                this.state = target
                // label is set to 1 before withContext, so a resume after suspension takes branch
                // 1.
                this.label = 1
                outcome = CoroutineLauncher.withContext(Dispatchers.IO, loader, this)
                // If withContext finished without suspending, control falls through to setValue
                // directly.
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> {
                target = this.state
                ResultKt.throwOnFailure(outcome)
            }
            else -> {
                ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        target!!.setValue(outcome)
        return Unit
    }
}
