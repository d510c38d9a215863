/*
 * Runs once a user has been added. It asks MainViewModel to reinitialise data for the account
 * switch and passes it a MoreScreenLambda21 callback, which starts MainActivity in a cleared task.
 */
package com.zoho.mestatusiq.screen

import androidx.appcompat.app.AppCompatActivity
import com.zoho.mestatusiq.viewmodel.MainViewModel

class MoreScreenLambda18 : Function0<Unit> {
    private val model: MainViewModel
    private val activity: AppCompatActivity
    private val classId: Int

    constructor(model: MainViewModel, activity: AppCompatActivity, classId: Int) {
        this.classId = classId
        this.model = model
        this.activity = activity
    }

    override fun invoke() {
        // classId 0 passes id 0 to MoreScreenLambda21 and any other value passes id 1;
        // MoreScreenLambda21 does the same thing for both.
        when (classId) {
            0 -> model.reinitDataOnAccountSwitch(MoreScreenLambda21(activity, 0))
            else -> model.reinitDataOnAccountSwitch(MoreScreenLambda21(activity, 1))
        }
    }
}
