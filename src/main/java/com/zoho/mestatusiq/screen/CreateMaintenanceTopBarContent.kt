/*
 * Draws the create-maintenance top app bar as a callable composable object that holds everything
 * its buttons need. The close button and Create action delegate to other lambdas. The close lambda
 * receives the view model, keyboard controller, onBack and dialog state. The Create lambda
 * receives both view models, the creation state, the navigation controller and both subscriber
 * field lists. One theme-dependent colour drives both the background and the container colour, and
 * the window insets come from the given padding values.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

@Suppress("UNCHECKED_CAST")
class CreateMaintenanceTopBarContent(private val paddingValues: PaddingValues, private val layoutDirection: LayoutDirection, private val model: CreateIncidentViewModel, private val onBack: () -> Unit, private val dialogState: MutableState<ActionDialogState>, private val maintenanceViewModel: MaintenanceViewModel, private val createMaintenanceState: MutableState<*>, private val navController: NavHostController, private val emailSubscribersFields: MutableState<*>, private val smsSubscribersFields: MutableState<*>) {

    /**
     * TopAppBar and TopAppBarDefaults are marked experimental in Material 3, so this opt-in is
     * needed to call them.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // This can be null, and it is handed unchanged to both button lambdas.
        val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
        // Dark theme uses the primary colour and light theme the background colour. The same value
        // feeds both the modifier background and the container colour so the two match.
        val containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background
        // The insets take only the left, top and right padding, so no bottom inset is applied.
        // Left and right are resolved for layoutDirection, so in right-to-left layouts the start
        // and end padding swap sides.
        TopAppBar(
            // The create_maintenance title of the maintenance screens' singletons.
            title = { ComposableSingletonsAnalyticsScreenKtExternalSyntheticLambda0(4)(currentComposer, 0) },
            modifier = Modifier.background(color = containerColor, shape = RectangleShape),
            // The close button resets an untouched form and leaves; with changes it asks first.
            navigationIcon = {
                remember(model, keyboardController, onBack) {
                    // remember keyed on model, keyboardController and onBack keeps this lambda
                    // across recompositions until one of those three changes. dialogState is not a
                    // key, so a new dialogState alone does not rebuild it.
                    CreateIncidentsScreenKtExternalSyntheticLambda4(model, keyboardController, onBack, dialogState, 1)
                }(currentComposer, 0)
            },
            // "Create" validates the form and schedules the maintenance.
            actions = {
                GeneralComposablesLambda32(model, keyboardController, maintenanceViewModel, createMaintenanceState, navController, emailSubscribersFields, smsSubscribersFields)()
            },
            windowInsets = WindowInsets(left = paddingValues.calculateLeftPadding(layoutDirection), top = paddingValues.calculateTopPadding(), right = paddingValues.calculateRightPadding(layoutDirection)),
            colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
        )
    }
}
