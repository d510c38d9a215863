/*
 * Draws one of three pieces of UI chosen by classId: a modal bottom sheet for picking a status
 * page, or a clickable create label that runs a create action with either an IncidentsViewModel or
 * a MaintenanceViewModel. The constructors store their arguments in shared fields whose meaning
 * depends on classId, and the composable invoke casts them back before drawing. The sheet's
 * dismiss handler and both create click handlers are built inside remember, so they are reused
 * across recompositions until one of their keys changes. Both create branches share the same text
 * style and padding; they differ in which field holds the keyboard controller and in which states
 * they forward.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// Three lambdas share this class; classId selects which body runs.
@Suppress("UNCHECKED_CAST")
class GeneralComposablesLambda32 {
    /**
     * 0 means the status page sheet. 1 means the create action with an IncidentsViewModel. 2 means the
     * create action with a MaintenanceViewModel. Each constructor fixes the value, and invoke
     * casts the shared fields to match it.
     */
    val classId: Int
    /**
     * PaddingValues in case 0; the CreateIncidentViewModel in cases 1 and 2.
     */
    val paddingOrModel: Any?
    val firstState: MutableState<*>
    /**
     * Used by every case: in case 0 the dismiss handler sets it to false together with firstState,
     * and in the create cases it is handed to the click handler, cast to
     * MutableState<ActionDialogState> in case 1.
     */
    val secondState: MutableState<*>
    /**
     * MainViewModel in case 0, the MutableIntState in case 1 and the nullable keyboard controller
     * in case 2.
     */
    val modelStateOrKeyboard: Any?
    val viewModel: ViewModel
    /**
     * A Context in case 0, supplied by the caller; the create cases store a nav controller here
     * and read the context from LocalContext instead.
     */
    val contextOrNavController: Any?
    val stateOrKeyboard: Any?

    constructor(
        padding: PaddingValues,
        showStatusPageSheet: MutableState<*>,
        isPopUpIconClickEnable: MutableState<*>,
        mainViewModel: MainViewModel,
        maintenanceViewModel: MaintenanceViewModel,
        context: Context,
        selectedStatusPage: MutableState<*>
    ) {
        // Sheet case: firstState and secondState are the two flags the dismiss handler clears.
        classId = 0
        paddingOrModel = padding
        firstState = showStatusPageSheet
        secondState = isPopUpIconClickEnable
        modelStateOrKeyboard = mainViewModel
        viewModel = maintenanceViewModel
        contextOrNavController = context
        stateOrKeyboard = selectedStatusPage
    }

    /**
     * Incidents create case: the keyboard controller goes into stateOrKeyboard and the int state
     * into modelStateOrKeyboard, the reverse of where case 2 keeps the keyboard.
     */
    constructor(
        createIncidentViewModel: CreateIncidentViewModel,
        keyboardController: SoftwareKeyboardController?,
        intState: MutableIntState,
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

    /**
     * Maintenance create case: the keyboard controller goes into modelStateOrKeyboard, and a third
     * state takes stateOrKeyboard.
     */
    constructor(
        createIncidentViewModel: CreateIncidentViewModel,
        keyboardController: SoftwareKeyboardController?,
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
     * Case 0 draws the sheet; cases 1 and 2 draw the create action of the top bar.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                val padding = paddingOrModel as PaddingValues
                val mainViewModel = modelStateOrKeyboard as MainViewModel
                val maintenanceViewModel = viewModel as MaintenanceViewModel
                val context = contextOrNavController as Context
                val selectedStatusPage = stateOrKeyboard as MutableState<*>
                val background = MaterialTheme.colorScheme.background
                // Only the top inset of the given padding is applied to the sheet; the bottom and
                // side insets are not used.
                val topPadding = padding.calculateTopPadding()
                val modifier = Modifier.padding(top = topPadding)
                // Skipping the partial state means the sheet opens fully expanded, with no
                // half-height stop.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                val cornerRadius = 28.dp
                // The two-argument form rounds the top start and top end corners by 28 dp and
                // leaves the bottom corners square.
                val shape = RoundedCornerShape(cornerRadius, cornerRadius)
                val properties = ModalBottomSheetProperties()
                // The content behind the sheet is dimmed with black at 60 percent opacity.
                val scrimColor = Color.Black.copy(alpha = 0.6f)
                // The dismiss handler is rebuilt only when either sheet state differs from the one
                // last remembered, or on first composition: it closes the sheet and frees its opener.
                val onDismiss = remember(firstState, secondState) {
                    {
                        (firstState as MutableState<Boolean>).value = false
                        (secondState as MutableState<Boolean>).value = false
                    }
                }
                // With dragHandle set to null no handle bar is shown; closing the sheet goes
                // through onDismiss, which clears both flags.
                ModalBottomSheet(
                    onDismiss, modifier, sheetState, shape = shape, containerColor = background,
                    scrimColor = scrimColor, dragHandle = null, properties = properties
                ) {
                    // The sheet body is a class with the same simple name in the ui package, given
                    // the same states and view models and invoked with the sheet content's
                    // ColumnScope as its argument.
                    com.zoho.mestatusiq.ui.GeneralComposablesLambda32(
                        mainViewModel, firstState, secondState, maintenanceViewModel, context,
                        selectedStatusPage
                    )(this)
                }
            }
            1 -> {
                val createIncidentViewModel = paddingOrModel as CreateIncidentViewModel
                // Cast to a nullable type, so a missing keyboard controller passes through as null
                // instead of failing the cast.
                val keyboardController = stateOrKeyboard as SoftwareKeyboardController?
                val intState = modelStateOrKeyboard as MutableIntState
                val incidentsViewModel = viewModel as IncidentsViewModel
                val navController = contextOrNavController as NavHostController
                // The context comes from the composition here, unlike case 0, which is given one.
                val context = LocalContext.current
                val modifier = Modifier.padding(horizontal = 18.dp)
                // The keys cover every captured value except secondState, so the handler keeps the
                // secondState of the composition that built it until some other key changes.
                val onCreate = remember(context, createIncidentViewModel, keyboardController, intState, incidentsViewModel, firstState, navController) {
                    CreateIncidentsScreenKtExternalSyntheticLambda13(
                        context, createIncidentViewModel, keyboardController,
                        secondState as MutableState<ActionDialogState>, incidentsViewModel, firstState, navController, intState
                    )
                }
                // padding sits outside clickable in the modifier chain, so the 18 dp side margins
                // are not part of the touch area.
                val clickableModifier = modifier.clickable(onClick = onCreate)
                // Shows the create string in the theme's secondary color at 14 sp and normal
                // weight; case 2 draws the same label.
                Text(
                    stringResource(R.string.create), clickableModifier,
                    MaterialTheme.colorScheme.secondary,
                    fontSize = 14.sp, fontWeight = FontWeight.Normal
                )
            }
            else -> {
                val createIncidentViewModel = paddingOrModel as CreateIncidentViewModel
                // In this case the keyboard controller sits in modelStateOrKeyboard, not in
                // stateOrKeyboard as in case 1.
                val keyboardController = modelStateOrKeyboard as SoftwareKeyboardController?
                val maintenanceViewModel = viewModel as MaintenanceViewModel
                val navController = contextOrNavController as NavHostController
                val thirdState = stateOrKeyboard as MutableState<*>
                val context = LocalContext.current
                val modifier = Modifier.padding(horizontal = 18.dp)
                // The keys leave out secondState and thirdState, so both are taken from the
                // composition in which the handler was last built.
                val onCreate = remember(context, createIncidentViewModel, keyboardController, maintenanceViewModel, firstState, navController) {
                    // Same helper class name as in case 1, but with a different argument list: a
                    // MaintenanceViewModel and two trailing states in place of an
                    // IncidentsViewModel and the int state.
                    CreateIncidentsScreenKtExternalSyntheticLambda13(
                        context, createIncidentViewModel, keyboardController,
                        maintenanceViewModel, firstState, navController, secondState, thirdState
                    )
                }
                val clickableModifier = modifier.clickable(onClick = onCreate)
                Text(
                    stringResource(R.string.create), clickableModifier,
                    MaterialTheme.colorScheme.secondary,
                    fontSize = 14.sp, fontWeight = FontWeight.Normal
                )
            }
        }
    }
}
