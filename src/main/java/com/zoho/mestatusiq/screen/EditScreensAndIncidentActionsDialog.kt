/*
 * Builds the full-screen Compose forms for editing incidents, outages, incident updates and
 * scheduled maintenance, and the pop-up menu of actions on an incident. Each screen is a Scaffold.
 * Its top bar, EditFormTopBar, holds the submit action, and its body holds the matching form and
 * usually a loading overlay fed by the view model's loadingState flow. The submit lambdas read the
 * current values from IncidentsViewModel or MaintenanceViewModel and call one of their update
 * methods. On success they show a toast, call getSelfDetails, then leave through backPressed or by
 * navigating home; on failure they only show a toast. IncidentActionsDialog only writes to
 * MutableState holders owned by its caller, and the caller reads them to decide what to show next.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Edit form for an incident whose kind is given by incidentType; that one string picks the title,
 * the snooze mode, the screenType and the view model method that saves. For example,
 * General.MAINTENANCE gives the EDI_SCH_MAI title, saves through updateMaintenanceStatus and hides
 * the loading overlay. General.OUTAGE gives EDIT_OUTAGE and saves through updateIncidentStatus,
 * and any other value gets EDIT_INC. When choosing screenType, isExtendMode is checked before the
 * scheduled case.
 */
@Composable
fun EditIncidentsScreen(
    viewModel: IncidentsViewModel,
    incidentId: String?,
    incidentType: String,
    action: MutableState<String>,
    navController: NavHostController,
    isExtendMode:Boolean=false,
    backPressed: () -> Unit
) {
    // Collected as Compose state so the overlay below recomposes on each emission; START is shown
    // until the flow emits its first value.
    val loadingState by viewModel.loadingState.collectAsState(
        initial = LoadingStateForUserValidation.START()
    )
    // Read from the composition so calculateStartPadding and calculateEndPadding map start and end
    // to the correct physical side in right-to-left layouts.
    val layoutDirection = LocalLayoutDirection.current
    // Sides follow the cutout and system bars, top and bottom only the system bars
    val insetsPadding = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )
    // The insets padding goes only to the top bar; the body is padded with the Scaffold's own
    // paddingValues, which Scaffold derives from the top bar and its content window insets.
    Scaffold(
        topBar = {
            EditFormTopBar(
                extendMode = isExtendMode,
                snoozeMode = incidentType==General.SCHEDULED,
                title = if(incidentType== General.MAINTENANCE) EDI_SCH_MAI  else if(incidentType== General.OUTAGE) EDIT_OUTAGE else EDIT_INC,
                backPressed = backPressed,
                paddingValues = insetsPadding,
                colorBG = if (isDarkTheme()) {
                    // Dark theme paints the bar with the primary color and light theme with the
                    // background color, the same choice made for containerColor below, so bar and
                    // body share one color.
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.background
                },
                action = {

                    viewModel.run {
                        // validate and the fields used below are resolved on the view model
                        // through the run receiver; an update call starts only when validate
                        // returns true, otherwise the else branch sets an error state instead.
                        if (validate()) {
                            // Maintenance entries save through updateMaintenanceStatus, which
                            // takes only the id and callbacks; every other type saves through
                            // updateIncidentStatus with the notification choices.
                            if(incidentType==General.MAINTENANCE){
                                // On success the toast shows the returned message, getSelfDetails
                                // is called and backPressed leaves the screen; on failure only the
                                // toast runs, so the form stays open with its entries.
                                viewModel.updateMaintenanceStatus(
                                    incidentID = incidentId,
                                    onSuccess = {displayToast(it);viewModel.getSelfDetails();backPressed() },
                                    onFailure = { displayToast(it) }
                                )
                            }
                            else{
                                // sendSMS and sendEmail follow the checkboxes only when
                                // incidentSub is not General.NO; when it is NO, both are forced to
                                // false whatever the boxes show. originalSendEmail and
                                // originalSendSMS are read from the same view model through the
                                // run receiver.
                                viewModel.updateIncidentStatus(
                                    incidentID = incidentId,
                                    sendSMS = if (viewModel.incidentSub != General.NO) viewModel.checkedForSMS.value else false,
                                    sendEmail = if (viewModel.incidentSub != General.NO) viewModel.checkedForEmail.value else false,
                                    originalSendEmail = originalSendEmail,
                                    originalSendSMS = originalSendSMS,
                                    onSuccess = {displayToast(it); viewModel.getSelfDetails(); backPressed()},
                                    onFailure = { displayToast(it) }
                                )
                            }

                        }
                        else{
                            // A failed check only records an ERROR with this message on the view
                            // model; no update call is made and the screen stays open.
                            this.loadingStateForUserValidation = LoadingStateForUserValidation.ERROR("Please fill all fields")
                        }

                    }

                },
                screenType = if(isExtendMode) {AppConstants.EXTEND_TYPE} else if(incidentType==General.SCHEDULED){
                    // screenType is EXTEND_TYPE when isExtendMode is true, SNOOZE_TYPE for
                    // General.SCHEDULED, and EMPTY otherwise; snoozeMode above uses the same
                    // SCHEDULED comparison.
                    AppConstants.SNOOZE_TYPE
                }else AppConstants.EMPTY,
                incidentsViewModel = viewModel)
        },
        content = {paddingValues->

            Column {
                // The same IncidentsViewModel instance is passed as both viewModel and
                // incidentsViewModel, and the form is padded by the Scaffold's paddingValues.
                SendEmailAndSMSForUpdatesForm(
                    viewModel = viewModel,
                    incidentsViewModel = viewModel,
                    incidentType = incidentType,
                    modifier = Modifier.padding(paddingValues=paddingValues)) {

                }

                // The overlay is drawn only for non-maintenance types, so the loadingState flow
                // has no visible effect on a maintenance edit.
                if(incidentType != General.MAINTENANCE){
                    LoadingStateForUserValidation(
                        loadingState = loadingState,
                        colorBG = Color.Transparent,
                        ss = {}
                    )
                }
            }

        },containerColor = if (isDarkTheme()) {
            // The container uses the same theme-based color as the top bar.
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.background
        })
}

/**
 * Outage form built on IncidentsForm with isMaintenance set to AppConstants.FALSE and no
 * maintenance view model. The top bar gets the EDIT_OUTAGE title and ADD_TYPE, and its action
 * dismisses the soft keyboard.
 */
@Composable
fun EditOutageScreen(
    viewModel: IncidentsViewModel,
    action: MutableState<String>,
    activity: Activity?,
    navController: NavHostController,
    backPressed: () -> Unit
) {
    // Starts at START until the view model's flow emits, then drives the overlay below.
    val loadingState by viewModel.loadingState.collectAsState(
        initial = LoadingStateForUserValidation.START()
    )
    // Nullable when no keyboard controller is provided; the safe call in the action then does
    // nothing.
    val keyboardController = LocalSoftwareKeyboardController.current
    val layoutDirection = LocalLayoutDirection.current
    // Sides follow the cutout and system bars, top and bottom only the system bars
    val insetsPadding = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )

    // Inset and color handling is the same as in EditIncidentsScreen: the top bar takes
    // insetsPadding, and both surfaces follow the theme.
    Scaffold(
        topBar = {
            EditFormTopBar(
                title = EDIT_OUTAGE,
                backPressed = backPressed,
                paddingValues = insetsPadding,
                colorBG = if (isDarkTheme()) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.background
                },

                action = {
                    keyboardController?.hide()
                },
                screenType = AppConstants.ADD_TYPE,
                incidentsViewModel = viewModel)
        },
        content = {paddingValues->

            Column {
                // IncidentsForm gets no modifier, so unlike the other screens' forms it is not
                // offset by the Scaffold's paddingValues.
                IncidentsForm(
                    viewModel = viewModel,
                    maintenanceViewModel = null, isMaintenance = AppConstants.FALSE,
                    isAction = AppConstants.EMPTY)

                // Placed after the form inside the Column, so it is laid out beneath the form
                // rather than drawn over it.
                LoadingStateForUserValidation(
                    loadingState = loadingState,
                    colorBG = Color.Transparent,
                    ss = {}
                )
            }

        },
        containerColor = if (isDarkTheme()) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.background
        }
    )
}



/**
 * Edit form for a scheduled maintenance that also serves snooze and extend. action.value chooses
 * the path: General.SNOOZE sends the top-bar action to snoozeMaintenance, and any other value to
 * updateScheduledMaintenanceStatus. The email and SMS switches are held here as remembered state
 * so both MaintenanceForm and the top bar can change them, and the save reads their latest values.
 */
@Composable
fun EditScheduledMaintenanceScreen(
    viewModel: MaintenanceViewModel,
    incidentId: String?,
    incidentType: String,
    action: MutableState<String>,
    navController: NavHostController,
    isExtendMode: Boolean,
    backPressed: () -> Unit
){
    // Overlay state for this screen, collected from MaintenanceViewModel rather than
    // IncidentsViewModel.
    val loadingState by viewModel.loadingState.collectAsState(
        initial = LoadingStateForUserValidation.START()
    )
    // Because of remember, getEditMaintenanceForm is read only on first composition; later changes
    // to that form object do not reset the switch, and only the callbacks below change it.
    val switchStateForEmail = remember{
        mutableStateOf(viewModel.getEditMaintenanceForm().notifyEmailSubscribersBeforeMaintenanceStarts)
    }
    // Seeded the same way for SMS. This state has two writers, the top bar's ss callback and
    // MaintenanceForm's updateNotifySubscriberSMS, and whichever writes last is what the save
    // sends.
    val switchStateForSMS = remember{
        mutableStateOf(viewModel.getEditMaintenanceForm().notifySMSSubscribersBeforeMaintenanceStarts)
    }

    // contentWindowInsets is zero and no paddingValues argument reaches the top bar, so this
    // Scaffold adds no system-bar or cutout padding of its own, unlike the other screens.
    Scaffold(
        topBar = {
            EditFormTopBar(
                title = if(incidentType==AppConstants.MAINTENANCE) EDI_SCH_MAI else AppConstants.REPORT_OUTAGE,
                backPressed = backPressed,
                extendMode = action.value == General.EXTEND,
                snoozeMode = action.value.equals(General.SNOOZE),
                action = {

                    viewModel.run {
                        // snoozeMaintenance gets only callbacks. The success toast builds its text
                        // from durationToSnooze and selectedDurationTypeToSnooze; for example, 2
                        // and "hours" give "Snoozed Maintenance for 2 hours".
                        if (action.value.equals(General.SNOOZE)) {
                            viewModel.snoozeMaintenance(
                                onFailure = {
                                    displayToast(it)
                                },
                                onSuccess = {
                                    displayToast("Snoozed Maintenance for ${viewModel.durationToSnooze} ${viewModel.selectedDurationTypeToSnooze}")
                                    viewModel.getSelfDetails()
                                    backPressed()
                                },
                            )
                        } else {
                            // The id comes from maintenanceDetailsForEditForm rather than the
                            // incidentId parameter, and allServices comes from
                            // validateForAllServices on the same view model. The switch states
                            // supply the notification flags.
                            viewModel.updateScheduledMaintenanceStatus(
                                incidentID = viewModel.maintenanceDetailsForEditForm.value.maintenance_id,
                                allServices = validateForAllServices(),
                                sendSMS = switchStateForSMS.value,
                                sendEmail = switchStateForEmail.value,
                                onSuccess = {
                                    displayToast(it)
                                    viewModel.getSelfDetails()
                                    backPressed()
                                },
                                onFailure = { displayToast(it) }
                            )}
                    }

                },
                screenType = if(isExtendMode) { AppConstants.EXTEND_TYPE} else AppConstants.UPDATE_TYPE,
                colorBG = Color.White,
                incidentsViewModel = null,
                maintenanceViewModel = viewModel,
                ss = {
                    switchStateForSMS.value = it
                }
            )
        },
        content = {paddingValues->

            Column {
                // MaintenanceForm writes the switches back through these callbacks, so the state
                // held in this screen is the one the save reads.
                MaintenanceForm(
                    viewModel = viewModel,
                    isMaintenance = incidentType,
                    modifier = Modifier.padding(paddingValues=paddingValues),
                    updateNotifySubscriberEmail = {
                        switchStateForEmail.value = it
                    },
                    updateNotifySubscriberSMS = {
                        switchStateForSMS.value = it
                    }
                )

                // Shares this screen's loadingState and sits beneath the form in the Column.
                LoadingStateForUserValidation(
                    loadingState = loadingState,
                    colorBG = Color.Transparent,
                    ss = {}
                )
            }

        }, contentWindowInsets = WindowInsets(0))

}

/**
 * Form for editing an existing incident update or posting a new one, chosen by
 * editUpdateAction.value. General.EDIT picks the EDIT_UPDATE title, EDIT_TYPE and
 * updateIncidentEdit; any other value picks UPDATE_INC, UPDATE_TYPE and addNewUpdate. Both paths
 * hide the keyboard and validate first. On success both navigate to Screen.HOME_SCREEN instead of
 * calling backPressed.
 */
@Composable
fun EditUpdateScreen(
    editUpdateAction:MutableState<String>,
    viewModel: IncidentsViewModel,
    navController: NavHostController,
    backPressed: () -> Unit
){
    // Overlay state for the update form, starting at START.
    val loadingState by viewModel.loadingState.collectAsState(
        initial = LoadingStateForUserValidation.START()
    )
    // May be null; the action uses a safe call, so hiding the keyboard is skipped when there is no
    // controller.
    val keyboardController = LocalSoftwareKeyboardController.current
    val layoutDirection = LocalLayoutDirection.current
    // Sides follow the cutout and system bars, top and bottom only the system bars
    val insetsPadding = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )

    // The keyboard is hidden before validate runs, so it closes even when validation fails.
    Scaffold(
        topBar = {
            EditFormTopBar(
                extendMode = false,
                snoozeMode = false,
                title = if(editUpdateAction.value == General.EDIT) EDIT_UPDATE else UPDATE_INC,
                backPressed = backPressed,
                paddingValues = insetsPadding,
                colorBG = if (isDarkTheme()) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.background
                },
                action = {

                    keyboardController?.hide()
                    if(viewModel.validate()){
                        // Both branches take the incident id from incidentDetailsForForm rather
                        // than from a parameter.
                        if(editUpdateAction.value == General.EDIT){
                            // The trailing lambda of updateIncidentEdit is its failure callback,
                            // which only shows the toast and keeps the screen open.
                            viewModel.updateIncidentEdit(incidentID = viewModel.incidentDetailsForForm.incidentId,
                                onSuccess = {displayToast(it);
                                    viewModel.getSelfDetails()

                                    navController.navigate(Screen.HOME_SCREEN)
                                }
                            ) {
                                displayToast(it)
                            }
                        }else{
                            // The checkbox values are sent as they stand, without the incidentSub
                            // check used in EditIncidentsScreen, and ainPLUpdates is an empty
                            // list.
                            viewModel.addNewUpdate(viewModel.incidentDetailsForForm.incidentId,
                                sendSMS = viewModel.checkedForSMS.value,
                                sendEmail = viewModel.checkedForEmail.value,
                                ainPLUpdates = arrayListOf(),
                                onFailure = { displayToast(it) },
                                onSuccess = {
                                    displayToast(it);
                                    viewModel.getSelfDetails()

                                    navController.navigate(Screen.HOME_SCREEN)
                                })}
                    }

                    else{
                        // On a failed check this records an ERROR with this message and makes no
                        // call.
                        viewModel.loadingStateForUserValidation = LoadingStateForUserValidation.ERROR("Please fill all fields")
                    }
                },
                screenType = if(editUpdateAction.value == General.EDIT) AppConstants.EDIT_TYPE else AppConstants.UPDATE_TYPE,
                incidentsViewModel = viewModel)
        },
        content = {paddingValues->

            Column {
                // Padded by the Scaffold's paddingValues; no incidentType is passed here.
                SendEmailAndSMSForUpdatesForm(
                    incidentsViewModel = viewModel,
                    viewModel = viewModel,
                    modifier = Modifier.padding(paddingValues=paddingValues)) {

                }

                LoadingStateForUserValidation(
                    loadingState = loadingState,
                    colorBG = Color.Transparent,
                    ss = {}
                )
            }

        },
        containerColor = if (isDarkTheme()) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.background
        }
    )
}

/**
 * Extend form for a maintenance. GeneralFormForMaintenanceExtend collects the input, and the
 * top-bar action calls extendMaintenance with the email and SMS checkbox values held by the view
 * model. Success shows the toast, calls getSelfDetails and leaves through backPressed; failure
 * only shows the toast.
 */
@Composable
fun ExtendMaintenanceScreen(
    viewModel: MaintenanceViewModel,
    incidentId:String?,
    action:MutableState<String>,
    navController: NavHostController,
    backPressed: () -> Unit
){
    // Overlay state collected from the maintenance view model.
    val loadingState by viewModel.loadingState.collectAsState(
        initial = LoadingStateForUserValidation.START()
    )



    // Unlike the other screens, the top bar's padding is the cutout-and-system-bars union on every
    // side, so the top and bottom also include any cutout inset. In light theme the bar is WHITE
    // while the container uses the background color.
    Scaffold(
        topBar = {
            EditFormTopBar(
                extendMode = false,
                snoozeMode = false,
                title = AppConstants.EXTEND_MAINTENANCE,
                backPressed = backPressed,
                paddingValues = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues(),
                colorBG = if (isDarkTheme()) {
                    MaterialTheme.colorScheme.primary
                } else {
                    WHITE
                },
                action = {

                    viewModel.extendMaintenance(
                        sendEmail = viewModel.checkedForEmail.value,
                        sendSMS = viewModel.checkedForSMS.value,
                        onSuccess = {displayToast(it); viewModel.getSelfDetails(); backPressed()}) {
                        // Failure callback of extendMaintenance, passed as the trailing lambda.
                        displayToast(it)
                    }

                },
                screenType = AppConstants.EXTEND_TYPE,
                incidentsViewModel = null,
                maintenanceViewModel = viewModel
            )
        },
        content = {paddingValues->

            Column {
                // Padded by the Scaffold's paddingValues so it starts below the top bar.
                GeneralFormForMaintenanceExtend(
                    viewModel = viewModel,
                    modifier = Modifier.padding(paddingValues)
                )

                LoadingStateForUserValidation(
                    loadingState = loadingState,
                    colorBG = Color.Transparent,
                    ss = {}
                )
            }

        },
        containerColor = if (isDarkTheme()) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.background
        }
    )
}




/**
 * Pop-up list of actions on the selected incident; its entries depend on
 * viewModel.currentIncidentTabOrdinal. Ongoing incidents offer Edit, Reschedule, Update, Message
 * Templates and Delete; others offer Edit, Update, Message Templates, Reopen and Delete. Most
 * entries only write to the caller's state holders and close the dialog, leaving the follow-up to
 * the caller. Reopen is the one entry that calls the view model directly.
 */
@Composable
fun IncidentActionsDialog(
    showDialog: MutableState<Boolean>?,
    confirmationDialogState: MutableState<Boolean>,
    viewModel: IncidentsViewModel,
    activity: Activity?,
    selectedTab: Int,
    newUpdateAction: MutableState<Boolean>,
    newEditAction: MutableState<String>,
    navController: NavHostController,
    isIDP: Boolean
) {
    // Back press and outside taps go through onDismissRequest, which clears showDialog. The dialog
    // is 75% wide, and its height is 45% for the Ongoing list and 32.5% otherwise. Every write to
    // the nullable showDialog uses a safe call.
    Dialog(
        onDismissRequest = { showDialog?.value = false },
        properties = DialogProperties(dismissOnBackPress = true),
        content = {
            LazyColumn(
                del = 25,
                Long.MAX_VALUE.toInt(),
                backgroundColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else WHITE,

                modifier = Modifier
                    .clip(RoundedCornerShape(15.dp))
                    .fillMaxWidth(0.75f)
                    .fillMaxHeight(if (viewModel.currentIncidentTabOrdinal.value == IncidentsRootTabs.Ongoing) 0.45f else 0.325f)
                    .padding(17.5.dp),
                index = 1,
                itemCount = if (viewModel.currentIncidentTabOrdinal.value == IncidentsRootTabs.Ongoing) 6 else 5,
                itemsIndexed = { i, k ->

                    if (viewModel.currentIncidentTabOrdinal.value == IncidentsRootTabs.Ongoing) {
                        // In the Ongoing list each entry sets newEditAction to a General constant
                        // and closes the dialog; newUpdateAction is left untouched.
                        when (i) {
                            0 -> {
                                IncidentActionList(
                                    age = "Edit",
                                    ageColor = Color(0xFF2F6DE1),
                                    select = "",
                                    onClick = {
                                        newEditAction.value = General.EDIT
                                        showDialog?.value = false
                                    })

                            }

                            // Reschedule appears only in the Ongoing list.
                            1 -> {
                                IncidentActionList(
                                    age = "Reschedule",
                                    ageColor = Color(0xFF2F6DE1),
                                    select = "",
                                    onClick = {
                                        newEditAction.value = General.RESCHEDULE

                                        showDialog?.value = false
                                    })

                            }

                            // Update sets General.UPDATE, which is kept distinct from the
                            // General.UPDATES used by Message Templates.
                            2 -> {
                                IncidentActionList(
                                    age = "Update",
                                    ageColor = Color(0xFF2F6DE1),
                                    select = "",
                                    onClick = {
                                        newEditAction.value = General.UPDATE
                                        showDialog?.value = false
                                    }
                                )
                            }

                            // Message Templates is signalled with General.UPDATES.
                            3 -> {
                                IncidentActionList(
                                    age = "Message Templates",
                                    ageColor = Color(0xFF2F6DE1),
                                    select = "",
                                    onClick = {
                                        newEditAction.value = General.UPDATES
                                        showDialog?.value = false
                                    })

                            }

                            // Delete does not remove anything here: it raises
                            // confirmationDialogState for the caller's confirmation dialog and
                            // closes this one, leaving the removal to whatever observes that
                            // state.
                            4 -> {
                                IncidentActionList(
                                    age = "Delete",
                                    ageColor = Color.Magenta,
                                    select = "",
                                    onClick = {
                                        confirmationDialogState.value = true
                                        showDialog?.value = false
                                    })
                            }
                        }
                    } else {
                        // In the other list, Edit and Update also set newUpdateAction, false for
                        // Edit and true for Update, alongside newEditAction.
                        when (i) {
                            0 -> {

                                IncidentActionList(
                                    age = "Edit",
                                    ageColor = Color(
                                        0xFF2F6DE1
                                    ),
                                    select = "",
                                    onClick = {
                                        newEditAction.value = General.EDIT
                                        newUpdateAction.value=false
                                        showDialog?.value = false
                                    })

                            }

                            1 -> {

                                IncidentActionList(
                                    age = "Update",
                                    ageColor = Color(
                                        0xFF2F6DE1
                                    ),
                                    select = "",
                                    onClick = {

                                        newEditAction.value = General.UPDATE
                                        newUpdateAction.value=true
                                        showDialog?.value = false
                                    }
                                )
                            }

                            // Same signal as the Ongoing Message Templates entry.
                            2 -> {
                                IncidentActionList(
                                    age = "Message Templates",
                                    ageColor = Color(0xFF2F6DE1),
                                    select = "",
                                    onClick = {
                                        newEditAction.value = General.UPDATES
                                        showDialog?.value = false
                                    })
                            }

                            3 -> {
                                // Reopen calls updateIncidentStatus directly with forceReopen true
                                // and both notifications off, passing on originalSendEmail and
                                // originalSendSMS. On success it closes the dialog and switches
                                // the tab to Ongoing. On failure the dialog stays open and only
                                // the toast shows.
                                IncidentActionList(
                                    age = "Reopen",
                                    ageColor = Color(
                                        0xFF2F6DE1
                                    ),
                                    select = "",
                                    onClick = {
                                        viewModel.updateIncidentStatus(
                                            incidentID = viewModel.incidentDetailsForForm.incidentId,
                                            sendSMS = false,
                                            sendEmail = false,
                                            originalSendEmail = viewModel.originalSendEmail,
                                            originalSendSMS = viewModel.originalSendSMS,
                                            forceReopen = true,
                                            onSuccess = {showDialog?.value = false; viewModel.currentIncidentTabOrdinal.value = IncidentsRootTabs.Ongoing},
                                            onFailure = { displayToast(it) })
                                    }
                                )
                            }

                            // Same as the Ongoing Delete: it opens the confirmation dialog and
                            // closes this one.
                            4 -> {
                                IncidentActionList(
                                    age = "Delete",
                                    ageColor = Color.Magenta,
                                    select = "",
                                    onClick = {
                                        confirmationDialogState.value = true
                                        showDialog?.value = false
                                    })
                            }
                        }
                    }
                }
            )


        }
    )

}
