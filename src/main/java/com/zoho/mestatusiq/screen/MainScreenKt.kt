/*
 * Compose UI for incident and maintenance screens: a bottom sheet card that switches between an
 * incident's affected components and its update history, a confirmation dialog for deleting an
 * incident or marking it as maintenance, and a screen that confirms deleting a scheduled
 * maintenance. Each composable reads its lists and loading state from the view model it is given.
 * Both view models expose a loadingState of LoadingStateForUserValidation: SUCCESS closes the
 * sheet or dialog, while START and LOADING show the loader. The caller owns the MutableState
 * holders passed in, and these composables write back to them, such as setting expandBottomSheet
 * or showDialog to false or resetting the staged action.
 */
@file:JvmName("MainScreenKt")
@file:JvmMultifileClass

package com.zoho.mestatusiq.screen

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import coil.compose.rememberImagePainter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.navigation.`BottomBarScreen$More`
import com.zoho.mestatusiq.ui.LoaderComposable
import com.zoho.mestatusiq.ui.SimpleAlertDialogWithTwoActions
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$START`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$SUCCESS`
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a card whose title and body follow imqViewModel.navRouteState, and collapses the sheet
 * when the view model reports a finished load.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetScreen(
    imqViewModel: IncidentsViewModel,
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onIncidentChange: MutableState<String?>, expandBottomSheet : MutableState<Boolean>,
    showSelectedReason: MutableState<String> ,onExpandButtonClick : MutableState<Boolean>,
    isBottomSheetExpanded: Boolean,
    navController: NavHostController,
    selectedEndDate: MutableState<Pair<Long,String>>
) {

    // Only the exact route "affectedComponents" selects the components list; any other value,
    // including an unset route, falls through to update history.
    val titleString = if(imqViewModel.navRouteState.value == "affectedComponents") {
        stringResource(R.string.affected_components)
    }
    else {
        stringResource(R.string.update_history)
    }
    // Light theme uses primary for the card and onPrimary for its text, while dark theme uses
    // tertiary and onSecondary; the column below repeats the card color so its body matches the
    // card.
    Card(
        elevation = CardDefaults.cardElevation(defaultElevation = 45.dp),
        shape = RoundedCornerShape(7.dp),
        colors = CardDefaults.cardColors(containerColor = if(!isDarkTheme())MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary),
        modifier = Modifier.padding(20.dp).fillMaxWidth()
    ) {

        Column(modifier = Modifier.fillMaxWidth().background(color=if(!isDarkTheme())MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = titleString,
                    textAlign = TextAlign.Center,
                    fontSize = 15.sp,
                    style= TextStyle(fontFamily = CustomFontDMSans),
                    fontWeight = FontWeight.ExtraBold,
                    color = if(!isDarkTheme())MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSecondary,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp)
                )
            }
            HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.onPrimary)
            // The animation runs when titleString changes, and the when branches compare against
            // the same resource strings used to pick it, so every title chosen above has a
            // matching branch.
            AnimatedContent(
                targetState = titleString, label = ""
            ) { targetState ->
                when (targetState) {
                    stringResource(R.string.affected_components) -> {
                        // collectAsState subscribes to the view model's flow, so each new list
                        // recomposes this branch; expandBottomSheet fills two argument slots, so
                        // both refer to one state holder.
                        imqViewModel.updateAffectedComponentsItems.collectAsState().value.let {
                            AffectedComponentsList(bottomSheetState,
                                expandBottomSheet,
                                onExpandButtonClick,
                                expandBottomSheet,
                                navController,
                                imqViewModel, it, coroutineScope, false, isBottomSheetExpanded
                            )
                        }
                    }
                    stringResource(R.string.update_history) -> {
                        // The flag is true for every incidentsStatus other than the exact string
                        // "active"; for example "resolved" gives true and "active" gives false.
                        imqViewModel.updateHistoryItems.collectAsState().value.let {
                            UpdateHistoryList(
                                imqViewModel, coroutineScope, bottomSheetState, false,
                                expandBottomSheet,
                                onExpandButtonClick,
                                imqViewModel.incidentsStatus != "active",
                                navController,
                                it, expandBottomSheet
                            )
                        }
                    }
                }
            }
            // Runs during composition: once a load reports SUCCESS, the sheet collapses and the
            // state goes back to START, so the same completion doesn't collapse it again on the
            // next recomposition.
            if(imqViewModel.loadingState.value is `LoadingStateForUserValidation$SUCCESS`) {
                expandBottomSheet.value= false
                imqViewModel.loadingState.value= `LoadingStateForUserValidation$START`(null)
            }
        }
    }
}

/**
 * Shows a two-button confirmation for the action staged in actionState, and renders nothing while
 * the staged incident has no title.
 */
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun ConfirmationActionsDialog(
    navController: NavHostController, actionState: MutableState<ActionDialogState>, viewModel: IncidentsViewModel,
    context : Activity, incidentStatus : Int, screeHeight:Boolean){

    if(actionState.value.incident?.incidentTitle != null) {
        // Example: action "delete" with incidentStatus 0 uses the active-incident wording, and any
        // other status uses the resolved wording. An action other than "delete" or
        // "markAsMaintenance" leaves both the description and the button label empty.
        val title = if (actionState.value.action == "delete") {
            context.getString(
                if (incidentStatus == 0) {
                    R.string.delete_active_incident_confirmation
                } else {
                    R.string.delete_resolved_incident_confirmation
                }
            )
        }
        else if (actionState.value.action == "markAsMaintenance"){
            context.getString(R.string.mark_as_maintenance_confirmation)
        }
        else{""}

        val confirmButtonTextID = if (actionState.value.action == "delete") {
            context.getString(R.string.delete)
        } else if (actionState.value.action == "markAsMaintenance") {
            context.getString(R.string.proceed)
        } else {
            ""
        }

        // The staged delete or mark-as-maintenance runs for the dialog's incident (offline, only a
        // toast), and the dialog closes whatever happened.
        val confirmListener = remember(actionState, context, viewModel, navController, incidentStatus, screeHeight) {
            // Keyed on every input, the listener survives recomposition and is rebuilt only when
            // one of these values changes.
            IncidentsScreenLambda66(actionState, context, viewModel, navController, incidentStatus, screeHeight)
        }
        // Cancelling replaces the state with a fresh ActionDialogState whose action is null, which
        // drops the staged action without running it.
        val dismissListener = {
            actionState.value = ActionDialogState(action = null)
        }

        SimpleAlertDialogWithTwoActions(
            description = title,
            positiveButtonTxt = confirmButtonTextID,
            onPositiveButtonClicked = confirmListener,
            onNegativeButtonClicked = dismissListener
        )
    }
}

/**
 * Full screen asking the user to confirm deletion of one scheduled maintenance. The cross and,
 * where installed, the back handler both hide the keyboard before calling backPressed.
 */
@Composable
fun DeleteMaintenanceScreen(
    viewModel : MaintenanceViewModel, maintenanceId : String, showDialog : MutableState<Boolean>, navController: NavHostController, isKeyBoardVisible : Boolean, backPressed: () -> Unit
){
    val keyboardController = LocalSoftwareKeyboardController.current
    // The START initial value means the loader below is visible until the flow supplies its first
    // value.
    val isLoading = viewModel.loadingState.collectAsState(initial = `LoadingStateForUserValidation$START`(null))
    Scaffold(
        topBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                TitleText(text = stringResource(id = R.string.delete), showCrossIcon = true, onCrossClick = {
                    keyboardController?.hide()
                    backPressed()})
                val context = LocalContext.current
                // The back handler is installed only on API 33 and above. On older versions this
                // screen does not intercept system back.
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU) {
                    BackHandler(enabled = true, onBack = {
                        keyboardController?.hide()
                        backPressed()
                    })
                }
                // Builds the start text, then the maintenance title in onPrimary when known, then
                // the end text, each on its own line. A null title becomes "--" and, like a
                // literal "--", is left out, which leaves an empty line between the two texts.
                val text = buildAnnotatedString {
                    append(context.getString(R.string.delete_schedule_start_text).plus("\n"))
                    if ((viewModel.incidentItem.maintenanceTitle ?: "--") != "--") {
                        withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.onPrimary)) {
                            append(viewModel.incidentItem.maintenanceTitle)
                        }
                    }
                    append("\n")
                    append(context.getString(R.string.delete_schedule_end_text))
                }
                Text(text = text, modifier = Modifier.padding(dimensionResource(id = R.dimen._16sdp)), color = MaterialTheme.colorScheme.onPrimary)
                // The labels are crossed against the slots: the positive slot reads Cancel and
                // only goes back, while the negative slot reads Delete and starts the deletion.
                // The description gets text.text, the plain string, so the title's color span does
                // not reach the dialog.
                SimpleAlertDialogWithTwoActions(
                    title = stringResource(id = R.string.proceed),
                    description = text.text,
                    negativeButtonTxt = stringResource(R.string.delete),
                    positiveButtonTxt = stringResource(R.string.cancel),
                    onPositiveButtonClicked = { backPressed() },
                    onNegativeButtonClicked = {
                        val scheduledIds = JsonArray()

                        val scheduledObject = JsonObject()
                        scheduledObject.addProperty("id", maintenanceId)
                        scheduledIds.add(scheduledObject)
                        viewModel.deleteMaintenance(maintenanceId, true, showDialog, navController)
                    })
                // Restarts whenever the loading state changes and hides the dialog once it reaches
                // SUCCESS.
                LaunchedEffect(key1 = viewModel.loadingState.value, block = {
                    if(viewModel.loadingState.value is `LoadingStateForUserValidation$SUCCESS`){
                        showDialog.value=false
                    }
                })
            }
        },
        contentWindowInsets= WindowInsets(0,0,0,0),
        containerColor = MaterialTheme.colorScheme.background,
        content = {
                paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding())) {
                // The loader shows while START or LOADING and hides for any other state.
                if(isLoading.value is `LoadingStateForUserValidation$START` || isLoading.value is `LoadingStateForUserValidation$LOADING`){
                    LoaderComposable()
                }
            }
        }
    )

}

/** The bottom sheet's title face: the app's own font, regular and extra bold. */
private val CustomFontDMSans = FontFamily(Font(R.font.zoho_puvi_regular), Font(R.font.zoho_puvi_extrabold, FontWeight.ExtraBold))

/** A sheet's title, with a cross that closes the sheet when showCrossIcon is set. */
@Composable
private fun TitleText(text: String, showCrossIcon: Boolean, onCrossClick: () -> Unit) {
    // weight(1f) gives the title all the width left over, which pushes the cross to the end of the
    // row.
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = text, modifier = Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onPrimary)
        if (showCrossIcon) {
            IconButton(onClick = onCrossClick) {
                // The icon reuses the cancel string as its accessibility description, so screen
                // readers announce it the same way as the dialog's cancel action.
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.cancel), tint = MaterialTheme.colorScheme.onPrimary)
            }
        }
    }
}
