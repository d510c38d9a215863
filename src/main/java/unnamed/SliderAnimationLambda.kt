/*
 * Scrolls a slider to an item and animates the rest of the way as a suspend lambda run inside a
 * ScrollingScope. animateToTarget clamps the requested index and records it as the animation
 * target. When the item is outside the visible range and at least three items away, it first snaps
 * near the item. It then animates from 0 to the distance to the item plus targetValue, and
 * AnimationStepLambda applies each frame through the adapter.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs

class SliderAnimationLambda(
    val slider: SliderState,
    val label: Int,
    val targetValue: Float,
    val animationSpec: ScrollAnimationSpec,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (ScrollingScope, Continuation<Any?>) -> Any? {
    /**
     * State machine counter: 0 starts the animation, 1 means it has resumed after finishing.
     */
    var step = 0
    /**
     * Set by create to the ScrollingScope that this run scrolls within.
     */
    var scrollScope: Any? = null

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val lambda = SliderAnimationLambda(slider, label, targetValue, animationSpec, completion)
        lambda.scrollScope = value
        return lambda
    }

    override fun invoke(scope: ScrollingScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as SliderAnimationLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (step) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                step = 1
                // The animation runs with this lambda as its completion and resumes it with step 1.
                return ::animateToTarget.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private suspend fun animateToTarget(): Any? {
        val scope = ScrollScopeAdapter(scrollScope as ScrollingScope, slider, 1)
        val scrollDefaults = ScrollDefaults.config
        val index = slider.clampIndex(label)
        // The recorded target is the clamped index, and the scrolling below uses it as well.
        slider.animationTarget.update(index)

        val forward = index > slider.firstVisibleIndex
        // Counts the visible items inclusively; for example, first 0 and last 4 give 5.
        val visibleCount = scope.lastVisibleIndex() - slider.firstVisibleIndex + 1

        // Far jumps first snap close to the target so only the last few items are animated.
        if ((forward && index > scope.lastVisibleIndex() || !forward && index < slider.firstVisibleIndex) &&
            abs(index - slider.firstVisibleIndex) >= 3
        ) {
            // Forward example: first visible 0, 5 visible, index 20 snaps to 15. Backward example:
            // first visible 30, 5 visible, index 10 gives min(15, 30) = 15. The coerce calls keep
            // the snap from passing the current position.
            val snapIndex = if (forward) {
                (index - visibleCount).coerceAtLeast(slider.firstVisibleIndex)
            } else {
                (visibleCount + index).coerceAtMost(slider.firstVisibleIndex)
            }
            scope.snapToItem(snapIndex)
        }

        // targetValue is an extra offset added beyond the item's own distance.
        val targetOffset = scope.distanceTo(index) + targetValue
        // Each run gets a fresh holder, which is shared with the step lambda.
        val previousValue = FloatHolder()
        val block = AnimationStepLambda(7, previousValue, scope)
        AnimationUtils.animate(0f, targetOffset, animationSpec = animationSpec, block = block)
        return Unit
    }
}
