/*
 * Builds and sends the request that changes an affected component's start and end times, reading
 * the new times from the view model's edit form. Invoking with classId 0 only starts a copy of
 * this object with classId 1 in viewModelScope and returns at once. Any other classId checks
 * connectivity, builds a JSON body and enqueues a PUT, whose result ValidateAffCompUpdateCallback
 * handles with classId 0.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ValidateAffCompUpdateLambda(
    private val viewModel: MaintenanceViewModel,
    private val components: IncidentAffectedComponents,
    private val action: MutableState<Boolean>,
    private val classId: Int
) {
    suspend operator fun invoke() {
        when (classId) {
            // The relaunch detaches the work from the caller's coroutine, so the caller resumes
            // without waiting and the work lasts as long as viewModelScope.
            0 -> viewModel.viewModelScope.launch {
                ValidateAffCompUpdateLambda(
                    viewModel,
                    components,
                    action,
                    1
                )()
            }

            else -> {
                val viewModel = viewModel
                val action = action
                if (isConnectedToInternet(viewModel.context)) {
                    try {
                        val startAndEndTime = JSONObject()
                        // Locale.US keeps digits and separators fixed whatever the device locale.
                        // The pattern yields zero-padded, 24-hour fields: four-digit year, month
                        // and day joined by dashes, a space, then hours, minutes and seconds
                        // joined by colons.
                        val simpleDateFormat =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                        if (viewModel.editAffComponentForm.startDate.state?.value != null) {
                            startAndEndTime.putOpt(
                                "new_start_time",
                                simpleDateFormat.format(
                                    viewModel.editAffComponentForm.startDate.state?.value as Date
                                )
                            )
                        } else {
                            // An unset date is sent as the four-letter string "null", not as JSON
                            // null, so the body holds "new_start_time":"null".
                            startAndEndTime.putOpt(
                                "new_start_time",
                                "null"
                            )
                        }
                        if (viewModel.editAffComponentForm.endDate.state?.value != null) {
                            startAndEndTime.putOpt(
                                "new_end_time",
                                simpleDateFormat.format(
                                    viewModel.editAffComponentForm.endDate.state?.value as Date
                                )
                            )
                        } else {
                            startAndEndTime.putOpt(
                                "new_end_time",
                                "null"
                            )
                        }
                        // The component's current start time is sent in milliseconds as
                        // "start_time", alongside the two formatted new times.
                        startAndEndTime.putOpt("start_time", components.startTimeMillis)
                        // The URL comes from a format resource filled with the default status page
                        // id first and the component id second, so the resource's placeholders
                        // must take them in that order.
                        val call =
                            viewModel.remoteDataSource.getPutResponseString(
                                startAndEndTime.toString(),
                                String.format(
                                    viewModel.context.getString(R.string.edit_affected_components_url),
                                    getDefaultStatusPageId(),
                                    components.componentId
                                )
                            )
                        // enqueue returns at once, and the response is handled later by the
                        // callback, which resets action and starts the refreshes.
                        call.enqueue(ValidateAffCompUpdateCallback(viewModel, action, 0))
                    } catch (e: Exception) {
                        viewModel.hideLoader()
                        showToast(viewModel.context, viewModel.context.getString(R.string.some_error))
                    }
                } else {
                    // When offline nothing is sent; the loader is hidden and validateWork runs
                    // with 8.
                    viewModel.hideLoader()
                    viewModel.viewModelScope.launch { validateWork(viewModel, null, 8) }
                }
            }
        }
    }
}
