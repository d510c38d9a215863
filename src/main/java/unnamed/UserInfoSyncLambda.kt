/*
 * Fetches account info for the signed-in user, stores identity, organization, timezone and role in
 * statusPage.prefs, and returns Loading(LoginResult) or an error state. fetchUserInfoForSession
 * checks connectivity, calls the API and hands the response to syncUserInfoPayload. Thrown
 * exceptions become ComposeHelpers2.toErrorState, and HTTP failures become Error with the parsed
 * error body and status code. The remaining suspend functions are small steps: saving the
 * logged-in state, clearing a StateHolder after a delay, copying a selection to the clipboard, and
 * running SuspendActionLambda on the main dispatcher.
 */
package unnamed

import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.mestatusiq.R
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

suspend fun fetchUserInfoForSession(zuidFetcher: UserInfoSyncLambda, forceRefresh: Boolean): Any? {
    // NoInternet is returned before any request, so the API is never called offline.
    if (!AppUtils.isInternetAvailable(zuidFetcher.extContext)) {
        return NoInternet
    }
    val response = try {
        // Exceptions from reading the config string or from the call are printed and turned into
        // an error state.
        val authorization = zuidFetcher.config.getString(R.string.user_info)
        zuidFetcher.api.fetchUserInfo(authorization)
    } catch (e: Exception) {
        e.printStackTrace()
        return ComposeHelpers2.toErrorState(e)
    }
    return syncUserInfoPayload(zuidFetcher, forceRefresh, response)
}

fun syncUserInfoPayload(zuidFetcher: UserInfoSyncLambda, forceRefresh: Boolean, response: ApiResponse<AccountInfo>): Any? {
    val accountInfo = try {
        val body = response.body
        val raw: Response = response.raw
        // A status outside 200..299 or a null body ends here. The error body is read as a string,
        // null when absent, and parsed by parseQoValue; for example, a 401 returns Error(parsed,
        // 401).
        if (!raw.isSuccessful || body == null) {
            val resp: ResponseBody? = response.errorBody
            val errorBody = resp?.string()
            val result = ComposeHelpers2.parseQoValue(errorBody)
            return Error(result, raw.code)
        }
        body
    } catch (e: Exception) {
        e.printStackTrace()
        return ComposeHelpers2.toErrorState(e)
    }
    try {
        val obj = JSONObject()
        val statusPage = zuidFetcher.dataSource
        // forceRefresh skips the account lookup and copies the already stored zuid, mailId,
        // displayName and baseDomain into obj.
        if (forceRefresh) {
            obj.put("zuid", statusPage.zuid)
            obj.put("email", statusPage.mailId)
            obj.put("name", statusPage.displayName)
            obj.put("baseURL", statusPage.baseDomain)
        } else {
            val accounts = AccountsClientProvider.get(zuidFetcher.extContext)
            val userProvider = zuidFetcher.userProvider
            // The signed-in user is read while holding the account lock (waits up to five seconds)
            val semaphore: Semaphore = userProvider.semaphore
            // An interrupted wait counts as not acquired. The user is read either way, and the
            // finally block releases only a permit that was actually taken.
            val acquired = try {
                semaphore.tryAcquire(5000L, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                false
            }
            val user: UserData? = try {
                AccountsClientProvider.get(userProvider.context)
                AccountsClient.currentUser
            } finally {
                if (acquired) {
                    semaphore.release()
                }
            }
            // If user is null or has no zuid, the stored identity and baseDomain are left
            // unchanged.
            if (user?.zuid != null) {
                statusPage.prefs.putString("zuid", user.zuid)
                statusPage.prefs.putString("mailId", user.email)
                statusPage.prefs.putString("display_name", user.displayName)
                // baseDomain is rewritten only when getTransformedUrl returns non-null: location
                // "cn" gets the fixed cn host, other locations get the transformed URL, and a null
                // transform gives the default host.
                statusPage.baseDomain = if (accounts.getTransformedUrl(statusPage.baseDomain) != null) {
                    if (user.location != "cn") {
                        accounts.getTransformedUrl(zuidFetcher.dataSource.baseDomain).toString()
                    } else {
                        "https://www.status-cn.example"
                    }
                } else {
                    "https://www.status.example"
                }
                obj.put("zuid", zuidFetcher.dataSource.zuid)
                obj.put("email", zuidFetcher.dataSource.mailId)
                obj.put("name", zuidFetcher.dataSource.displayName)
                obj.put("baseURL", zuidFetcher.dataSource.baseDomain)
            }
        }
        val store = zuidFetcher.settings

        // Organization name and id are stored as empty strings when missing, while timezone is
        // stored and applied as the default only when present.
        val org = accountInfo.orgDetails()
        val orgName = org?.org?.orgName
        statusPage.prefs.putString("org_name", orgName ?: "")
        val orgId = org?.org?.orgId
        statusPage.prefs.putString("org_id", orgId ?: "")
        val roleId: Int? = org?.role?.id
        val timezone = org?.timezone?.name
        if (timezone != null) {
            statusPage.prefs.putString("timezone", timezone)
            AppUtils.setDefaultTimezone(timezone)
        }
        // The org and role id must be present, and the id must be in 21..26, 29 or 30. For
        // example, 25 passes and sets isReadOnly true, MSP_flag false and BU_flag false, while 27
        // fails and skips this whole block.
        val hasStatusIqRole = org != null && roleId != null && (roleId in 21..26 || roleId == 29 || roleId == 30)
        if (hasStatusIqRole) {
            val role = roleId!!
            // In demo mode a fixed demo email replaces the stored mailId for the ModelLoadLambda
            // job.
            val email = if (DemoModeManager.isDemoModeEnabled()) {
                "demo@demo.example"
            } else {
                statusPage.mailId
            }
            // The model load runs in a new IO scope and is not awaited, so this function can
            // return before it finishes.
            CoroutineScope(Dispatchers.IO).launch(
                block = ModelLoadLambda(email, statusPage.prefs.getString("org_id", ""), null, 1)
            )
            statusPage.prefs.putString("statusiq_role_id", role.toString())
            statusPage.prefs.putString("statusiq_role", AppUtils.roleName(role))
            statusPage.prefs.putBoolean("isReadOnly", role == 25 || role == 24)
            statusPage.prefs.putBoolean("MSP_flag", role == 26 || role == 27) //MSP role
            statusPage.prefs.putBoolean("BU_flag", role == 29 || role == 30)
            // orgName, orgId and roleId are read back from the prefs just written, so obj matches
            // what was stored.
            obj.put("zuid", statusPage.zuid)
            obj.put("email", statusPage.mailId)
            obj.put("name", statusPage.displayName)
            obj.put("baseURL", statusPage.baseDomain)
            obj.put("orgName", statusPage.prefs.getString("org_name", ""))
            obj.put("orgId", statusPage.prefs.getString("org_id", ""))
            obj.put("roleId", statusPage.prefs.getString("statusiq_role_id", ""))
            obj.put("role", statusPage.statusIqRole)
            obj.put("timeZone", statusPage.timezone)
            obj.put("isReadOnly", statusPage.isReadOnly)
            obj.put("isMSP", statusPage.isMspEnabled)
            obj.put("isBU", statusPage.isBusinessUnit)
            // The user JSON and diagnostics are written only for users with an accepted role.
            AppUtils.storeUserJson(store, obj)
            AppUtils.populateDiagnostics(zuidFetcher.tracker, store, zuidFetcher.repository, zuidFetcher.extContext)
        }
        // Loading is returned for both outcomes, and hasStatusIqRole in LoginResult tells them
        // apart. A storing failure becomes Error with the message and HTTP code, or an error state
        // if that step also throws.
        return Loading(LoginResult(roleId, hasStatusIqRole))
    } catch (e: Exception) {
        try {
            e.printStackTrace()
            return Error(e.message, response.raw.code)
        } catch (e2: Exception) {
            e2.printStackTrace()
            return ComposeHelpers2.toErrorState(e2)
        }
    }
}

suspend fun saveLoggedInState(homeViewModel: HomeViewModel2, forceRefresh: Boolean) {
    homeViewModel.dataStoreRepository.saveOnLoggedInState(forceRefresh)
}

suspend fun refreshAfterDelay(state: StateHolder, forceRefresh: Boolean) {
    // With forceRefresh the state is left alone; otherwise it is cleared to null after 50 ms.
    if (forceRefresh) {
        return
    }
    delay(50L)
    state.value = null
}

suspend fun emitClipboardEntry(producer: ProducerScope, forceRefresh: Boolean) {
    var selected: MediaSource? = null
    // Only a non-collapsed selection is used. With forceRefresh, a value with an empty range at
    // the selection's max offset is also sent to callback and the handle mode is set to None.
    if (!CodePointConfig.isCollapsed(producer.context.selection)) {
        selected = SignalFactory.selectedText(producer.context)
        if (forceRefresh) {
            val offset = CodePointConfig.maxOffset(producer.context.selection)
            val entry = ProducerScope.createValue(producer.context.text, RangeUtils.range(offset, offset))
            producer.callback.invoke(entry)
            producer.setHandleMode(HandleMode.None)
        }
    }
    // Nothing is copied when there was no selection or clipboard is null.
    if (selected != null) {
        val clipboard = producer.clipboard
        if (clipboard != null) {
            clipboard.setEntry(selected.toClipEntry())
        }
    }
}

suspend fun dispatchLaunchSync(payload: Holder, forceRefresh: Boolean) {
    // SuspendActionLambda receives forceRefresh and payload and runs on the main dispatcher, and
    // the caller suspends until it completes.
    withContext(Dispatchers.Main, SuspendActionLambda(forceRefresh, payload, null, 6))
}
