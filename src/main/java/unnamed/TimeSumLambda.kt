/*
 * Runs a fling with dispatch before and after it as a suspend lambda that takes a packed velocity.
 * sum() offers the velocity to the dispatcher before the fling and flings with what remains. It
 * then offers both the consumed part and the leftover to the dispatcher after the fling. It
 * returns how much of the original velocity was consumed in total.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class TimeSumLambda(
    val repo: FlingController,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (PackedVelocity, Continuation<Any?>) -> Any? {
    var label = 0
    /**
     * Holds the incoming velocity in packed form, set by create or invoke.
     */
    var previous: Long = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val lambda = TimeSumLambda(repo, completion)
        lambda.previous = (value as PackedVelocity).packedValue
        return lambda
    }

    /**
     * Builds the copy directly instead of going through create, with the same outcome.
     */
    override fun invoke(velocity: PackedVelocity, completion: Continuation<Any?>): Any? {
        val value = velocity.packedValue
        val lambda = TimeSumLambda(repo, completion)
        lambda.previous = value
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                label = 1
                // The fling runs with this lambda as its completion and resumes it with label 1.
                return ::sum.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                // The consumed velocity from sum() is passed through as the lambda's result.
                return result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private suspend fun sum(): Any? {
        val velocity = previous
        val preConsumed = repo.dispatcher.dispatchPreFling(velocity).packedValue
        val available = PackedVelocity.minus(velocity, preConsumed)
        val velocityLeft = repo.fling(available).packedValue
        val postConsumed = repo.dispatcher.dispatchPostFling(PackedVelocity.minus(available, velocityLeft), velocityLeft).packedValue
        // One-axis example: velocity 100, with 10 taken before the fling, leaves 90 to fling. The
        // fling leaves 30, and 20 of that is taken after the fling. The result is 100 - (30 - 20)
        // = 90 consumed.
        return PackedVelocity(PackedVelocity.minus(velocity, PackedVelocity.minus(velocityLeft, postConsumed)))
    }
}
