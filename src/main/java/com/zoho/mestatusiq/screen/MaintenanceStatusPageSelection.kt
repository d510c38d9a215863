/*
 * Handles picking another status page on the maintenance screen. It shows the page's name, records
 * an analytics event and log line, closes the dropdown and bottom sheet, saves the page id and
 * subdomain as defaults, and clears the selected item. When online, it reloads components and the
 * maintenance list. When offline, it only sets loading to false.
 */
package com.zoho.mestatusiq.screen

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import com.zoho.mestatusiq.util.setDefaultStatusPageSubDomain
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

import kotlinx.coroutines.launch

internal class MaintenanceStatusPageSelection(
    private val licence: StatusPageLicence,
    private val model: MaintenanceViewModel,
    private val context: Context,
    private val selectedText: MutableState<String?>,
    private val expanded: MutableState<Boolean>,
    private val modalBottomSheetState: MutableState<Boolean>,
) : () -> Unit {
    public override operator fun invoke() {
        selectedText.value =
            licence.statusPageDisplayName
        AppticsEvents.addEvent("Changed_Status_Page", null)
        AppticsLogs.writeLog("Event : Changed_Status_Page")
        expanded.value = false
        modalBottomSheetState.value = false
        val selectedStatusPageId = licence.statusPageId
        setDefaultStatusPageId(selectedStatusPageId)
        setDefaultStatusPageSubDomain(licence.subDomainUrl)
        // Signals the view model that any create form should be reset for the new page.
        model.toResetCreateForm.value = true
        // Clear the selected item when the status page changes
        model.incidentItem = Incidents()
        // The selection is cleared with an empty `Incidents` in both the property and its flow,
        // keeping the two in step.
        model.incidentItemFlow.value = Incidents()
        if (isConnectedToInternet(context)) {
            model.getComponents()
            // `emit` suspends, so it is launched in the view model's scope, and `invoke` does not
            // wait for it.
            model.viewModelScope.launch {
                model.isLoading.emit(true)
            }
            // Fetches the maintenance list for the id just saved as default. The completion
            // callback is a no-op.
            model.getMaintenanceList(selectedStatusPageId, IncidentsDismissAction())
        } else {
            // Offline, no request is sent, and loading is set to false.
            model.viewModelScope.launch {
                model.isLoading.emit(false)
            }
        }
    }
}
