/*
 * Handles picking another status page on the incidents screen. It shows the page's name, records
 * an analytics event and log line, closes the dropdown and bottom sheet, saves the page id and
 * subdomain as defaults, and clears the selected incident. When online, it reloads components and
 * the incident list for that page. When offline, it only sets the loading flag to false.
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
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

import kotlinx.coroutines.launch

internal class IncidentsStatusPageSelection(
    private val licence: StatusPageLicence,
    private val model: IncidentsViewModel,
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
        // Clear the selected incident when the status page changes
        model.incidentItem = Incidents()
        // Both the plain property and the flow are cleared, so readers of either see no incident
        // selected.
        model.incidentItemFlow.value = Incidents()
        if (isConnectedToInternet(context)) {
            model.getComponents()
            // `emit` suspends, so it runs in a coroutine in the view model's scope, and `invoke`
            // returns without waiting for it.
            model.viewModelScope.launch {
                model.isLoading.emit(true)
            }
            // Requests the list for the same id just saved as default. The completion callback
            // does nothing.
            model.getIncidentsList(selectedStatusPageId, IncidentsDismissAction())
        } else {
            // Offline, no request is made, and loading is set to false so no spinner stays shown.
            model.viewModelScope.launch {
                model.isLoading.emit(false)
            }
        }
    }
}
