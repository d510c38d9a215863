/*
 * Hides the model's loader and then recreates the activity. Both classId branches run the same two
 * steps in the same order, so classId never changes the outcome.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class MaintenanceScreenLambda6(
    private val model: MaintenanceViewModel,
    private val activity: Activity,
    private val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                model.hideLoader()
                activity.recreate()
            }
            else -> {
                model.hideLoader()
                activity.recreate()
            }
        }
    }
}
