/*
 * Provides two-argument composable content that draws either a status-update history row or a top
 * app bar. classId 0 and any value except 1 call MainScreenKt.UpdateHistoryRow with the captured
 * update, view model, two states, two flags and nav controller. The model is cast to
 * MaintenanceViewModel for 0 and to IncidentsViewModel otherwise. classId 1, which the second
 * constructor always sets, reads the composer and a changed int, decides whether to run, picks a
 * theme-dependent color and builds a TopAppBar. Its navigation icon and actions are remembered
 * composable lambdas over the captured callback, keyboard controller, model, state and flags.
 * Every branch returns Unit.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.ImageKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.NewMaintenanceUpdateScreenKt
import com.zoho.mestatusiq.NewMaintenanceUpdateScreenLambda4
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.util.GeneralUtilsKt
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class ViewMoreContentLambda : (Any?, Any?) -> Any? {
    /**
     * The first constructor stores whatever value it is given; the second always stores 1.
     */
    private val classId: Int
    // status update for the history rows, back action for the top bar
    private val firstArg: Any
    /**
     * A model of the wrong type for the chosen branch throws ClassCastException when invoke runs,
     * not at construction.
     */
    private val model: ViewModel
    private val state: MutableState<*>
    // second state for the history rows, keyboard controller for the top bar
    private val state1: Any?
    private val flag1: Boolean
    /**
     * Holds isTabletView from the first constructor and isIncident from the second; the app bar
     * hands it to the actions lambda as its last argument.
     */
    private val flag2: Boolean
    private val navController: NavHostController

    constructor(
        updates: IncidentStatusUpdates,
        model: ViewModel,
        state: MutableState<*>,
        state1: MutableState<*>,
        flag1: Boolean,
        isTabletView: Boolean,
        navController: NavHostController,
        changed: Int,
        classId: Int
    ) {
        this.classId = classId
        this.firstArg = updates
        this.model = model
        this.state = state
        this.state1 = state1
        this.flag1 = flag1
        this.flag2 = isTabletView
        this.navController = navController
    }

    constructor(
        show: () -> Unit, controller: SoftwareKeyboardController?, model: MaintenanceViewModel,
        state: MutableState<*>,
        flag1: Boolean,
        navController: NavHostController,
        isIncident: Boolean
    ) {
        classId = 1
        firstArg = show
        state1 = controller
        this.model = model
        this.state = state
        this.flag1 = flag1
        this.flag2 = isIncident
        this.navController = navController

    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (classId) {
            0 -> {
                // The row's change flags are built from the constant 1 via updateChangedFlags on
                // every call.
                MainScreenKt.UpdateHistoryRow(
                    firstArg as IncidentStatusUpdates,
                    model as MaintenanceViewModel,
                    state,
                    state1 as MutableState<*>,
                    flag1,
                    flag2,
                    navController,
                    first as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }
            1 -> {
                val show = firstArg as () -> Unit
                val controller = state1 as SoftwareKeyboardController?
                val maintenanceModel = model as MaintenanceViewModel
                val impl = first as ComposerImpl
                val intValue = second as Int
                // The boolean is false only when the two low bits of second are exactly 2, e.g.
                // second=2 or 6; second=0 or 3 gives true. Bit 0 of second goes in as the other
                // argument.
                if (impl.shouldExecute((intValue and 3) != 2, 1 and intValue)) {
                    // the bar background follows the theme
                    val primary: Color
                    // Each theme branch opens and closes its own replace group with a distinct
                    // key, so the dark and light color reads stay in separate groups.
                    if (GeneralUtilsKt.isDarkTheme()) {
                        impl.startReplaceGroup(1435965353)
                        primary = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(1436051750)
                        primary = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                        impl.end(false)
                    }
                    // The bar's modifier fills a rectangle behind it with the chosen color.
                    val modifier = ImageKt.background_bw27NRU(Modifier, primary, ColorKt.RectangleShape)
                    val primary1: Color
                    // The same rule is read again for the container color, so the modifier's
                    // background and the bar container always match.
                    if (GeneralUtilsKt.isDarkTheme()) {
                        impl.startReplaceGroup(1437099457)
                        primary1 = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(1437193790)
                        primary1 = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                        impl.end(false)
                    }
                    // Only the container color is supplied; the bar's other colors take their
                    // defaults.
                    val colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors_5tl4gsc(primary1, impl)
                    // The title comes from NewMaintenanceUpdateScreenKt's prebuilt lambda, and the
                    // navigation icon wraps show through NewUpdateScreenLambda9 with 4. The
                    // actions slot gets the controller, model, state, flag1, navController and
                    // flag2 in that order. 0.0f, null, colors, the composer and the two int masks
                    // follow positionally.
                    AppBarKt.TopAppBar_GHTll3U(
                        NewMaintenanceUpdateScreenKt.`_lambda$_1111914516`,
                        modifier,
                        Expect_jvmKt.rememberComposableLambda(
                            -1080277394,
                            NewUpdateScreenLambda9(4, show), impl
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            -200793257,
                            NewMaintenanceUpdateScreenLambda4(
                                controller, maintenanceModel, state, flag1,
                                navController, flag2
                            ), impl
                        ),
                        0.0f,
                        null,
                        colors,
                        impl,
                        3462,
                        176
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                // Same call as branch 0, except that the model is cast to IncidentsViewModel.
                MainScreenKt.UpdateHistoryRow(
                    firstArg as IncidentStatusUpdates,
                    model as IncidentsViewModel,
                    state,
                    state1 as MutableState<*>,
                    flag1,
                    flag2,
                    navController,
                    first as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }
        }
        return Unit
    }
}
