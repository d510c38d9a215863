/*
 * Sends one affected component's edited start and end times to the server as a JSON PUT.
 * runStartup launches runValidate on the IO dispatcher in the view model's scope. runValidate
 * reads the edit form dates from the model at call time, builds the body and the URL, and enqueues
 * the call with AffectedComponentUpdateCallback, which gets the shared action flag. If the device
 * is offline, or if building the request throws, the loader is hidden here: offline it then
 * launches IncidentsViewModelValidate with 9, and on an error it shows a toast.
 */
package com.zoho.mestatusiq.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds the view model, the component being edited and the flag passed on to the callback; it
 * keeps no state of its own.
 */
class IncidentsViewModelAffCompUpdateAction(
    private val model: IncidentsViewModel,
    private val components: IncidentAffectedComponents,
    private val action: MutableState<Boolean>,
) {

    fun runStartup() {
        // The coroutine body lives in a generated suspend lambda class
        model.viewModelScope.launch(
            block = { withContext(Dispatchers.IO) { runValidate() } },
        )
    }

    fun runValidate() {
        val application = model.context
        val context = model.context

        if (isConnectedToInternet(application)) {
            try {
                val jsonObject = JSONObject()
                // One formatter with a fixed 24-hour pattern and a US locale serves both dates, so
                // the text does not change with device settings.
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                // A missing date is sent as the text "null"
                jsonObject.putOpt(
                    "new_start_time",
                    model.editAffComponentForm.startDate.state.value?.let {
                        simpleDateFormat.format(
                            it,
                        )
                    }.toString(),
                )
                jsonObject.putOpt(
                    "new_end_time",
                    model.editAffComponentForm.endDate.state.value?.let {
                        simpleDateFormat.format(
                            it,
                        )
                    }.toString(),
                )
                // The stored startTimeMillis is sent as a raw number next to the two formatted new
                // times.
                jsonObject.putOpt("start_time", components.startTimeMillis)

                // The URL template is filled with the default status page id and then the
                // component id; enqueue returns at once and the result reaches the callback.
                model.remoteDataSource.getPutResponseString(
                    jsonObject.toString(),
                    java.lang.String.format(
                        context.getString(R.string.edit_affected_components_url),
                        getDefaultStatusPageId(),
                        components.componentId,
                    ),
                )
                    .enqueue(AffectedComponentUpdateCallback(model, action))
            } catch (e: Exception) {
                // The loader is hidden here because no callback will run for a request that was
                // never sent.
                model.hideLoader()
                showToast(context, 
                    context.getString(R.string.some_error),
                )
            }
        } else {
            // Offline, the loader is cleared before the validation step is launched with the value
            // 9.
            model.hideLoader()
            model.viewModelScope.launch(
                block = { IncidentsViewModelValidate(model, 9).invoke() },
            )
        }
    }
}
