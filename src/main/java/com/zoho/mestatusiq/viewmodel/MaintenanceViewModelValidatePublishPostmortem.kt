/*
 * Wraps subscriber-notification validation for a maintenance postmortem in three suspend entry
 * points, each moving the work onto the IO dispatcher and suspending the caller until it finishes.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun validatePublishPostmortemFirst(
    model: MaintenanceViewModel,
    incidentId: String,
    isPublished: Boolean,
    newUpdateAction: MutableState<Boolean>,
    navController: NavHostController
) {
    withContext(Dispatchers.IO) {
        // Passes the published flag ahead of the incident id, the reverse of the order used by the
        // second variant.
        validateNotifySubscribers(
            model,
            isPublished,
            incidentId,
            newUpdateAction,
            navController
        )
    }
}

suspend fun validatePublishPostmortemSecond(
    model: MaintenanceViewModel,
    incidentId: String,
    isPublished: Boolean,
    newUpdateAction: MutableState<Boolean>,
    navController: NavHostController
) {
    withContext(Dispatchers.IO) {
        // Same body as the first variant except that the incident id comes before the published
        // flag.
        validateNotifySubscribers(
            model,
            incidentId,
            isPublished,
            newUpdateAction,
            navController
        )
    }
}

suspend fun validatePublishPostmortemThird(
    model: MaintenanceViewModel,
    incidentId: String,
    isPublished: Boolean,
    newUpdateAction: MutableState<Boolean>,
    navController: NavHostController
) {
    withContext(Dispatchers.IO) {
        // Calls validateNotifySubscribersThird instead, keeping the id-first argument order.
        validateNotifySubscribersThird(
            model,
            incidentId,
            isPublished,
            newUpdateAction,
            navController
        )
    }
}
