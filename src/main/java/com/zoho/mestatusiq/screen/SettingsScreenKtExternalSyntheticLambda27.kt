/*
 * Handles a tap that either opens the theme bottom sheet or navigates to the view-more screen,
 * depending on an action code. The two constructors store different pairs of objects in the same
 * untyped fields. The theme constructor keeps two Compose states and fixes action at 0, while the
 * other keeps a MaintenanceViewModel and a NavHostController. invoke casts the fields back
 * according to action, so the constructor used and the action value must match or the casts throw.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class SettingsScreenKtExternalSyntheticLambda27 : Function0<Unit> {
    private val action: Int
    /**
     * Holds the MaintenanceViewModel or the sheet-visibility MutableState<Boolean>, depending on
     * the constructor; second holds the NavHostController or the MutableState<String>.
     */
    private val first: Any
    private val second: Any
    /**
     * In the theme branch it chooses the MSP or non-MSP event name; in the navigation branches it
     * becomes the route argument.
     */
    private val flag: Boolean

    constructor(model: MaintenanceViewModel, controller: NavHostController, flag: Boolean, action: Int) {
        this.action = action
        this.first = model
        this.second = controller
        this.flag = flag
    }

    /**
     * Only the MutableState type itself is checked at runtime; its generic argument is not.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (action) {
            0 -> {
                val sheetVisibleState = first as MutableState<Boolean>
                val bottomSheetState = second as MutableState<String>
                if (flag) {
                    AppticsEvents.addEvent("Tapped_Theme-MSP_SETTINGS", null)
                    AppticsLogs.writeLog("Event : " + "Tapped_Theme-MSP_SETTINGS")
                } else {
                    AppticsEvents.addEvent("Tapped_Theme-SETTINGS", null)
                    AppticsLogs.writeLog("Event : " + "Tapped_Theme-SETTINGS")
                }
                // Both states are set after the event is recorded; "ThemeBottomSheet" is the value
                // that marks which sheet to show.
                sheetVisibleState.value = true
                bottomSheetState.value = "ThemeBottomSheet"
            }
            1 -> {
                val model = first as MaintenanceViewModel
                val controller = second as NavHostController
                model.navRouteState.value = "affectedComponents"
                // With flag true the route becomes "view_more_screen/true".
                controller.navigate(
                    "view_more_screen/" + flag,
                    navOptions { MainScreenLambda1(20)(this) }
                )
            }
            else -> {
                // Identical to branch 1 except that the nav options are built with 19 instead of
                // 20.
                val model = first as MaintenanceViewModel
                val controller = second as NavHostController
                model.navRouteState.value = "affectedComponents"
                controller.navigate(
                    "view_more_screen/" + flag,
                    navOptions { MainScreenLambda1(19)(this) }
                )
            }
        }
    }

    /**
     * Fixes action at 0, so an object built here only ever reaches the theme branch.
     */
    constructor(isMsp: Boolean, sheetVisibleState: MutableState<Boolean>, bottomSheetState: MutableState<String>) {
        this.action = 0
        this.flag = isMsp
        this.first = sheetVisibleState
        this.second = bottomSheetState
    }
}
