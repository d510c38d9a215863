/*
 * Sends one of three maintenance requests to the server, chosen by classId: deleting a maintenance
 * along with its email and SMS notify flags, saving a postmortem, or setting subscriber
 * notification preferences. Each branch first checks connectivity. It then reads the current
 * values from forms held on the MaintenanceViewModel and builds a URL from a string resource
 * filled with the default status page id and incidentId. Finally it enqueues the call with a
 * callback that gets the same model, action, navController and isFromDetailScreen. Offline cases
 * and failures while building the request are reported inside viewModelScope through
 * validateNewUpdateStep or maintenanceViewModelValidateOnFailure. Form values are read at the
 * moment run is called, so the forms must be filled before then.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.DeleteMaintenanceForm
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.parseDateTime
import kotlinx.coroutines.launch
import org.json.JSONObject

// Several maintenance tasks share this class; classId selects the one that runs.
class ValidateNotifySubscribers(
    private val model: MaintenanceViewModel,
    private val incidentId: String,
    private val isFromDetailScreen: Boolean,
    private val action: MutableState<Boolean>,
    private val navController: NavHostController,
    private val classId: Int
) : Runnable {

    // Publishes a postmortem (classId 2).
    constructor(
        model: MaintenanceViewModel,
        isFromDetailScreen: Boolean,
        incidentId: String,
        action: MutableState<Boolean>,
        navController: NavHostController
    ) : this(model, incidentId, isFromDetailScreen, action, navController, 2)

    /**
     * Dispatches on classId. Any id other than 0, 1 and 2 falls to the else branch, so 3 and any
     * unlisted value send notification preferences. run never waits for a server reply; replies
     * reach the enqueued callbacks instead.
     */
    override fun run() {
        when (classId) {
            // classId 0 does no work itself. It starts a coroutine in viewModelScope that builds a
            // copy of this object with classId 3 and the same arguments, then runs it, so the else
            // branch executes inside that coroutine.
            0 -> {
                model.viewModelScope.launch {
                    ValidateNotifySubscribers(
                        model,
                        incidentId,
                        isFromDetailScreen,
                        action,
                        navController,
                        3
                    ).run()
                }
            }
            // classId 1 deletes the maintenance identified by incidentId. All of its parameters
            // travel in the URL, so no request body is built.
            1 -> {
                val context: StatusIqApplication = model.context
                val deleteMaintenanceForm: DeleteMaintenanceForm = model.deleteMaintenanceForm
                if (isConnectedToInternet(context)) {
                    try {
                        // The format arguments must follow the placeholder order of
                        // notify_maintenance_delete_url: status page id, incidentId, then the
                        // email flag and the SMS flag as text, for example "true" and "false".
                        val responseCall = model.remoteDataSource.getDeleteResponseString(
                            String.format(
                                model.context.getString(R.string.notify_maintenance_delete_url),
                                getDefaultStatusPageId(),
                                incidentId,
                                deleteMaintenanceForm.notifyEmailSubscribers.state.value.toString(),
                                deleteMaintenanceForm.notifySMSSubscribers.state.value.toString()
                            )
                        )
                        // The reply is handled by DeleteMaintenanceCallback, which gets the same
                        // action, navController and isFromDetailScreen, so nothing follows the
                        // enqueue here.
                        responseCall.enqueue(
                            DeleteMaintenanceCallback(
                                model,
                                action,
                                navController,
                                isFromDetailScreen
                            )
                        )
                    } catch (e: Exception) {
                        // Only this branch records a sendEvent before reporting. The exception
                        // message goes under the "Error" key, or the text "null" when the
                        // exception carries no message.
                        sendEvent(
                            "Edit_Incident_Failed-FAILURES",
                            hashMapOf("Error" to e.message.toString())
                        )
                        // A failure while building or enqueuing the delete call is reported as
                        // step 7.
                        model.viewModelScope.launch {
                            validateNewUpdateStep(model, 7)
                        }
                    }
                } else {
                    // Offline, no request is attempted and step 9 is reported instead.
                    model.viewModelScope.launch {
                        validateNewUpdateStep(model, 9)
                    }
                }
            }
            // classId 2 sends the postmortem as a JSON PUT body. isFromDetailScreen doubles as the
            // publish flag, so publish is true only when the caller came from the detail screen.
            2 -> {
                if (isConnectedToInternet(model.context)) {
                    try {
                        val postmortemArguments = JSONObject()
                        // putOpt skips a null value, so a null status update leaves "body" out
                        // rather than sending JSON null.
                        postmortemArguments.putOpt("body", model.addPostmortemForm.statusUpdate.state.value)
                        // parseDateTime converts the began-at time from its string form. An
                        // exception thrown there is caught below like any other build failure.
                        postmortemArguments.putOpt(
                            "incident_start_time",
                            parseDateTime(model.incidentItem.incidentBeganAt.toString())
                        )
                        postmortemArguments.putOpt("publish", isFromDetailScreen)
                        // Each notify flag is added only when it is non-null, and false is sent as
                        // false. Example: email true and SMS null give notify_email_subscribers
                        // true and no notify_sms_subscribers key.
                        if (model.addPostmortemForm.notifyEmailSubscribers.state.value != null) {
                            postmortemArguments.putOpt(
                                "notify_email_subscribers",
                                model.addPostmortemForm.notifyEmailSubscribers.state.value
                            )
                        }
                        if (model.addPostmortemForm.notifySMSSubscribers.state.value != null) {
                            postmortemArguments.putOpt(
                                "notify_sms_subscribers",
                                model.addPostmortemForm.notifySMSSubscribers.state.value
                            )
                        }
                        // The JSON text is the body, and the URL is add_postmortem_url filled with
                        // the status page id and incidentId.
                        val responseCall = model.remoteDataSource.getPutResponseString(
                            postmortemArguments.toString(),
                            String.format(
                                model.context.getString(R.string.add_postmortem_url),
                                getDefaultStatusPageId(),
                                incidentId
                            )
                        )
                        // PublishPostmortemCallback receives the reply along with the same action,
                        // navController and isFromDetailScreen.
                        responseCall.enqueue(
                            PublishPostmortemCallback(
                                model,
                                action,
                                navController,
                                isFromDetailScreen
                            )
                        )
                    } catch (e: Exception) {
                        // On this path the loader is hidden here, since no callback will receive a
                        // reply. The exception itself goes to
                        // maintenanceViewModelValidateOnFailure with 0.
                        model.hideLoader()
                        model.viewModelScope.launch {
                            maintenanceViewModelValidateOnFailure(model, e, 0)
                        }
                    }
                } else {
                    // Offline, the loader is hidden and step 13 is reported without any request.
                    model.hideLoader()
                    model.viewModelScope.launch {
                        validateNewUpdateStep(model, 13)
                    }
                }
            }
            else -> {
                // The else branch sends subscriber notification preferences for the maintenance.
                // It is reached directly with classId 3 or through classId 0.
                if (isConnectedToInternet(model.context)) {
                    try {
                        // The inner result object collects only the toggles that are on. The outer
                        // object wraps it under "maintenance_notify_pref" just before sending.
                        val maintenanceNotifyPreferencesArguments = JSONObject()
                        var maintenanceNotifyPreferencesResult = JSONObject()
                        // Comparing with == true treats null and false alike, so each key is
                        // either absent or true and no false value is ever sent. Email toggles use
                        // mnp_1, mnp_11, mnp_21, mnp_31 and mnp_41, and SMS toggles use the
                        // matching keys ending in 2.
                        if (model.notifySubscribersForm.notifyEmailSubscribersNow.state.value == true) {
                            maintenanceNotifyPreferencesResult.putOpt(
                                "mnp_1",
                                model.notifySubscribersForm.notifyEmailSubscribersNow.state.value
                            )
                        }
                        if (model.notifySubscribersForm.notifyEmailSubscribersWhenMaintenanceStarts.state.value == true) {
                            maintenanceNotifyPreferencesResult.putOpt(
                                "mnp_11",
                                model.notifySubscribersForm.notifyEmailSubscribersWhenMaintenanceStarts.state.value
                            )
                        }
                        if (model.notifySubscribersForm.notifyEmailSubscribersWhenMaintenanceEnds.state.value == true) {
                            maintenanceNotifyPreferencesResult.putOpt(
                                "mnp_21",
                                model.notifySubscribersForm.notifyEmailSubscribersWhenMaintenanceEnds.state.value
                            )
                        }
                        if (model.notifySubscribersForm.notifyEmailSubscribers1Hour.state.value == true) {
                            maintenanceNotifyPreferencesResult.putOpt(
                                "mnp_31",
                                model.notifySubscribersForm.notifyEmailSubscribers1Hour.state.value
                            )
                        }
                        if (model.notifySubscribersForm.notifyEmailSubscribers24Hours.state.value == true) {
                            maintenanceNotifyPreferencesResult.putOpt(
                                "mnp_41",
                                model.notifySubscribersForm.notifyEmailSubscribers24Hours.state.value
                            )
                        }
                        // Example: with only SMS-now and email-24-hours on, the inner object is
                        // {"mnp_2":true,"mnp_41":true}. With every toggle off it is {}, and the
                        // request still goes out with that empty object.
                        if (model.notifySubscribersForm.notifySMSSubscribersNow.state.value == true) {
                            maintenanceNotifyPreferencesResult.putOpt(
                                "mnp_2",
                                model.notifySubscribersForm.notifySMSSubscribersNow.state.value
                            )
                        }
                        if (model.notifySubscribersForm.notifySMSSubscribersWhenMaintenanceStarts.state.value == true) {
                            maintenanceNotifyPreferencesResult.putOpt(
                                "mnp_12",
                                model.notifySubscribersForm.notifySMSSubscribersWhenMaintenanceStarts.state.value
                            )
                        }
                        if (model.notifySubscribersForm.notifySMSSubscribersWhenMaintenanceEnds.state.value == true) {
                            maintenanceNotifyPreferencesResult.putOpt(
                                "mnp_22",
                                model.notifySubscribersForm.notifySMSSubscribersWhenMaintenanceEnds.state.value
                            )
                        }
                        if (model.notifySubscribersForm.notifySMSSubscribers1Hour.state.value == true) {
                            maintenanceNotifyPreferencesResult.putOpt(
                                "mnp_32",
                                model.notifySubscribersForm.notifySMSSubscribers1Hour.state.value
                            )
                        }
                        if (model.notifySubscribersForm.notifySMSSubscribers24Hours.state.value == true) {
                            maintenanceNotifyPreferencesResult.putOpt(
                                "mnp_42",
                                model.notifySubscribersForm.notifySMSSubscribers24Hours.state.value
                            )
                        }
                        // put returns the same JSONObject, so the body sent is the text
                        // {"maintenance_notify_pref":{...}}. The target is notify_subscribers_url
                        // filled with the status page id and incidentId.
                        val responseCall = model.remoteDataSource.getPutResponseString(
                            maintenanceNotifyPreferencesArguments.put(
                                "maintenance_notify_pref",
                                maintenanceNotifyPreferencesResult
                            ).toString(),
                            String.format(
                                model.context.getString(R.string.notify_subscribers_url),
                                getDefaultStatusPageId(),
                                incidentId
                            )
                        )
                        // NotifySubscribersCallback handles the reply with the same action,
                        // navController and isFromDetailScreen.
                        responseCall.enqueue(
                            NotifySubscribersCallback(
                                model,
                                action,
                                navController,
                                isFromDetailScreen
                            )
                        )
                    } catch (e: Exception) {
                        // A failure while building or enqueuing is reported as step 19, and the
                        // exception itself is not passed on.
                        model.viewModelScope.launch {
                            validateNewUpdateStep(model, 19)
                        }
                    }
                } else {
                    // Offline, no request is made and step 21 is reported.
                    model.viewModelScope.launch {
                        validateNewUpdateStep(model, 21)
                    }
                }
            }
        }
    }
}
