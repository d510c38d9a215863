/*
 * Starts one of two list fetches for a status page, chosen by classId. Both fill a URL resource
 * with statusPageId and enqueue the request asynchronously. classId 0 fetches ongoing maintenance
 * for MaintenanceViewModelOngoingListCallback. Any other value fetches scheduled maintenance for
 * MaintenanceDeleteUpdateCallback with classId 1.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.R

internal class OngoingListDeferredAction(
    private val model: MaintenanceViewModel,
    private val statusPageId: String,
    private val classId: Int = 0,
) {
    suspend fun execute() {
        when (classId) {
            0 -> {
                model.remoteDataSource.getResponseString(
                    String.format(
                        model.context.getString(R.string.ongoing_maintenance),
                        statusPageId
                    )
                ).enqueue(MaintenanceViewModelOngoingListCallback(model, 0))
            }

            else -> {
                // Only this branch catches exceptions thrown while building or enqueuing the
                // request; they are printed, and the caller sees no error.
                try {
                    model.remoteDataSource.getResponseString(
                        String.format(
                            model.context.getString(R.string.scheduled_maintenance_url),
                            statusPageId
                        )
                    ).enqueue(MaintenanceDeleteUpdateCallback(model, 1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
