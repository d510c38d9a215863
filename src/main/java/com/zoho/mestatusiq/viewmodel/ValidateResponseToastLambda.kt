/*
 * Shows the response JSON's "message" field as a toast through the view model's context.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.util.showToast
import org.json.JSONObject

class ValidateResponseToastLambda(
    private val model: IncidentsViewModel,
    private val json: JSONObject,
    private val classId: Int,
) {
    fun run() {
        when (classId) {
            0 -> {
                // get with toString accepts any value type, and both branches throw JSONException
                // if "message" is absent.
                showToast(model.context, json.get("message").toString())
            }

            else -> {
                showToast(model.context, json.getString("message"))
            }
        }
    }
}
