package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import coil.`RealImageLoader$execute$2`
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
import org.jsoup.parser.TokenData

/**
 * Edits the time window of one affected component through the incidents model and reports the
 * outcome through the action state.
 */
class IncidentsViewModelAffCompUpdateAction(
    private val model: IncidentsViewModel,
    private val components: IncidentAffectedComponents,
    private val action: MutableState<Any?>,
) {

    fun runStartup() {
        // The coroutine body lives in a generated suspend lambda class
        model.viewModelScope.launch(
            block = `RealImageLoader$execute$2`(model, components, action, null, 17) as suspend CoroutineScope.() -> Unit,
        )
    }

    /**
     * Failures thrown while building or enqueuing the request hide the loader and show a generic
     * error toast. The result of the call itself goes to the enqueued callback.
     */
    fun runValidate() {
        val application = model.context
        val context = model.context

        if (application.isConnectedToInternet()) {
            try {
                val jsonObject = JSONObject()
                // The text follows the device locale, so the digits are not always ASCII.
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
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
                // The component's recorded start time is sent along with the requested new times.
                jsonObject.putOpt("start_time", components.startTimeMillis)

                // The format arguments must stay in placeholder order: status page id, then
                // component id.
                model.remoteDataSource.getPutResponseString(
                    jsonObject.toString(),
                    java.lang.String.format(
                        context.getString(R.string.edit_affected_components_url),
                        getDefaultStatusPageId(),
                        components.componentId,
                    ),
                )
                    .enqueue(TokenData(4, model, action))
            } catch (e: Exception) {
                model.hideLoader()
                context.showToast(
                    context.getString(R.string.some_error),
                )
            }
        } else {
            // The loader is hidden before the offline handler runs, so it never stays on screen.
            model.hideLoader()
            model.viewModelScope.launch(
                block = `IncidentsViewModel$validate$2`(
                    model,
                    null,
                    9,
                ) as suspend CoroutineScope.() -> Unit,
            )
        }
    }
}
