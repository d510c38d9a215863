/*
 * Provides shared Compose pieces for the app's screens: modal bottom sheets that host the incident
 * and maintenance editing screens, full-area loading, empty and offline states, blocking dialogs,
 * and small helpers for window size, keyboard visibility and hiding the keyboard on scroll. Each
 * sheet is driven by a MutableState<Boolean> that the caller owns. Dismissing any sheet sets that
 * flag to false, and most hosted screens get a callback that does the same. All sheets share one
 * look and ask isLargeScreen whether they may rest half-open. The dialogs differ mainly in whether
 * back presses and outside taps can close them.
 */
package com.zoho.mestatusiq.ui

import com.zoho.mestatusiq.EditMaintenanceOutageScreen
import com.zoho.mestatusiq.EditMaintenanceUpdateScreen
import com.zoho.mestatusiq.NewMaintenancePostmortemScreen
import com.zoho.mestatusiq.NewMaintenanceUpdateScreen
import com.zoho.mestatusiq.screen.EditIncidentsScreen
import com.zoho.mestatusiq.screen.EditOutageScreen
import com.zoho.mestatusiq.screen.EditUpdateScreen
import com.zoho.mestatusiq.screen.NewPostmortemScreen
import com.zoho.mestatusiq.screen.NewUpdateScreen
import com.zoho.mestatusiq.screen.ViewMoreIncidentsScreen
import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Renders a compact outlined pill that holds a fixed label in 12sp text. The outline and the text
 * use the same theme-chosen color resource, R.color.green in dark theme and R.color.green_dark in
 * light theme. The outline is drawn at half opacity, so the badge reads as one tinted element.
 */
@Composable
fun Site24x7Logo() {
    // CornerSize(50) is a percentage, so each radius is half the box height and the ends become
    // full semicircles. wrapContentWidth makes the border hug the label instead of stretching to
    // the parent width.
    Box(
        modifier = Modifier
            .padding(0.dp, 3.dp, 0.dp, 0.dp)
            .wrapContentWidth()
            .border(
                width = 1.dp,
                color = colorResource(if (isDarkTheme()) R.color.green else R.color.green_dark).copy(
                    alpha = 0.5f
                ),
                shape = RoundedCornerShape(CornerSize(50), CornerSize(50), CornerSize(50), CornerSize(50))
            )
    ) {
        // The 7dp horizontal padding keeps the label off the rounded ends. maxLines = 1 stops a
        // narrow parent from wrapping the label onto a second row inside the pill.
        Text(
            text = "Site24x7",
            modifier = Modifier
                .padding(horizontal = 7.dp),
            color = colorResource(
                if (isDarkTheme()) R.color.green else R.color.green_dark
            ),
            fontSize = 12.sp,
            maxLines = 1
        )
    }
}

/**
 * Incident version of the new-update sheet, which hosts NewUpdateScreen in a modal bottom sheet.
 * newUpdateAction is the visibility flag. A dismiss gesture and the screen's completion callback
 * both set it to false, and those are the only ways this function clears it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewUpdateDialog(
    newUpdateAction: MutableState<Boolean>,
    viewModel: IncidentsViewModel,
    refreshPmFetched: Boolean,
    navController: NavHostController,
    refreshIncidentsfetched: Boolean,
) {

    // skipPartiallyExpanded is true when the window height is not Expanded, so on such windows the
    // sheet opens straight to full height. On Expanded-height windows the sheet may stop
    // half-open.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    // The 60% black scrim dims the screen behind the sheet, and tapping the scrim triggers
    // onDismissRequest.
    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    // Only the two top corners get the 28dp radius. The bottom corners stay square because the
    // sheet sits on the bottom edge of the window.
    val shape = RoundedCornerShape(28.dp, 28.dp)

    // Inherit takes the secure-window setting from the parent window, so the sheet follows the
    // host window's screenshot protection instead of setting its own.
    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    // In dark theme the sheet is painted with the primary color, and in light theme with tertiary.
    // Every sheet in this file uses this same pair.
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    // dragHandle is null, so there is no grab bar. Zero contentWindowInsets lets the content reach
    // the system bars, which leaves inset padding to NewUpdateScreen. On Expanded-height windows
    // wrapContentHeight sizes the sheet to its content.
    ModalBottomSheet(
        onDismissRequest = {
            newUpdateAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        properties = properties,
        content = {
            NewUpdateScreen(viewModel, newUpdateAction, refreshPmFetched, navController, refreshIncidentsfetched) {
                // Completion callback from the screen. It closes the sheet exactly as a dismiss
                // gesture would.
                newUpdateAction.value = false
            }
        },
    )
}

/**
 * Maintenance overload of NewUpdateDialog, chosen when a MaintenanceViewModel is passed. It builds
 * the same sheet around NewMaintenanceUpdateScreen. refreshIncidentsfetched defaults to false, so
 * maintenance callers may leave it out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewUpdateDialog(
    newUpdateAction: MutableState<Boolean>,
    viewModel: MaintenanceViewModel,
    refreshPmFetched: Boolean,
    navController: NavHostController,
    refreshIncidentsfetched: Boolean = false,
) {

    // The scrim, shape, secure policy and colors match the incident overload, so both variants
    // look the same.
    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)

    // The sheet state is remembered, so it survives recompositions for as long as this dialog
    // stays in composition.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val shape = RoundedCornerShape(28.dp, 28.dp)

    // Inherit follows the parent window's secure flag here as well.
    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    // This is the same dark-primary and light-tertiary container choice as in every other sheet.
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    // As in the incident overload, this sheet has zero content insets and no drag handle. On an
    // Expanded-height window it wraps its content height.
    ModalBottomSheet(
        onDismissRequest = {
            newUpdateAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        properties = properties,
        content = {
            NewMaintenanceUpdateScreen(viewModel, newUpdateAction, refreshIncidentsfetched, navController, refreshPmFetched) {
                // Closes the sheet when the maintenance update screen reports that it is done.
                newUpdateAction.value = false
            }
        },
    )
}

/**
 * Incident new-postmortem sheet controlled by newPMAction. Its content comes from EditSheetLambda
 * applied to the sheet's column scope. contentWindowInsets is left at the library default, so the
 * sheet itself pads for the system bars.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewPMDialog(
    newPMAction: MutableState<Boolean>,
    viewModel: IncidentsViewModel,
    refreshIncidentsfetched: Boolean,
    navController: NavHostController,
) {

    // Same rule as the other sheets: the sheet opens fully unless the window height class is
    // Expanded.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(28.dp, 28.dp)

    // The sheet inherits the parent window's secure flag.
    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    // A scrim tap, back press or swipe-down clears newPMAction.
    ModalBottomSheet(
        onDismissRequest = {
            newPMAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        properties = properties,
        content = { EditSheetLambda(viewModel, newPMAction, navController)(this) },
    )
}

/**
 * Maintenance overload of NewPMDialog, selected when a MaintenanceViewModel is passed. It uses the
 * same sheet setup and the default content insets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewPMDialog(
    newPMAction: MutableState<Boolean>,
    viewModel: MaintenanceViewModel,
    refreshIncidentsfetched: Boolean,
    navController: NavHostController,
) {

    // The sheet state is remembered across recompositions of this dialog.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(28.dp, 28.dp)

    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    // Theme-dependent container color, shared with the other sheets.
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    // Any dismiss gesture sets newPMAction to false.
    ModalBottomSheet(
        onDismissRequest = {
            newPMAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        properties = properties,
        content = { GeneralComposablesKtExternalSyntheticLambda37(viewModel, newPMAction, navController)(this, currentComposer, 0) },
    )
}

/**
 * Sheet that shows further incidents through ViewMoreIncidentsScreen, with viewMoreAction as its
 * visibility flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewViewMoreDialog(
    viewMoreAction: MutableState<Boolean>,
    navController: NavHostController,
    refreshIncidentsfetched: Boolean,
    viewModel: IncidentsViewModel,
) {

    // The sheet is fully expanded unless the window height is Expanded.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(28.dp, 28.dp)
    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    // Dark theme uses primary and light theme uses tertiary, as in every sheet here.
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    // Unlike NewUpdateDialog, this sheet keeps the library's default content insets, so system bar
    // padding is applied by the sheet rather than by the screen.
    ModalBottomSheet(
        onDismissRequest = {
            viewMoreAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        properties = properties,
        content = {
            ViewMoreIncidentsScreen(navController, viewModel, refreshIncidentsfetched) {
                // ViewMoreIncidentsScreen's trailing callback hides the sheet by clearing the
                // flag.
                viewMoreAction.value = false
            }
        },
    )
}

/**
 * Incident sheet for editing an existing update. newUpdateAction controls its visibility.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditUpdateDialog(
    newUpdateAction: MutableState<Boolean>,
    viewModel: IncidentsViewModel,
    navController: NavHostController,
) {

    // Half-open resting is allowed only when isLargeScreen returns true.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(28.dp, 28.dp)

    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    // Dismissing the sheet resets newUpdateAction. The content is built by EditSheetLambda applied
    // to the sheet's column scope.
    ModalBottomSheet(
        onDismissRequest = {
            newUpdateAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        properties = properties,
        content = { EditSheetLambda(newUpdateAction, viewModel, navController)(this) },
    )
}

/**
 * Maintenance counterpart of EditUpdateDialog. It has its own name rather than being an overload,
 * even though its parameter types already differ.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditUpdateDialogMaintenance(
    newUpdateAction: MutableState<Boolean>,
    viewModel: MaintenanceViewModel,
    refreshPmFetched: Boolean,
    navController: NavHostController,
) {

    // The remembered sheet state follows the same expansion rule as the other sheets.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(28.dp, 28.dp)

    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    // A scrim tap, back press or swipe clears newUpdateAction.
    ModalBottomSheet(
        onDismissRequest = {
            newUpdateAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        properties = properties,
        content = { GeneralComposablesKtExternalSyntheticLambda37(newUpdateAction, viewModel, navController)(this, currentComposer, 0) },
    )
}

/**
 * Incident sheet for changing affected components. It hosts EditOutageScreen and passes it the
 * current Activity along with the view model, flag and navController.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditAffectedComponentsDialog(
    editAction: MutableState<Boolean>,
    viewModel: IncidentsViewModel,
    refreshPmFetched: Boolean,
    navController: NavHostController,
) {

    // The cast throws when LocalActivity provides no Activity, so this sheet must be composed
    // inside an activity's content.
    val activity = LocalActivity.current as Activity

    // The sheet is fully expanded on windows whose height class is not Expanded.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(28.dp, 28.dp)

    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    // Closing the sheet by gesture sets editAction to false.
    ModalBottomSheet(
        onDismissRequest = {
            editAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        properties = properties,
        content = {
            EditOutageScreen(viewModel, editAction, activity, navController) {
                // EditOutageScreen calls this callback to close the sheet.
                editAction.value = false
            }
        },
    )
}

/**
 * Maintenance overload of EditAffectedComponentsDialog. It hosts EditMaintenanceOutageScreen and
 * is picked by the MaintenanceViewModel argument type.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditAffectedComponentsDialog(
    editAction: MutableState<Boolean>,
    viewModel: MaintenanceViewModel,
    refreshIncidentsfetched: Boolean,
    navController: NavHostController,
) {

    // This overload needs a non-null Activity too, or the cast throws.
    val activity = LocalActivity.current as Activity

    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(28.dp, 28.dp)

    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    // Dismissing by gesture clears editAction.
    ModalBottomSheet(
        onDismissRequest = {
            editAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        properties = properties,
        content = {
            EditMaintenanceOutageScreen(viewModel, editAction, activity, navController) {
                // EditMaintenanceOutageScreen calls this callback to close the sheet.
                editAction.value = false
            }
        },
    )
}

/**
 * Incident sheet that hosts EditIncidentsScreen for one incident, with incidentType passed through
 * unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewEditDialog(
    action: MutableState<Boolean>,
    viewModel: IncidentsViewModel,
    incidentType: String,
    navController: NavHostController,
    refreshIncidentsfetched: Boolean,
) {

    // On non-Expanded heights the sheet opens directly at full height.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(28.dp, 28.dp)

    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    // This sheet omits the wrapContentHeight modifier that the other sheets add on Expanded-height
    // windows. incidentId is read from viewModel.incidentItem when the content composes, so the
    // sheet edits whichever incident the view model holds at that moment.
    ModalBottomSheet(
        onDismissRequest = {
            action.value = false
        },
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        properties = properties,
        content = {
            EditIncidentsScreen(viewModel, viewModel.incidentItem.incidentId, incidentType, action, navController, refreshIncidentsfetched) {
                // EditIncidentsScreen calls this callback to close the sheet.
                action.value = false
            }
        },
    )
}

/**
 * Overlay loader that plays a looping 200dp animation centred in a transparent box filling its
 * parent.
 */
@Composable
fun LoaderComposable() {
    // Keeps the animation playing
    var animationTrigger by remember { mutableStateOf(true) }

    // The composition loads asynchronously from the raw loader resource, and the delegated value
    // stays null until loading finishes.
    val lottieComposition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.loader
    ))

    // Local copy of the delegated composition that is handed to LottieAnimation below. It is null
    // while loading.
    val composition = lottieComposition

    // The state object is kept as is, not unwrapped with by. animationTrigger is never set to
    // false, so isPlaying stays true, and IterateForever restarts the animation at the end of each
    // cycle.
    val lottieAnimatable = animateLottieCompositionAsState(
        composition = lottieComposition,
        isPlaying = animationTrigger, // Always playing for continuous looping
        iterations = LottieConstants.IterateForever, // Use indefinite iteration
        restartOnPlay = true
    )

    // zIndex 100 draws the loader above siblings with a lower z-index in the same parent. The
    // transparent background leaves the content behind it visible.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(100f)
            .background(color = Color.Transparent, shape = RoundedCornerShape(28.dp)),
        contentAlignment = Alignment.Center
    ) {

        // Progress is passed as a lambda, so the per-frame value is read at draw time instead of
        // recomposing this function on every frame.
        LottieAnimation(
            composition = composition,
            progress = {
                lottieAnimatable.progress
            },
            modifier = Modifier
                .size(200.dp)
                .align(alignment = Alignment.Center)
        )
    }
}

/**
 * Offline placeholder: a theme-specific illustration above a bold title and a description, centred
 * on a rounded surface-colored box that fills its parent.
 */
@Composable
fun NoInternetStateComposable() {

    // Keeps the animation playing
    var animationTrigger by remember { mutableStateOf(true) }

    val lottieComposition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(
        R.raw.no_internet
    ))

    val speed = remember { mutableFloatStateOf(1f) }

    animateLottieCompositionAsState(
        composition = lottieComposition,
        isPlaying = animationTrigger, // Always playing for continuous looping
        speed = speed.floatValue,
        iterations = LottieConstants.IterateForever // Use indefinite iteration
    )

    // The background is applied before padding, so the 16dp padding sits inside the colored
    // 28dp-rounded area rather than around it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.surface, shape = RoundedCornerShape(28.dp))
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The Box centres the column as a whole, while Top arrangement stacks the image and the
        // two texts from the column's top.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            // Dark theme swaps in the dark variant of the offline illustration.
            Image(
                painter = painterResource(id = if (isDarkTheme()) R.drawable.ic_no_internet_dark else R.drawable.ic_no_internet),
                contentDescription = "No data"
            )

            // The title is 20sp bold and centred in onPrimary, using full width so that centring
            // applies across the box.
            Text(
                text = stringResource(R.string.no_internet),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 5.dp, 0.dp, 0.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // The extra 20dp side padding makes the longer description wrap narrower than the
            // title.
            Text(
                text =  stringResource(R.string.no_internet_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp, 5.dp, 20.dp, 0.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )

        }

    }
}

/**
 * Empty-state card that fills its parent, with an error image, a bold message and an optional
 * description.
 */
@Composable
fun NoDataComposable(
    message: String,
    description: String? = null
) {
    // The card container is the background color in dark theme and primary in light theme. The
    // 62dp default elevation gives a strong shadow, which drops to 0 when the card is pressed.
    Card(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp, 0.dp, 16.dp, 8.dp),
        shape = RoundedCornerShape(28.dp),
        colors = CardDefaults.cardColors(
            containerColor =
                if (isDarkTheme()) MaterialTheme.colorScheme.background
                else MaterialTheme.colorScheme.primary
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 62.dp,
            pressedElevation = 0.dp
        ),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The outer Box centres this column inside the card, and the column stacks its
                // children from the top.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {

                    // The image stretches to the card's full width inside the 16dp outer side
                    // padding.
                    Image(
                        painter = painterResource(id = R.drawable.img_error),
                        contentDescription = "No data",
                        modifier = Modifier.fillMaxWidth()
                    )

                    // The message is always shown, even when it is an empty string.
                    Text(
                        text = message,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp, 5.dp, 0.dp, 0.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = TextStyle(),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )

                    // The description appears only when it is non-null and non-empty. For example,
                    // null or "" leaves just the image and message, while any other text adds a
                    // second centred line.
                    if (!description.isNullOrEmpty()) {
                        // isNullOrEmpty's contract smart-casts description to a non-null String
                        // inside this branch.
                        Text(
                            text = description,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(20.dp, 5.dp, 20.dp, 0.dp),
                            color = MaterialTheme.colorScheme.onPrimary,
                            style = TextStyle(),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    }

                }
            }

        }
    )

}

/**
 * Blocking dialog that plays a looping 100dp loader animation above msg. The user cannot close it.
 */
@Composable
fun SwitchUserLoaderComposable(
    msg: String,
) {
    // onDismissRequest is empty, and back and outside-tap dismissal are off. The dialog therefore
    // stays until the caller stops composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        content = {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp, 0.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.background
                ),
                shape = RoundedCornerShape(28.dp),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 12.dp,
                    pressedElevation = 0.dp,
                ),
                content = {
                    BoxWithConstraints(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 24.dp,
                                end = 24.dp,
                                top = 24.dp,
                                bottom = 24.dp
                            )
                            .heightIn(max = 480.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The surrounding box caps the content at 480dp high and applies 24dp
                        // padding on every side.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {

                            // This uses the same loader resource as LoaderComposable, drawn at
                            // half the size.
                            val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.loader))
                            // isPlaying is left at its default, so the animation starts as soon as
                            // the composition loads and loops forever.
                            val progress by animateLottieCompositionAsState(
                                composition = composition,
                                iterations = LottieConstants.IterateForever
                            )

                            LottieAnimation(
                                composition = composition,
                                progress = { progress },
                                modifier = Modifier
                                    .size(100.dp)
                            )

                            // msg sits under the animation with 10dp bottom padding, centred in
                            // the body text style.
                            Text(
                                text = msg,
                                modifier = Modifier.padding(20.dp, 0.dp, 20.dp, 10.dp),
                                color = MaterialTheme.colorScheme.onPrimary,
                                style = MaterialTheme.typography.bodyMedium,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            )
        }
    )
}

/**
 * Shows a dialog window with no content that ignores back presses and outside taps, so it stays
 * until the caller removes it.
 */
@Composable
fun LogoutComposable() {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        content = {
        }
    )
}

/**
 * Blocking progress dialog with an indeterminate spinner above text.
 */
@Composable
fun ProgressDialog(text: String, onDismiss: () -> Unit) {
    // onDismiss is wired as the dismiss request, but with back and outside-tap dismissal turned
    // off, neither gesture calls it.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        content = {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp, 0.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.background
                ),
                shape = RoundedCornerShape(28.dp),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 12.dp,
                    pressedElevation = 0.dp,
                ),
                content = {
                    BoxWithConstraints(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 24.dp,
                                end = 24.dp,
                                top = 24.dp,
                                bottom = 24.dp
                            )
                            .heightIn(max = 480.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The column centres the spinner and text inside a card capped at 480dp
                        // high.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // No progress value is given, so the indicator spins indeterminately.
                            // It is 64dp wide with 16dp padding around it.
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .padding(16.dp)
                                    .width(64.dp),
                                color = MaterialTheme.colorScheme.primary,
                            )

                            // The text sits below the spinner in the body text style, centred.
                            Text(
                                text = text,
                                modifier = Modifier.padding(20.dp, 0.dp, 20.dp, 10.dp),
                                color = MaterialTheme.colorScheme.onPrimary,
                                style = MaterialTheme.typography.bodyMedium,
                                textAlign = TextAlign.Center
                            )
                        }

                    }
                }
            )
        }
    )
}
/**
 * Alert dialog with an optional title, a description and up to two text buttons. The default
 * negative label is resolved with stringResource at the call site. Passing null or "" for a
 * button's text removes that button.
 */
@Composable
fun SimpleAlertDialogWithTwoActions(
    title: String? = null,
    description: String,
    positiveButtonTxt: String?,
    negativeButtonTxt: String? = stringResource(R.string.cancel),
    onPositiveButtonClicked: () -> Unit,
    onNegativeButtonClicked: () -> Unit
) {

    // A back press or outside tap calls onNegativeButtonClicked, so dismissing counts as the
    // negative choice. usePlatformDefaultWidth = false lets the card's full width minus 24dp per
    // side set the dialog width.
    Dialog(
        onDismissRequest = {
            onNegativeButtonClicked()
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        ),
        content = {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp, 0.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.background
                ),
                shape = RoundedCornerShape(28.dp),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 12.dp,
                    pressedElevation = 0.dp,
                ),
                content = {
                    BoxWithConstraints(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp, 24.dp, 24.dp, 24.dp)
                            .heightIn(max = 480.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The column centres the title, description and button row horizontally
                        // within the 480dp height cap.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The title is shown only when it is non-null and non-empty. It uses
                            // the same style as the description.
                            if (!title.isNullOrEmpty()) {
                                Text(
                                    title,
                                    modifier = Modifier.padding(20.dp, 0.dp, 20.dp, 10.dp),
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    style = MaterialTheme.typography.bodyMedium,
                                    textAlign = TextAlign.Center,
                                    )
                            }
                            // The description is always shown, placed below the title when there
                            // is one.
                            Text(
                                text = description,
                                modifier = Modifier.padding(20.dp, 0.dp, 20.dp, 10.dp),
                                color = MaterialTheme.colorScheme.onPrimary,
                                style = MaterialTheme.typography.bodyMedium,
                                textAlign = TextAlign.Center,
                            )
                            // The buttons sit side by side in a centred row, with the positive
                            // button first.
                            Row(
                                modifier = Modifier
                                    .width(Dp.Unspecified)
                                    .heightIn(Dp.Unspecified),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A null or empty positive label hides the positive button. If
                                // both labels are empty, only the dismiss gestures remain.
                                if (!positiveButtonTxt.isNullOrEmpty()) {
                                    TextButton(
                                        onClick = {
                                            onPositiveButtonClicked()
                                        }

                                    ) {
                                        // The positive label uses the body text style in
                                        // onPrimary, as the negative label does.
                                        Text(
                                            text = positiveButtonTxt,
                                            style = MaterialTheme.typography.bodyMedium,
                                            color = MaterialTheme.colorScheme.onPrimary,
                                        )

                                    }
                                }
                                // A null or empty negative label hides the cancel button,
                                // including when the caller passes null over the default.
                                if (!negativeButtonTxt.isNullOrEmpty()) {
                                    TextButton(
                                        onClick = {
                                            onNegativeButtonClicked()
                                        }

                                    ) {
                                        Text(
                                            text = negativeButtonTxt,
                                            style = MaterialTheme.typography.bodyMedium,
                                            color = MaterialTheme.colorScheme.onPrimary,

                                            )
                                    }
                                }
                            }
                        }
                    }
                }
            )
        }
    )
}

/**
 * Alert with a message and a single OK button that the user cannot dismiss by back press or
 * outside tap. Closing it is left to the caller after onConfirmButtonClick.
 */
@Composable
fun NonDismissibleAlertComposable(
    title: Int?,
    message: Int,
    onDismiss: () -> Unit,
    onConfirmButtonClick: () -> Unit
) {
    // The remembered lambda captures onDismiss from the first composition, so a different
    // onDismiss passed on a later recomposition is not used.
    Dialog(
        // Created once and kept for the lifetime of the dialog
        onDismissRequest = remember { { onDismiss() } },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        ),
        content = {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp, 0.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.background
                ),
                shape = RoundedCornerShape(28.dp),
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // message is a string resource id, resolved here against the current
                        // configuration.
                        Text(
                            text = stringResource(message),
                            modifier = Modifier.padding(20.dp, 0.dp, 20.dp, 10.dp),
                            color = MaterialTheme.colorScheme.onPrimary,
                            style = MaterialTheme.typography.bodyMedium,
                            textAlign = TextAlign.Center,
                        )
                        // The OK button only calls onConfirmButtonClick. The dialog stays visible
                        // until the caller stops composing it.
                        TextButton(
                            onClick = {
                                onConfirmButtonClick()
                            }
                        ) {
                            // The label comes from the platform's own OK string, so it follows the
                            // device locale.
                            Text(
                                text = stringResource(android.R.string.ok),
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onPrimary,
                            )
                        }
                    }
                }
            )
        }
    )
}

/**
 * Shows an empty dialog window that cannot be dismissed by back press or outside tap.
 */
@Composable
fun NonDismissibleLoaderComposable() {
    // onDismissRequest does nothing, so only the caller can remove the dialog.
    Dialog(
        onDismissRequest = {
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        content = {

        }
    )
}

/**
 * Returns a nested-scroll connection that hides the software keyboard while a scrollable child is
 * dragged. Attach it with Modifier.nestedScroll on a parent of the scrolling content.
 */
@Composable
fun NestedScrollConnectionFunction(
): NestedScrollConnection {
    // This can be null where no keyboard controller is provided, which is why the call below uses
    // a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember has no keys, so the connection and the controller it captured are created once per
    // call site and reused across recompositions.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {

            /**
             * This runs before the child consumes each scroll delta, so hide() is called on every
             * delta of a scroll, not only the first.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                keyboardController?.hide()  // Hide the keyboard before scrolling
                // Returning Offset.Zero consumes nothing, so the child still scrolls by the full
                // available amount.
                return Offset.Zero
            }
        }
    }
    // The same remembered instance is returned on every recomposition.
    return nestedScrollConnection
}

// True when the window height is in the expanded size class
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun isLargeScreen(): Boolean {
    // The cast throws when LocalActivity holds no Activity, so callers must run inside an
    // activity.
    val activity = LocalActivity.current as Activity
    // The Expanded height class begins at 900dp. For example, an 800dp-tall window is Medium and
    // returns false, while a 1000dp-tall window returns true.
    return calculateWindowSizeClass(activity).heightSizeClass == WindowHeightSizeClass.Expanded
}

// True while the soft keyboard takes up space at the bottom of the window
@Composable
fun rememberKeyboardVisibility(): Boolean {
    // The density converts the ime inset into pixels.
    val density = LocalDensity.current
    // getBottom returns pixels, so any nonzero keyboard height counts. For example, 0px gives
    // false and 800px gives true.
    return WindowInsets.ime.getBottom(density) > 0
}
