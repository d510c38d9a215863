/*
 * Renders one Material3 top app bar for three screens, with classId choosing the layout. The
 * loosely typed parameters are reinterpreted per branch. In branches 0 and 1 they are padding,
 * layout direction, keyboard controller and text, and the bar is inset from the padding. In the
 * other branch they are a CreateIncidentViewModel, an int state and two MutableStates, and the
 * keyboard controller comes from the composition instead. Each branch hands its casted values and
 * the shared mutableState and navController to a separate actions composable. Dark theme switches
 * both the bar and its background modifier from the background color to the primary color.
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
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.MaintenancePostmortemActions
import com.zoho.mestatusiq.newMaintenanceUpdateLambda
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// Top app bar selected by classId: 0 incident postmortem, 1 maintenance postmortem, otherwise create incident.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PostmortemTopBarContent(
    paddingOrIncidentModel: Any?,
    directionOrIntState: Any?,
    onBack: () -> Unit,
    model: ViewModel,
    keyboardOrState: Any?,
    textOrState: Any?,
    mutableState: MutableState<*>,
    navController: NavHostController,
    classId: Int,
) {
    // The caller must pair classId with matching argument types. Each non-null cast below throws
    // ClassCastException on a mismatch or on null.
    when (classId) {
        0 -> {
            // Only in this branch and branch 1 is the first parameter read as padding. It then
            // drives the bar's left, top and right insets.
            val padding = paddingOrIncidentModel as PaddingValues
            val layoutDirection = directionOrIntState as LayoutDirection
            val viewModel = model as IncidentsViewModel
            // The nullable cast lets a missing keyboard controller pass through as null without
            // failing.
            val keyboardController = keyboardOrState as SoftwareKeyboardController?
            val text = textOrState as String
            // The same theme color is set both as the modifier background and as containerColor,
            // so the bar stays one solid color under either theme.
            TopAppBar(
                title = postmortemTitle,
                modifier =
                    Modifier.background(
                        if (isDarkTheme()) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.background
                        },
                        RectangleShape,
                    ),
                expandedHeight = TopAppBarDefaults.TopAppBarExpandedHeight,
                windowInsets =
                    WindowInsets(
                        left = padding.calculateLeftPadding(layoutDirection),
                        top = padding.calculateTopPadding(),
                        right = padding.calculateRightPadding(layoutDirection),
                    ),
                navigationIcon = { NewUpdateScreenLambda9(12, onBack)() },
                actions = {
                    MainScreenKtExternalSyntheticLambda8(viewModel, keyboardController, text, mutableState, navController)(this, currentComposer, 0)
                },
                colors =
                    TopAppBarDefaults.topAppBarColors(
                        containerColor =
                            if (isDarkTheme()) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.background
                            },
                    ),
            )
        }

        // This branch mirrors branch 0, but uses a MaintenanceViewModel, its own title and
        // MaintenancePostmortemActions instead of the incidents publish actions.
        1 -> {
            val padding = paddingOrIncidentModel as PaddingValues
            val layoutDirection = directionOrIntState as LayoutDirection
            // Unlike branch 0, a plain IncidentsViewModel here fails the cast, since this branch
            // requires the maintenance model.
            val viewModel = model as MaintenanceViewModel
            val keyboardController = keyboardOrState as SoftwareKeyboardController?
            val text = textOrState as String
            // Insets come from the padding in the same way as branch 0. Bottom is left at its zero
            // default, so only the left, top and right padding apply.
            TopAppBar(
                title = newMaintenanceUpdateLambda,
                modifier =
                    Modifier.background(
                        if (isDarkTheme()) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.background
                        },
                        RectangleShape,
                    ),
                expandedHeight = TopAppBarDefaults.TopAppBarExpandedHeight,
                windowInsets =
                    WindowInsets(
                        left = padding.calculateLeftPadding(layoutDirection),
                        top = padding.calculateTopPadding(),
                        right = padding.calculateRightPadding(layoutDirection),
                    ),
                navigationIcon = { NewUpdateScreenLambda9(3, onBack)() },
                actions = {
                    MaintenancePostmortemActions(
                        viewModel,
                        keyboardController,
                        text,
                        mutableState,
                        navController,
                    )
                },
                colors =
                    TopAppBarDefaults.topAppBarColors(
                        containerColor =
                            if (isDarkTheme()) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.background
                            },
                    ),
            )
        }

        else -> {
            // In this branch the first two parameters carry the create-incident model and an int
            // state, not padding and direction. Passing branch 0 style arguments here throws.
            val createIncidentViewModel = paddingOrIncidentModel as CreateIncidentViewModel
            val intState = directionOrIntState as MutableIntState
            val incidentsViewModel = model as IncidentsViewModel
            // These two states are passed through untouched as separate arguments to
            // CreateIncidentActions. They are not the bottom sheet state, which comes from
            // mutableState.
            val firstState = keyboardOrState as MutableState<*>
            val secondState = textOrState as MutableState<*>
            // The keyboard controller is read from the composition here because keyboardOrState
            // holds a MutableState in this branch. The same controller goes to both the navigation
            // icon and the actions.
            val keyboardController = LocalSoftwareKeyboardController.current
            // No windowInsets are given here, so this bar keeps the TopAppBar default insets
            // rather than the padding-based ones used in the other branches.
            TopAppBar(
                title = createIncidentTitle,
                expandedHeight = TopAppBarDefaults.TopAppBarExpandedHeight,
                colors =
                    TopAppBarDefaults.topAppBarColors(
                        containerColor =
                            if (isDarkTheme()) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.background
                            },
                    ),
                modifier =
                    Modifier.background(
                        if (isDarkTheme()) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.background
                        },
                        RectangleShape,
                    ),
                navigationIcon = {
                    CreateIncidentNavigationIcon(
                        model = createIncidentViewModel,
                        keyboard = keyboardController,
                        onBackClick = onBack,
                        bottomSheetState = mutableState,
                        classId = 0,
                    )
                },
                actions = {
                    CreateIncidentActions(
                        createIncidentViewModel,
                        keyboardController,
                        intState,
                        incidentsViewModel,
                        firstState,
                        navController,
                        secondState,
                    )
                },
            )
        }
    }
}
