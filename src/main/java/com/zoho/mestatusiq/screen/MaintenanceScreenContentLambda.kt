package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.BundleKt
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import androidx.work.WorkContinuation
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.GeneralComposablesFilterSheetLambda
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// Three lambdas share this class; classId selects which body runs.
class GeneralComposablesLambda32 : Function3<Any?, Any?, Any?, Unit> {
    /**
     * 0 means the filter sheet. 1 means the create action with an IncidentsViewModel. 2 means the
     * create action with a MaintenanceViewModel. Each constructor fixes the value, and invoke
     * casts the shared fields to match it.
     */
    val classId: Int
    /**
     * Holds the PaddingValues in case 0 and the CreateIncidentViewModel in cases 1 and 2.
     */
    val paddingOrModel: Any?
    val firstState: MutableState<*>
    val secondState: MutableState<*>
    /**
     * Holds a MainViewModel in case 0, the int state in case 1, and the keyboard controller in
     * case 2.
     */
    val modelStateOrKeyboard: Any?
    val viewModel: ViewModel
    /**
     * Holds a Context in case 0 and a NavHostController in cases 1 and 2.
     */
    val contextOrNavController: Any?
    val stateOrKeyboard: Any?

    constructor(
        padding: PaddingValues,
        showFilterSheet: MutableState<*>,
        sheetContent: MutableState<*>,
        mainViewModel: MainViewModel,
        maintenanceViewModel: MaintenanceViewModel,
        context: Context,
        isFilterApplied: MutableState<*>
    ) {
        classId = 0
        paddingOrModel = padding
        firstState = showFilterSheet
        secondState = sheetContent
        modelStateOrKeyboard = mainViewModel
        viewModel = maintenanceViewModel
        contextOrNavController = context
        stateOrKeyboard = isFilterApplied
    }

    /**
     * The keyboard controller goes into stateOrKeyboard here but into modelStateOrKeyboard for
     * classId 2. The casts in invoke follow this same mapping, so both must change together.
     */
    constructor(
        createIncidentViewModel: CreateIncidentViewModel,
        keyboardController: SoftwareKeyboardController,
        intState: ParcelableSnapshotMutableIntState,
        incidentsViewModel: IncidentsViewModel,
        firstState: MutableState<*>,
        navController: NavHostController,
        secondState: MutableState<*>
    ) {
        classId = 1
        paddingOrModel = createIncidentViewModel
        stateOrKeyboard = keyboardController
        modelStateOrKeyboard = intState
        viewModel = incidentsViewModel
        this.firstState = firstState
        contextOrNavController = navController
        this.secondState = secondState
    }

    constructor(
        createIncidentViewModel: CreateIncidentViewModel,
        keyboardController: SoftwareKeyboardController,
        maintenanceViewModel: MaintenanceViewModel,
        firstState: MutableState<*>,
        navController: NavHostController,
        secondState: MutableState<*>,
        thirdState: MutableState<*>
    ) {
        classId = 2
        paddingOrModel = createIncidentViewModel
        modelStateOrKeyboard = keyboardController
        viewModel = maintenanceViewModel
        this.firstState = firstState
        contextOrNavController = navController
        this.secondState = secondState
        stateOrKeyboard = thirdState
    }

    /**
     * p2 is always the composer. p3 is read as the changed flags only in cases 1 and 2. Case 0
     * never checks whether it may skip.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // rememberedValue returns this sentinel when the slot has not been filled yet, as on first
        // composition.
        val empty = Composer.Empty
        when (classId) {
            0 -> {
                val padding = paddingOrModel as PaddingValues
                val mainViewModel = modelStateOrKeyboard as MainViewModel
                val maintenanceViewModel = viewModel as MaintenanceViewModel
                val context = contextOrNavController as Context
                val isFilterApplied = stateOrKeyboard as MutableState<*>
                val composer = p2 as ComposerImpl
                val background = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                val topPadding = padding.calculateTopPadding_D9Ej5fM()
                val modifier = OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
                val sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(6, 2, composer, true)
                val cornerRadius = 28f
                val shape = RoundedCornerShapeKt.`RoundedCornerShape_a9UjIt4$default`(cornerRadius, cornerRadius)
                val properties = ModalBottomSheetProperties(0)
                // The scrim is black at 60% alpha.
                val scrimColor = Color.`copy_wmQWz5c$default`(0.6f, Color.Black)
                // The dismiss handler is rebuilt only when either sheet state differs from the one
                // last remembered, or on first composition.
                val changed = composer.changed(firstState) or composer.changed(secondState)
                var onDismiss = composer.rememberedValue()
                if (changed || onDismiss === empty) {
                    onDismiss = MoreScreenDismissLambda(firstState, secondState, 10)
                    composer.updateRememberedValue(onDismiss)
                }
                // The sheet content receives the same firstState and secondState instances as the
                // dismiss handler.
                ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(
                    onDismiss as Function0<*>, modifier, sheetState, 0.0f, false, shape,
                    background, 0L, 0.0f, scrimColor, null, null, properties,
                    Expect_jvmKt.rememberComposableLambda(
                        -499404479,
                        GeneralComposablesFilterSheetLambda(
                            mainViewModel, firstState, secondState, maintenanceViewModel, context,
                            isFilterApplied
                        ),
                        composer
                    ),
                    composer, 805306368, 2456
                )
            }
            1 -> {
                val createIncidentViewModel = paddingOrModel as CreateIncidentViewModel
                val keyboardController = stateOrKeyboard as SoftwareKeyboardController
                val intState = modelStateOrKeyboard as ParcelableSnapshotMutableIntState
                val incidentsViewModel = viewModel as IncidentsViewModel
                val navController = contextOrNavController as NavHostController
                val composer = p2 as ComposerImpl
                val changedFlags = p3 as Int
                // The second argument is false only when the masked value equals 16. For example,
                // changedFlags 16 gives 16 and the composer may skip. 0, 1 and 17 all run the
                // body.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(Modifier, 18f, 0.0f, 2)
                    // The click handler is rebuilt whenever any of these keyed inputs changes, so
                    // it holds their current instances.
                    val changed = composer.changedInstance(context) or composer.changedInstance(createIncidentViewModel) or
                        composer.changed(keyboardController) or composer.changed(intState) or
                        composer.changedInstance(incidentsViewModel) or composer.changed(firstState) or
                        composer.changedInstance(navController)
                    var onCreate = composer.rememberedValue()
                    if (changed || onCreate === empty) {
                        // This overload takes secondState and incidentsViewModel before firstState
                        // and puts intState last. Its order differs from the case 2 call.
                        onCreate = CreateIncidentsScreenCreateClickLambda(
                            context, createIncidentViewModel, keyboardController,
                            secondState, incidentsViewModel, firstState, navController, intState
                        )
                        composer.updateRememberedValue(onCreate)
                    }
                    val clickableModifier = ImageKt.`clickable_oSLSa3U$default`(modifier, null, onCreate as Function0<*>, 15)
                    // The label is the create string at 14sp, normal weight, in the theme's
                    // secondary color.
                    TextKt.Text_Nvy7gAk(
                        WorkContinuation.stringResource(R.string.create, composer), clickableModifier,
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).secondary,
                        BundleKt.getSp(14), FontWeight.Normal, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262056
                    )
                } else {
                    // Skipping must still close the group so the slot table stays aligned with the
                    // calls that were not made.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val createIncidentViewModel = paddingOrModel as CreateIncidentViewModel
                // The keyboard controller is read from modelStateOrKeyboard here, matching the
                // third constructor.
                val keyboardController = modelStateOrKeyboard as SoftwareKeyboardController
                val maintenanceViewModel = viewModel as MaintenanceViewModel
                val navController = contextOrNavController as NavHostController
                val thirdState = stateOrKeyboard as MutableState<*>
                val composer = p2 as ComposerImpl
                val changedFlags = p3 as Int
                // The skip rule is the same as in case 1: only a masked value of 16 allows
                // skipping.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(Modifier, 18f, 0.0f, 2)
                    // Six inputs key the handler here. This variant has no int state to track.
                    val changed = composer.changedInstance(context) or composer.changedInstance(createIncidentViewModel) or
                        composer.changed(keyboardController) or composer.changedInstance(maintenanceViewModel) or
                        composer.changed(firstState) or composer.changedInstance(navController)
                    var onCreate = composer.rememberedValue()
                    if (changed || onCreate === empty) {
                        // The argument order differs from case 1: maintenanceViewModel comes
                        // before firstState, and the two extra states come last.
                        onCreate = CreateIncidentsScreenCreateClickLambda(
                            context, createIncidentViewModel, keyboardController,
                            maintenanceViewModel, firstState, navController, secondState, thirdState
                        )
                        composer.updateRememberedValue(onCreate)
                    }
                    val clickableModifier = ImageKt.`clickable_oSLSa3U$default`(modifier, null, onCreate as Function0<*>, 15)
                    TextKt.Text_Nvy7gAk(
                        WorkContinuation.stringResource(R.string.create, composer), clickableModifier,
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).secondary,
                        BundleKt.getSp(14), FontWeight.Normal, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262056
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
