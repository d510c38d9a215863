/*
 * Stores the arguments of one of two composable calls so the call can be replayed later with a
 * composer. classId 0 redraws NonDismissibleAlertComposable, and any other id redraws
 * LazyLayoutPinnableItem. The second invoke argument is ignored. The stored changed flags, with
 * their lowest bit OR-ed in, go through updateChangedFlags before each call.
 */
package com.zoho.mestatusiq.ui

import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl

class GeneralComposablesKtExternalSyntheticLambda20(
    @JvmField val first: Any?,
    @JvmField val index: Int,
    @JvmField val second: Any?,
    @JvmField val function: Function<*>,
    @JvmField val changed: Int,
    @JvmField val classId: Int
) : Function2<Any?, Any?, Any> {

    // Recomposes the captured composable with the captured arguments.
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (classId) {
            0 -> {
                // The title resource may be null, so it is cast to Int? rather than Int.
                val titleRes = first as Int?
                val onConfirm = second as Function0<*>
                // In branch 0, second is the confirm callback and function is the dismiss
                // callback. In the other branch, the same slots hold the pinned item list and the
                // item content.
                val onDismiss = function as Function0<*>
                val composer = composerArg as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                NonDismissibleAlertComposable(titleRes, index, onConfirm, onDismiss, composer,
                    updateChangedFlags)
            }
            else -> {
                val list = second as LazyLayoutPinnedItemList
                val content = function as ComposableLambdaImpl
                val composer = composerArg as ComposerImpl
                // Both branches derive flags the same way, e.g. a stored changed of 6 becomes 7
                // before updateChangedFlags.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                LazyLayoutKt.LazyLayoutPinnableItem(first, index, list, content, composer, updateChangedFlags)
            }
        }
        return Unit
    }
}
