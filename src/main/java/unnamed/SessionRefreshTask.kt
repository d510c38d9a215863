/*
 * Kind 0 logs the account out. Any other kind refreshes the current user's session and, on
 * success, passes the stored user data to the account manager.
 */
package unnamed

import com.zoho.accounts.zohoaccounts.UserData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SessionRefreshTask(
    private val kind: Int,
    private val dataSource: AccountSwitcher,
) {

    suspend operator fun invoke() {
        when (kind) {
            0 -> dataSource.setLoggedOut()
            else -> {
                // Turns the callback-based refreshSession into a suspend call. With no current
                // user it resumes at once with false, so no user data is reloaded.
                val success = suspendCoroutine<Boolean> { cont ->
                    val client = dataSource.getAccountManager() as AccountsClient
                    val current = AccountsClient.currentUser
                    if (current != null)
                        client.refreshSession(true, current) { result ->
                            cont.resume(result as Boolean)
                        }
                    else
                        cont.resume(false)
                }
                if (success) {
                    val provider = dataSource.getAccountManager()
                    val userSettings = dataSource.prefs
                    // Reads the stored "userData" JSON, maps it to UserData, and then passes it to
                    // accept.
                    val json = userSettings.getJsonPref("userData", null)
                    provider.accept(JsonMapper().fromJson(json, UserData::class.java))
                }
            }
        }
    }
}
