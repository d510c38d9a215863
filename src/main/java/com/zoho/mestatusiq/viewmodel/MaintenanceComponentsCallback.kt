/*
 * Receives Retrofit String responses for two requests, chosen by kind. With kind 0 it parses a
 * component list into the view model's shared components and groupedElements lists, then launches
 * ReplaceComponentsAction and hides the loader. Parse errors, a missing list and failures are
 * passed to helper functions launched in the view model's scope. With any other kind it handles
 * the result of deleting an affected component. On success it reloads the details when online and
 * records an analytics event; otherwise it hides the loader and sends a failure event.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.composeformlibrary.fields.GroupedFields
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.util.isConnectedToInternet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.jvm.internal.Ref

// kind 0 loads the components, any other kind handles the deletion of an affected component
class MaintenanceComponentsCallback(
    private val model: MaintenanceViewModel,
    private val kind: Int
) : Callback<String> {

    /**
     * For kind 0, a failure goes to getOngoingListOnFailure with 3. For other kinds, the message
     * is sent as a failure event and deleteUpdate runs with 1.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        if (kind == 0) {
            model.viewModelScope.launch { getOngoingListOnFailure(model, t, null, 3) }
        } else {
            // t.message.toString() turns a null message into the text "null" instead of throwing.
            sendEvent("Delete_Affected_Component_Failed-FAILURES", hashMapOf("Error" to t.message.toString()))
            model.viewModelScope.launch { deleteUpdate(model, null, 1) }
        }
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (kind == 0) {
            val groupedElements = model.groupedElements
            val components = model.components
            // A successful status with a null body falls through to runComponentsOnMain at the
            // end, the same as a failed status.
            if (response.raw().isSuccessful) {
                response.body()?.let {
                    try {
                        // The body must be a JSON string, or the catch below runs. A missing data
                        // or resource_list leaves resourceList null.
                        val resourceList = JSONObject(it).optJSONObject("data")?.optJSONArray("resource_list")
                        // Both lists are cleared before parsing, so each response replaces the
                        // previous contents. With no resource_list they stay empty and only the
                        // loader is stopped.
                        components.clear()
                        groupedElements.clear()
                        if (resourceList != null) {
                            for (i in 0 until resourceList.length()) {
                                val resourceElement = resourceList.getJSONObject(i)
                                // getBoolean and getString throw when a key is absent. The whole
                                // response then goes to the catch, with the lists left partly
                                // filled.
                                if (resourceElement.getBoolean("is_group")) {
                                    val componentGroupId = resourceElement.getString("componentgroup_id")
                                    val componentGroupName = resourceElement.getString("componentgroup_display_name")
                                    val groupComponents = resourceElement.optJSONArray("componentgroup_components")
                                    // A group with no components adds neither a header nor any
                                    // rows.
                                    if (groupComponents != null && groupComponents.length() > 0) {
                                        // Each group is one GroupedFields entry flagged true. Each
                                        // of its components becomes a Components row that carries
                                        // the group's id and name first, then its own id and name.
                                        groupedElements.add(GroupedFields(componentGroupId, componentGroupName, true))
                                        for (j in 0 until groupComponents.length()) {
                                            val componentId = groupComponents.getJSONObject(j)
                                            val componentOrComponentGroupId = componentId.getString("component_id")
                                            val componentOrComponentGroupName = componentId.getString("display_name")
                                            components.add(
                                                Components(
                                                    componentGroupId,
                                                    componentGroupName,
                                                    componentOrComponentGroupId,
                                                    componentOrComponentGroupName,
                                                    true,
                                                    false
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    val componentOrComponentGroupId = resourceElement.getString("component_id")
                                    val componentOrComponentGroupName = resourceElement.getString("display_name")
                                    // A standalone component acts as its own group. For example,
                                    // component_id "c1" with display_name "API" gives
                                    // GroupedFields("c1", "API", false) and Components("c1",
                                    // "API", "c1", "API", false, false).
                                    groupedElements.add(GroupedFields(componentOrComponentGroupId, componentOrComponentGroupName, false))
                                    components.add(
                                        Components(
                                            componentOrComponentGroupId,
                                            componentOrComponentGroupName,
                                            componentOrComponentGroupId,
                                            componentOrComponentGroupName,
                                            false,
                                            false
                                        )
                                    )
                                }
                            }
                        } else {
                            model.viewModelScope.launch { stopLoader(model, null, 1) }
                            // Returning here skips ReplaceComponentsAction and hideLoader.
                            return
                        }
                        val nextId = Ref.IntRef()
                        // toList copies the rows, so the launched action works on a fixed list
                        // even if a later response clears components.
                        val parsed = components.toList()
                        // hideLoader runs only after execute returns, in the same coroutine. A
                        // fresh IntRef starting at 0 is passed to the action.
                        model.viewModelScope.launch { ReplaceComponentsAction(model, nextId, parsed, 0).execute(); model.hideLoader() }
                    } catch (e: Exception) {
                        model.viewModelScope.launch { maintenanceViewModelValidateOnFailure(model, e, 0) }
                    }
                    // Handling ends here for any non-null body, whether parsing succeeded or
                    // failed.
                    return
                }
            }
            // Reached for a failed status or a null body.
            model.viewModelScope.launch { runComponentsOnMain(response, model) }
        } else {
            if (response.raw().isSuccessful) {
                // When online, getDetails reloads the current incident and hides the loader
                // through its callback. When offline, deleteUpdate runs with 3 and the loader is
                // hidden at once.
                if (isConnectedToInternet(model.context)) {
                    model.getDetails(
                        model.incidentItem.incidentId.toString(),
                        model.incidentsStatus,
                        model.incidentItem.incidentBeganAt.toString(),
                        { model.hideLoader() }
                    )
                } else {
                    model.viewModelScope.launch { deleteUpdate(model, null, 3) }
                    model.hideLoader()
                }
                // deleteUpdate with 4 is launched on every successful delete, in addition to the
                // branch above.
                model.viewModelScope.launch { deleteUpdate(model, null, 4) }
                AppticsEvents.addEvent("Deleted_Affected_Component-MAINTENANCE_ACTIONS", null)
                AppticsLogs.writeLog("Event : " + "Deleted_Affected_Component-MAINTENANCE_ACTIONS")
            } else {
                model.hideLoader()
                model.viewModelScope.launch { deleteUpdate(model, null, 5) }
                // A missing error body becomes the text "null" in the event.
                sendEvent("Delete_Affected_Component_Failed-FAILURES", hashMapOf("Error" to response.errorBody()?.string().toString()))
            }
        }
    }
}
