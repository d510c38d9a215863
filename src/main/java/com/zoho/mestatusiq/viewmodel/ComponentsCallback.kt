/*
 * Parses the component list response into two model lists: groupedElements gets one header per
 * group or standalone component, and components gets every component flattened, each tagged with
 * its group's ID and name. Both lists are cleared and rebuilt in place on each successful
 * response. A snapshot of the parsed components is then handed to loadComponentDetails. A missing
 * resource list leads to hideLoader, a parse exception to onComponentsParseError, a failed status
 * or empty body to DetailsResponseHandler, and a transport failure to validateFailure, each
 * launched in the model's viewModelScope.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.composeformlibrary.fields.GroupedFields
import com.zoho.mestatusiq.data.Components
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ComponentsCallback(private val model: IncidentsViewModel) : Callback<String> {
    override fun onFailure(call: Call<String>, t: Throwable) {
        model.viewModelScope.launch {
            validateFailure(model = model, t = t)
        }
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        // These are the model's own lists, so the clear and add calls below change the model's
        // state directly.
        val groupedElements = model.groupedElements
        val components = model.components
        // Only a 2xx status with a non-null body is parsed; every other case goes to the handler
        // in the else branch.
        if (response.raw().isSuccessful && response.body() != null) {
            try {
                // Malformed JSON throws here and ends in the catch branch. Missing "data" or
                // "resource_list" gives null instead of throwing, which leads to the hideLoader
                // branch.
                val jsonObject = JSONObject(response.body()!!)
                val dataObject = jsonObject.optJSONObject("data")
                val resourceArray = dataObject?.optJSONArray("resource_list")

                // The lists are cleared before the null check, so a response without resource_list
                // still empties the lists it had before.
                components.clear()
                groupedElements.clear()
                if (resourceArray != null) {
                    for (i in 0..<resourceArray.length()) {
                        val resourceObject = resourceArray.getJSONObject(i)
                        // A missing or non-boolean is_group throws. The loop then stops, and the
                        // lists keep only the entries parsed before that item.
                        val isGroup = resourceObject.getBoolean("is_group")

                        if (isGroup) {
                            val groupID = resourceObject.getString("componentgroup_id")
                            val groupName = resourceObject.getString("componentgroup_display_name")
                            val componentsArray =
                                resourceObject.optJSONArray("componentgroup_components")

                            // Groups without components are skipped entirely
                            if (componentsArray == null || componentsArray.length() <= 0) {
                                continue

                            }
                            // The header with true is added only after the group is found to have
                            // children, so no empty headers reach groupedElements.
                            val groupField = GroupedFields(groupID, groupName, true)
                            groupedElements.add(groupField)


                            // Example: group "g1" with two children gives one GroupedFields("g1",
                            // name, true) and two Components, both with componentGroupID "g1" and
                            // isGroup true.
                            for (j in 0..<componentsArray.length()) {
                                val componentObject = componentsArray.getJSONObject(j)
                                val componentId = componentObject.getString("component_id")
                                val componentName = componentObject.getString("display_name")
                                val component = Components(
                                    componentGroupID = groupID,
                                    componentGroupDisplayName = groupName,
                                    componentID = componentId,
                                    displayName = componentName,
                                    isGroup = true,
                                    isChecked = false
                                )
                                components.add(component)
                            }
                        } else {
                            // The header uses the component's own ID and name with false, so
                            // groupedElements mixes group IDs and component IDs.
                            val componentId = resourceObject.getString("component_id")
                            val componentName = resourceObject.getString("display_name")
                            val singleComponent = GroupedFields(
                                componentId,
                                componentName,
                                false,
                            )
                            groupedElements.add(singleComponent)
                            // A standalone component acts as its own group
                            val component = Components(
                                componentID = componentId,
                                displayName = componentName,
                                isChecked = false,
                                isGroup = false,
                                componentGroupID = componentId,
                                componentGroupDisplayName = componentName
                            )
                            components.add(component)
                        }
                    }
                    // toList makes a copy, so the launched coroutine does not see any later clear
                    // or add on components.
                    val parsed = components.toList()
                    model.viewModelScope.launch {
                        loadComponentDetails(model = model, components = parsed)
                    }

                } else {
                    model.viewModelScope.launch {
                        hideLoader(model = model)
                    }

                }
            } catch (e: Exception) {
                // Any exception ends up here, not only JSON errors, and the lists may already be
                // partly filled.
                model.viewModelScope.launch {
                    onComponentsParseError(e = e, model = model)

                }
            }
        } else {
            model.viewModelScope.launch {
                // Failure handling is switched to Dispatchers.Main by the OnMain variant.
                DetailsResponseHandler(model, response).onComponentsResponseFailureOnMain()
            }
        }
    }
}
