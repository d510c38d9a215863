package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState

/**
 * Closes a sheet by clearing its open flag, written from its calls (the sheets' back and dismiss
 * actions in EditSheetLambda, ScreenSheetLambda, SheetContentLambda, MoreScreenLambda26 and
 * GeneralComposablesLambda47). [kind] names the sheet; every kind does the same.
 */
class MoreScreenLambda5(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
