/*
 * Maps an integer code to one onboarding action: 0 and any unmatched code launch a coroutine in
 * the view model's scope, while 1 requests the status-page license text when online.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.viewModelScope

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isConnectedToInternet

import kotlinx.coroutines.launch

// Entry points of the onboarding reset flow; classId selects the action to start.
class ResetValue (private val model: OnboardingViewModel, private val classId: Int) {

    fun run(): Any? {

        return when(classId) {
            0 -> {
                model.viewModelScope.launch {
                    ResetValueInner(model, 0).run()

                }
            }

            1 -> {
                model.apply {
                    // Offline, branch 1 does nothing; errors thrown while building or enqueuing
                    // the request become a failure event instead of propagating.
                    if (isConnectedToInternet(context)) {
                        try {
                            remoteDataSource.getResponseString(context.getString(R.string.statuspages_license))
                                .enqueue(StatusPageLicenseCallback(this, statusPageLicenses))
                        } catch (e : Exception){
                            e.printStackTrace()
                            sendEvent("Fetch_StatusPages_Failed-FAILURES", hashMapOf("Error" to e.message.toString()))
                        }
                    }
                }
                // Without this Unit, the branch would return the model from apply; the other
                // branches return the launched Job.
                Unit
            }

            else -> {
                model.viewModelScope.launch {
                    model.runOnboardingTask(13)
                }
            }
        }
    }
}
