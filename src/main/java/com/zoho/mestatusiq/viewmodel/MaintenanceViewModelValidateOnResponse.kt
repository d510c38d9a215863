/*
 * Shows a JSON response's "message" field as a toast; classId 2 reads it with getString, every
 * other classId with get and then toString.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.util.showToast
import org.json.JSONObject

internal suspend fun maintenanceViewModelValidateOnResponse(viewModel: MaintenanceViewModel, jsonResponse: JSONObject, classId: Int) {
    when (classId) {
        2 -> {
            showToast(viewModel.context, jsonResponse.getString("message"))
        }
        else -> {
            showToast(viewModel.context, jsonResponse["message"].toString())
        }
    }
}
