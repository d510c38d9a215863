/*
 * Runs one step of the user validation or logout flow, chosen by an integer code; several codes
 * only switch dispatcher and rerun another code. The chains are: 0 emits START on Main via 5, 2
 * emits logout SUCCESS on Main via 1, 4 clears the database on IO via 3, 7 emits the login failure
 * on Main via 6, and any unmatched code records a validation event and emits LOADING on IO via 8.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$SUCCESS`
import com.zoho.mestatusiq.util.clearDB

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Single steps of the onboarding reset and validation flows; classId selects the step to run.
class ResetValueInner (private val model: OnboardingViewModel, private val classId: Int) {

    suspend fun run() {

        when(classId) {
            0 -> {
                withContext(Dispatchers.Main) { ResetValueInner(model, 5).run() }
            }

            1 -> {
                // Emit is a suspending call, so these branches must run inside a coroutine, such
                // as the one ResetValue code 0 launches.
                model.logoutFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
            }

            2 -> {
                withContext(Dispatchers.Main) { ResetValueInner(model, 1).run() }
            }

            3 ->  {
                val appDatabase = model.appDatabase
                // Runs clearDB first and then the DAO's deleteAllTables, on whichever dispatcher
                // the caller is using.
                clearDB(appDatabase)
                appDatabase.appDao().deleteAllTables()
            }

            4 -> {
                withContext(Dispatchers.IO) { ResetValueInner(model, 3).run() }
            }

            5 -> {
                model.isValidUserFlow.emit(LoadingStateForChecking.START())
            }

            6 -> {
                model.isValidUserFlow.emit(LoadingStateForChecking.FAILURE(model.context.getString(R.string.login_failure)))
            }

            7 -> {
                withContext(Dispatchers.Main) { ResetValueInner(model,6).run() }
            }
            8 -> {
                AppticsEvents.addEvent("Validating_User-USER_LIFE_CYCLE", null)
                AppticsLogs.writeLog("Event : Validating_User-USER_LIFE_CYCLE")
                model.isValidUserFlow.emit(LoadingStateForChecking.LOADING())
            }

            else -> {
                withContext(Dispatchers.IO) { ResetValueInner(model, 8).run() }
            }
        }
    }
}
