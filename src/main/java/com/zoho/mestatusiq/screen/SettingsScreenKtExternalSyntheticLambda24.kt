/*
 * Runs the SettingsPageRow composable again with the arguments it captured, passing on the
 * Composer it is given.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.painter.Painter
import androidx.navigation.NavHostController

class SettingsScreenKtExternalSyntheticLambda24(
    val painter: Painter,
    val titleRes: Int,
    val navHostController: NavHostController,
    val isMsp: Boolean,
    val isSelected: Boolean,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The captured changedFlags, with the low bit set,
        // go through updateChangedFlags, and defaultFlags are passed unchanged.
        SettingsPageRow(
            painter, titleRes, navHostController, isMsp, isSelected, composer, updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }
}
