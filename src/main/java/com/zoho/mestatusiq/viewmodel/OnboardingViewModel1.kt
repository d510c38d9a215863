/*
 * Maps an integer task code to one onboarding step: reading the logged-in state, clearing local
 * database tables, replacing the stored status page licence, or emitting a result into logoutFlow
 * or isValidUserFlow. Many codes only switch to Dispatchers.IO for database work or
 * Dispatchers.Main for emits and toasts. They then call this function again with a code that acts
 * directly.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$SUCCESS`
import com.zoho.mestatusiq.util.clearDB
import com.zoho.mestatusiq.util.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs one of the onboarding coroutine tasks; [i] selects the task.
// Even-numbered tasks switch dispatcher and run the preceding task there.
suspend fun OnboardingViewModel.runOnboardingTask(
    i: Int
) {
    // Each wrapper code recurses into a code that calls no withContext, so dispatcher nesting is
    // never more than one level deep.
    when (i) {
        0 -> {
            // Each value from readLoggedInState overwrites isLoggedIn, and this branch returns
            // only when that flow completes.
            repository.readLoggedInState()
                .collect { boolean3 ->
                    isLoggedIn = boolean3
                }
        }
        1, 5 -> {
            // clearDB runs before the DAO's deleteAllTables, and both run on the caller's
            // dispatcher. For example, code 6 switches to IO and then runs code 5 here.
            clearDB(appDatabase)
            appDatabase.appDao().deleteAllTables()
        }
        2 -> {
            withContext(Dispatchers.IO) {
                runOnboardingTask(1)
            }
        }
        3, 7 -> {
            // Emits a success with a null payload before the toast is shown. Code 4 or 8 runs this
            // on Main.
            logoutFlow.emit(
                `LoadingStateForUserValidation$SUCCESS`(
                    null
                )
            )
            showToast(context, R.string.logout_success)
        }
        4 -> {
            withContext(Dispatchers.Main) {
                runOnboardingTask(3)
            }
        }
        6 -> {
            withContext(Dispatchers.IO) {
                runOnboardingTask(5)
            }
        }
        8 -> {
            withContext(Dispatchers.Main) {
                runOnboardingTask(7)
            }
        }
        9 -> {
            // Deleting first makes statusPageLicenses replace the stored licence rows rather than
            // add to them.
            appDatabase.appDao().deleteStatusPageLicence()
            appDatabase.appDao().insertStatusPageLicence(statusPageLicenses)
        }
        10 -> {
            withContext(Dispatchers.IO) {
                runOnboardingTask(9)
            }
        }
        11, 16, 18 -> {
            // Reports a valid user with the string "true". Codes 12, 17 and 19 are the Main
            // wrappers for 11, 16 and 18.
            isValidUserFlow.emit(
                LoadingStateForChecking.SUCCESS(
                    "true"
                )
            )
        }
        12 -> {
            withContext(Dispatchers.Main) {
                runOnboardingTask(11)
            }
        }
        13 -> {
            withContext(Dispatchers.IO) {
                // Unlike the other IO wrappers, this branch runs ResetValue with this view model
                // and 1 instead of recursing.
                ResetValue(this@runOnboardingTask, 1).run()
            }
        }
        14, 20, 22, 24 -> {
            // Codes 15, 21, 23 and 25 each run one of these invalid-user codes on Main.
            isValidUserFlow.emit(
                LoadingStateForChecking.FAILURE(
                    context.getString(R.string.invalid_user)
                )
            )
        }
        15 -> {
            withContext(Dispatchers.Main) {
                runOnboardingTask(14)
            }
        }
        17 -> {
            withContext(Dispatchers.Main) {
                runOnboardingTask(16)
            }
        }
        19 -> {
            withContext(Dispatchers.Main) {
                runOnboardingTask(18)
            }
        }
        21 -> {
            withContext(Dispatchers.Main) {
                runOnboardingTask(20)
            }
        }
        23 -> {
            withContext(Dispatchers.Main) {
                runOnboardingTask(22)
            }
        }
        25 -> {
            withContext(Dispatchers.Main) {
                runOnboardingTask(24)
            }
        }
        26 -> {
            // Reports login_failure rather than invalid_user, and code 27 runs this on Main.
            isValidUserFlow.emit(
                LoadingStateForChecking.FAILURE(
                    context.getString(R.string.login_failure)
                )
            )
        }
        27 -> {
            withContext(Dispatchers.Main) {
                runOnboardingTask(26)
            }
        }
        28 -> {
            isValidUserFlow.emit(
                LoadingStateForChecking.FAILURE(
                    context.getString(R.string.no_internet)
                )
            )
        }
        else -> {
            // Any code not listed, such as 29 or -1, reports the no-internet failure on Main
            // through code 28.
            withContext(Dispatchers.Main) {
                runOnboardingTask(28)
            }
        }
    }
}
