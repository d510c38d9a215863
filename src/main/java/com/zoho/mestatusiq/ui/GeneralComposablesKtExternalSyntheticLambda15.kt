/*
 * Wraps a Lottie animatable as a no-argument function that returns its current progress value
 * boxed as Any; every classId branch reads the same value, so the id never changes the result.
 */
package com.zoho.mestatusiq.ui

import com.airbnb.lottie.compose.LottieAnimatableImpl

class GeneralComposablesKtExternalSyntheticLambda15(
    @JvmField val animatable: LottieAnimatableImpl,
    @JvmField val classId: Int
) : Function0<Any> {

    // Every lambda variant reports the animation's current progress.
    override fun invoke(): Any {
        val floatValue: Float = when (classId) {
            0 -> animatable.value
            1 -> animatable.value
            2 -> animatable.value
            3 -> animatable.value
            else -> animatable.value
        }
        return floatValue
    }
}
