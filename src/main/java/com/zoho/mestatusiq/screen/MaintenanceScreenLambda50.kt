/*
 * Replays a MaintenanceActionsDialog call. It holds the eight dialog arguments and the caller's
 * changed flags, and each invoke passes them back unchanged, with the composer taken from p1. p2
 * is never read.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class MaintenanceScreenLambda50(
    private val dialogVisible: MutableState<Boolean>,
    private val confirmVisible: MutableState<Boolean>,
    private val model: MaintenanceViewModel,
    private val activity: Activity,
    private val index: Int,
    private val selectedItem: MutableState<Any?>,
    private val selectedTitle: MutableState<String>,
    private val selectedAction: MutableState<String>,
    private val changedFlags: Int
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        // p1 must be a ComposerImpl; any other value makes this cast throw ClassCastException.
        val composer = p1 as ComposerImpl
        // Bit 0 of the changed flags forces the restarted call to recompose
        val updatedFlags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
        // The argument order must match MaintenanceActionsDialog's parameter list, with the
        // composer and the updated flags last.
        MaintenanceActionsDialog(dialogVisible, confirmVisible, model, activity, index, selectedItem, selectedTitle, selectedAction, composer, updatedFlags)
    }
}
