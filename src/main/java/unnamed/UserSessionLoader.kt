/*
 * Fetches the signed-in user's account info and copies it into user preferences, role flags and a
 * stored user JSON. It checks connectivity first, then makes one API call and rejects the result
 * if the session id changed while the call was in flight. The current user is read under a
 * semaphore shared through `authGate`. Each outcome is returned as a `LoadResult`: NoInternet,
 * Success with the paid-role flag, or Failure.
 */
package unnamed

import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.mestatusiq.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class UserSessionLoader(
    private val client: AccountsClient,
    private val saveUserData:Boolean,
    private val isDemo: Boolean,
    private val sendZet: Boolean
) {
    /**
     * Every exception is turned into a Failure through `RequestExecutor.toFailure`, so callers get
     * a result rather than an exception. The inner returns exit `load` directly.
     */
    suspend fun load(): LoadResult {
        val context = client.context
        val userPrefs = client.userPreference

        if (!AppUtils.isInternetAvailable(context)) {
            return LoadResult.NoInternet
        }

        // Captured before the request so that a result belonging to a session that changed
        // mid-call can be discarded below.
        val zuidBefore = client.sessionId()

        // True when `mcZaaid` is non-empty. In that case the stored MSP and business-unit flags
        // are kept rather than derived from the role.
        val acsExists = userPrefs.mcZaaid != ""

        val result = try {
            val apiClient = client.apiService
            apiClient.getUserInfo(client.stringResolver.getString(R.string.user_info))
        } catch (e: Exception) {
            e.printStackTrace()
            return RequestExecutor.toFailure(e)
        }

        return try {
            if (client.sessionId() != zuidBefore) {
                return LoadResult.Failure()
            }
            val userInfo = result.body()
            val resp = result.raw()
            if (resp.isSuccessful && userInfo != null) {
                val storage = AccountsSdk.getInstance(context)
                val gate = client.authGate
                val sm = gate.sm
                val acquired = try {
                    // Waits at most 5 seconds. A timeout or an interrupt yields false, and the
                    // user is still read without the permit.
                    sm.tryAcquire(5000, TimeUnit.MILLISECONDS)
                } catch (exp: InterruptedException) {
                    false
                }
                val userDetails: UserData? = try {
                    AccountsSdk.getInstance(gate.context)
                    UserDataHolder.currentUser
                } finally {
                    // The permit is released only if it was actually acquired, so a timed-out wait
                    // doesn't release a permit it never held.
                    if (acquired) sm.release()
                }
                if(saveUserData) {
                    // The user is stored only when the loader was built with `saveUserData`, and
                    // then only if a user was found.
                    if (userDetails != null) {
                        storage.storeUser(userDetails)
                        client.prefs.putString("userData", JsonSerializer().toJson(userDetails))
                    }
                }
                val liveData = JSONObject()
                // Identity fields and the base domain are updated only when the user has a zuid.
                // Otherwise `liveData` gets no identity keys.
                if (userDetails != null && userDetails.zuid != null) {
                    userPrefs.zuid = userDetails.zuid
                    userPrefs.mailId =(userDetails.email)
                    userPrefs.displayName=(userDetails.displayName)
                    // If the domain resolves, the resolved value is used for any location other
                    // than "cn", and "cn" gets the fixed cn URL. If it resolves to null, the fixed
                    // default URL is used.
                    userPrefs.baseDomain = if (storage.resolveDomain(userPrefs.baseDomain) != null) {
                        if (userDetails.location != "cn") storage.resolveDomain(userPrefs.baseDomain).toString() else "https://www.monitor-cn.example"
                    } else {
                        "https://www.monitor.example"
                    }
                    liveData.put("zuid", userPrefs.zuid)
                    liveData.put("email", userPrefs.mailId)
                    liveData.put("name", userPrefs.displayName)
                    liveData.put("baseURL", userPrefs.baseDomain)

                }
                val acctInfoData = userInfo.data
                val orgName = acctInfoData?.organization?.orgName
                // Missing organisation data stores empty strings, which overwrite earlier values.
                userPrefs.orgName = orgName ?: ""
                val orgId = acctInfoData?.organization?.orgId
                userPrefs.orgId = orgId ?: ""
                val roleId = acctInfoData?.role?.roleId
                acctInfoData?.settings?.timezone?.let {
                    userPrefs.timezone = it
                    AppUtils.setDefaultTimezone(it)
                }

                // Roles 21 to 26, 29 and 30
                val isPaidMember = (roleId != null && roleId in 21..26) || roleId == 29 || roleId == 30
                if(isPaidMember) {
                    if(isDemo) {
                        val uname =(if(DemoModeManager.demoModeEnable) "demo@demo-org.example" else userPrefs.mailId)
                        val orgId = (userPrefs.orgId)
                        // Started on a new IO scope and not awaited, so `load` can return before
                        // demo authentication finishes.
                        CoroutineScope(Dispatchers.IO).launch {
                            DemoAuthManager.authenticateAsync(uname,
                                orgId,
                                DemoModeManager.demoModeEnable)
                        }
                    }

                    // Handle roles
                    userPrefs.statusIqRoleId = roleId.toString()
                    userPrefs.statusIqRole = AppUtils.roleName(roleId)
                    // Only roles 24 and 25 are marked read-only.
                    userPrefs.isReadOnly = (roleId == 25 || roleId == 24)

                    if (!acsExists) {
                        userPrefs.isMspEnabled =(roleId == 26)
                        userPrefs.isBusinessUnit =(roleId == 29) || (roleId == 30)
                    }

                    val isMspEnabled = userPrefs.isMspEnabled
                    val isBusinessUnit = userPrefs.isBusinessUnit

                    // Store the user details json
                    liveData.put("orgName", userPrefs.orgName)
                    liveData.put("roleId", userPrefs.statusIqRoleId)
                    liveData.put("role", userPrefs.statusIqRole)
                    liveData.put("timeZone", userPrefs.timezone)
                    liveData.put("isReadOnly", userPrefs.isReadOnly)
                    liveData.put("isMSP", userPrefs.isMspEnabled)
                    liveData.put("isBU", userPrefs.isBusinessUnit)

                    // The user JSON is saved only for paid roles. Unpaid users keep whatever was
                    // stored before.
                    AppUtils.storeUserJson(client.prefs, liveData)

                }
                // Diagnostics run whenever `sendZet` is set, whether or not the role is paid.
                if(sendZet){
                    AppUtils.populateDiagnostics(client.tracker, client.prefs, client.preferencesManager, context)
                }
                LoadResult.Success(isPaidRole = isPaidMember)
            } else {
                // An unsuccessful response or a null body leads here. The parsed error body and
                // the HTTP code go into the Failure.
                val errorJson = RequestExecutor.parseErrorMessage(result.errorBody()?.string())
                LoadResult.Failure(errorJson, resp.code)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            RequestExecutor.toFailure(ex)
        }

    }

}
