/*
 * Composable lambda that draws UpdateHistoryList when type is 0 and AffectedComponentsList for any
 * other type, passing the captured view model, states, urlMode, nav controller and list.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

import java.util.ArrayList

class ViewMoreScreenLambda14(
    val viewModel: MaintenanceViewModel,
    val webhookLoader: MutableState<Boolean>,
    val withAction: MutableState<Boolean>,
    val urlMode: Boolean,
    val webhookNavController: NavHostController,
    val url: ArrayList<Any>,
    changed: Int,
    val type: Int,
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composerImpl: ComposerImpl, changed: Int) {
        when (type) {
            // Flags come from updateChangedFlags(385), not from the incoming changed value, and
            // the changed constructor argument is not kept.
            0 -> UpdateHistoryList(viewModel, webhookLoader, withAction, urlMode, webhookNavController, url, composerImpl, AnchoredGroupPath.updateChangedFlags(385))
            else -> AffectedComponentsList(viewModel, webhookLoader, withAction, urlMode, webhookNavController, url, composerImpl, AnchoredGroupPath.updateChangedFlags(385))
        }
    }
}
