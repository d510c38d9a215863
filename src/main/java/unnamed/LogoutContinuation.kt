/*
 * Logs the current account out through the accounts client, bridging each callback-based
 * logoutUser call into this suspend function with suspendCoroutine. Up to three logout attempts
 * run in turn. The first success logs an analytics event and returns the result of finishLogout.
 * If every attempt fails, the function launches a background job, removes the user's stored data
 * and notifies logoutHandler.
 */
package unnamed

import com.zoho.accounts.zohoaccounts.UserData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun AccountSwitcher.logout(clearSession: Boolean, keepOrg: Boolean): LogoutResult {
    accountsClient()
    val currentUser: UserData? = AccountsClient.currentUser
    // The ids are read before any logout call. This lets finishLogout still receive them after the
    // session is gone. When there is no current user, zuid falls back to the stored value.
    val zuid = currentUser?.zuid ?: prefs.getZuid()
    val zoid = prefs.getZoid()
    val orgId: String = prefs.store.getString("org_id", "")

    // With an empty zuid there is no user to prepare, so this step is skipped.
    if (zuid.length > 0) {
        userStore.prepareLogout(zuid)
    }

    if (!clearSession) {
        // A null user resumes with false, so control falls through to the background attempt
        // below.
        val loggedOut = suspendCoroutine<Boolean> { cont ->
            val client = accountsClient() as AccountsClient
            val user = AccountsClient.currentUser
            if (user != null) {
                client.logoutUser(true, user) { isLoggedOut -> cont.resume(isLoggedOut) }
            } else {
                cont.resume(false)
            }
        }
        if (loggedOut) {
            AnalyticsTracker.logEvent("Logged_Out_Successfully-USER_LIFE_CYCLE", null)
            Logger3.debug("Event : " + "Logged_Out_Successfully-USER_LIFE_CYCLE")
            return finishLogout(zuid, zoid, orgId, keepOrg)
        }
    }

    accountsClient()
    val userData = AccountsClient.currentUser
    // With no current user there is nothing left to log out, so this counts as done.
    if (userData == null) {
        return finishLogout(zuid, zoid, orgId, keepOrg)
    }
    // The continuation is handed to TaskCoordinatorCallback, so that callback decides when this
    // suspension resumes.
    val loggedOutInBackground = suspendCoroutine<Boolean> { cont ->
        val callback = TaskCoordinatorCallback(cont)
        val client = accountsClient() as AccountsClient
        AppScopes.global.launch {
            client.logoutUser(true, userData, callback)
        }
    }
    if (loggedOutInBackground) {
        AnalyticsTracker.logEvent("Logged_Out_Successfully-USER_LIFE_CYCLE", null)
        Logger3.debug("Event : " + "Logged_Out_Successfully-USER_LIFE_CYCLE")
        return finishLogout(zuid, zoid, orgId, keepOrg)
    }

    if (clearSession) {
        val loggedOutAgain = suspendCoroutine<Boolean> { cont ->
            val client = accountsClient() as AccountsClient
            val user = AccountsClient.currentUser
            if (user != null) {
                client.logoutUser(true, user) { isLoggedOut -> cont.resume(isLoggedOut) }
            }
        }
        if (loggedOutAgain) {
            AnalyticsTracker.logEvent("Logged_Out_Successfully-USER_LIFE_CYCLE", null)
            Logger3.debug("Event : " + "Logged_Out_Successfully-USER_LIFE_CYCLE")
            return finishLogout(zuid, zoid, orgId, keepOrg)
        }
    }

    CoroutineScope(Dispatchers.IO).launch(block = ModelLoadLambda(zoid, orgId, null, 0))
    val users = accountsClient().getUsers()
    // If other accounts remain, only this zuid is removed. A null or empty list wipes the whole
    // store.
    if (users != null && users.isNotEmpty()) {
        if (zuid.length > 0) {
            userStore.storage.removeUser(zuid)
        }
    } else {
        userStore.clearAll()
    }
    logoutHandler.onLoggedOut()
    return LogoutResult.RETAINED
}
