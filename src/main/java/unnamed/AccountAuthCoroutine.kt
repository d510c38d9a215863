/*
 * Builds auth details for one account when invoked with a CoroutineScope. It finds the stored user
 * whose zuid matches, gets a token while holding the client's token semaphore, then packs the
 * formatted header, a location-dependent domain, an optional zaaid parameter and the zuid into an
 * AccountAuthResult. The token comes from a dispatched action if that reports OK with a non-blank
 * token, otherwise from a TokenFetchTask limited by a timeout. The previously current user is put
 * back afterwards. A blank zuid, demo mode, a missing user or token, or any exception (which is
 * logged) all give null.
 */
package unnamed

import android.util.Log
import com.zoho.accounts.zohoaccounts.UserData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class AccountAuthCoroutine(
  private val mZuid: String,
  /** Shared auth client; its token semaphore guards the token call. */
  private val authClient: IAMCore,
  private val zaaIdValue: String,
  private val useZaaidPrefix: Boolean,
) : suspend (CoroutineScope) -> AccountAuthResult? {
  override suspend fun invoke(scope: CoroutineScope): AccountAuthResult? {
    if (mZuid.isBlank()) return null
    if (DemoModeManager.isDemoModeEnabled()) return null
    val result = runCatching auth@{
      val serviceProvider = ServiceProvider.getInstance(authClient.context)
      val user = serviceProvider.getUsers()?.firstOrNull { it?.zuid == mZuid } ?: return@auth null

      // Waits up to 15 seconds for a permit. On timeout or interruption, acquired is false and the
      // token call still runs, so the finally block releases only a permit this call actually
      // took.
      val acquired = try {
        authClient.tokenSemaphore.tryAcquire(TOKEN_LOCK_TIMEOUT_MS, TimeUnit.MILLISECONDS)
      } catch (e: InterruptedException) {
        false
      }
      val previousUser: UserData? = AccountsClient.currentUser
      val token = try {
        val authResponse =
          authClient.execute(
            ActionDispatcher(
              previousUser,
              user,
              serviceProvider,
              20,
            ),
          ) as AuthResponse?
        authResponse?.takeIf { it.status == AuthError.OK }?.token?.takeIf { tk -> !tk.isBlank() }
          ?: withTimeoutOrNull(
            TOKEN_FETCH_TIMEOUT_MS,
            TokenFetchTask(serviceProvider, user, authClient, null, 3),
          )
      } finally {
        // Switch back to the user that was current before the token call.
        if (previousUser != null && previousUser.zuid != user.zuid) {
          serviceProvider.setCurrentUser(previousUser)
        }
        if (acquired) authClient.tokenSemaphore.release()
      }
      // A null token covers both a failed dispatch and a fetch that timed out after 15 seconds.
      if (token == null) return@auth null

      val zuid = user.zuid ?: ""
      val authHeader = IAMCore.formatToken(token)
      val location = user.location ?: ""
      val baseUrl = DomainResolver.baseUrl(location)
      // Location cn gets a fixed domain. Any other location uses the transformed base URL, or the
      // plain base URL if transformUrl throws.
      val domain = if (location == "cn") {
        "https://www.cn-region.example"
      } else {
        runCatching { serviceProvider.transformUrl(user, baseUrl).toString() }.getOrNull() ?: baseUrl
      }
      // A blank zaaIdValue gives a null parameter. Otherwise a value such as 42 becomes zaaid=42
      // when useZaaidPrefix is set, and mc_zaaid=42 when it is not.
      val zaaIdParam = zaaIdValue.takeIf { !it.isBlank() }?.let {
        if (useZaaidPrefix) "zaaid=$it" else "mc_zaaid=$it"
      }
      AccountAuthResult(authHeader, domain, zaaIdParam, zuid)
    }
    result.exceptionOrNull()?.let { Log.e("iAM", "accountAuth for $mZuid failed", it) }
    return result.getOrNull()
  }

  private companion object {
    const val TOKEN_LOCK_TIMEOUT_MS = 15000L
    const val TOKEN_FETCH_TIMEOUT_MS = 15000L
  }
}
