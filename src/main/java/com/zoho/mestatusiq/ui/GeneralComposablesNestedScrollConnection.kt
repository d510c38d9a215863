/*
 * Dismisses the software keyboard as part of nested scrolling, by acting on every pre-scroll step.
 */
package com.zoho.mestatusiq.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Hides the software keyboard as soon as a scroll starts, consuming nothing. */
class GeneralComposablesNestedScrollConnection(
    val keyboardController: SoftwareKeyboardController?
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val softwareKeyboardController = keyboardController
        if (softwareKeyboardController != null) {
            softwareKeyboardController.hide()
        }
        // Returning Offset.Zero consumes none of the delta, so the child still scrolls by the full
        // available amount.
        return Offset.Zero
    }
}
