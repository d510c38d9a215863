/*
 * Calls one of several composables again with the arguments captured when the object was built, so
 * that a composition can rerun that group using the composer it passes in. A constructor fixes
 * lambdaId, fills five untyped slots and stores one int. invoke then casts each slot back to the
 * parameter type the chosen composable expects and passes p1 as that composable's composer. What
 * each slot means depends only on lambdaId, so the constructor arguments and the id must agree, or
 * the casts throw ClassCastException when invoke runs.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.MotionScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.composeformlibrary.formelements.CheckBoxKt
import com.zoho.mestatusiq.NewMaintenanceUpdateScreenKt
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.navigation.NavGraphKt
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.DevicePosture
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Recomposition callbacks that call a composable again with its captured arguments;
 * [lambdaId] selects the composable.
 */
class MainScreenKtExternalSyntheticLambda9 : Function2<Any?, Any?, Any?> {
    /**
     * Ids 0 to 9 each name one composable, and any other value falls through to
     * NewPostmortemScreen.
     */
    val lambdaId: Int
    /**
     * The type held here changes with the id: a NavHostController in most branches, a Transition
     * for id 1, a String for ids 2 and 4, and a ColorScheme for id 3.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val intArgument: Int

    /**
     * Fixes the id at 7. Unlike the other branches, branch 7 does not build flags from
     * intArgument; it passes intArgument to SetUpNavGraph_sbM_qMk as an ordinary value.
     */
    constructor(navController: NavHostController, route: String, settings: UserSettings, intArgument: Int, posture: DevicePosture, secretBytes: SecretBytes, mask: Int) {
        this.lambdaId = 7
        this.first = navController
        this.second = route
        this.third = settings
        this.intArgument = intArgument
        this.fourth = posture
        this.fifth = secretBytes
    }

    /**
     * Puts the controller in first and the callback in fifth, so the id passed in should be one
     * whose branch reads first as a NavHostController and fifth as a Function0: 5, 6, 8, 9 or the
     * default.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, navController: NavHostController, callback: Function0<*>, intArgument: Int, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.second = second
        this.third = third
        this.fourth = fourth
        this.first = navController
        this.fifth = callback
        this.intArgument = intArgument
    }

    /**
     * Stores the slots in the order given, so the caller must already match the layout of the
     * branch that lambdaId selects.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, intArgument: Int, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.intArgument = intArgument
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        // Most branches set the lowest bit of this value before handing it on as flags. For
        // example, 6 becomes 7, 0 becomes 1, and a value that is already odd, such as 7, stays as
        // it is.
        val i = this.intArgument
        when (this.lambdaId) {
            0 -> {
                MainScreenKt.MainScreen(this.first as NavHostController, this.second as NavHostController, this.third as NavType, this.fourth as AppContentType, this.fifth as MainViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(i or 1))
                return unit
            }
            1 -> {
                val transition = this.first as Transition<Any?>
                val finiteAnimationSpec = this.fifth as FiniteAnimationSpec<Any?>
                // second is cast to the animation state that belongs to the transition in first.
                // third and fourth are passed on untyped, while the spec comes from fifth.
                TransitionKt.UpdateInitialAndTargetValues(transition, this.second as Transition<Any?>.TransitionAnimationState<Any?, AnimationVector>, this.third, this.fourth, finiteAnimationSpec, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(i or 1))
                return unit
            }
            2 -> {
                ContextMenuUi_androidKt.ContextMenuItem(this.first as String, this.second as ContextMenuColors, this.third as Modifier, this.fourth as Function3<Any?, Any?, Any?, Unit>, this.fifth as Function0<Unit>, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(i or 1))
                return unit
            }
            3 -> {
                MaterialThemeKt.MaterialTheme(this.first as ColorScheme, this.second as MotionScheme, this.third as Shapes, this.fourth as Typography, this.fifth as ComposableLambdaImpl, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(i or 1))
                return unit
            }
            4 -> {
                // The Int in second may be null. fifth is the callback that receives the selected
                // value.
                CheckBoxKt.RadioButtonElement(this.first as String, this.second as Int?, this.third, this.fourth, this.fifth as Function1<Any?, Unit>, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(i or 1))
                return unit
            }
            5 -> {
                val navHostController = this.first as NavHostController
                val maintenanceViewModel = this.second as MaintenanceViewModel
                NewMaintenanceUpdateScreenKt.EditMaintenanceOutageScreen(maintenanceViewModel, this.third as MutableState<Boolean>, this.fourth as Activity, navHostController, this.fifth as Function0<Unit>, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(i or 1))
                return unit
            }
            6 -> {
                // This composable takes the flags and the composer first and its screen arguments
                // after them, so the slots are passed in a different order from their storage
                // order.
                NewMaintenanceUpdateScreenKt.NewMaintenancePostmortemScreen(AnchoredGroupPath.updateChangedFlags(i or 1), p1 as ComposerImpl, this.second as MutableState<Boolean>, this.first as NavHostController, this.third as MaintenanceViewModel, this.fourth as String, this.fifth as Function0<Unit>)
                return unit
            }
            7 -> {
                // The flags are the fixed value 1 and are not built from intArgument.
                NavGraphKt.SetUpNavGraph_sbM_qMk(this.first as NavHostController, this.second as String, this.third as UserSettings, this.intArgument, this.fourth as DevicePosture, this.fifth as SecretBytes, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
                return unit
            }
            8 -> {
                AboutScreenKt.CreateMaintenanceScreen(this.first as NavHostController, this.second as MaintenanceViewModel, this.third as MutableState<Boolean>, this.fourth as CreateIncidentViewModel, this.fifth as Function0<Unit>, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(i or 1))
                return unit
            }
            9 -> {
                val navHostController2 = this.first as NavHostController
                val incidentsViewModel = this.second as IncidentsViewModel
                MainScreenKt.EditOutageScreen(incidentsViewModel, this.third as MutableState<Boolean>, this.fourth as Activity, navHostController2, this.fifth as Function0<Unit>, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(i or 1))
                return unit
            }
            else -> {
                // Reached for any id from 10 upward and for any negative id. The slots follow the
                // same layout as branch 6, but the view model here is an IncidentsViewModel.
                MainScreenKt.NewPostmortemScreen(this.second as MutableState<Boolean>, this.third as IncidentsViewModel, this.fourth as String, this.first as NavHostController, this.fifth as Function0<Unit>, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(i or 1))
                return unit
            }
        }
    }
}
