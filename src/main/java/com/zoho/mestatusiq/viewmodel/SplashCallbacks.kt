package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import com.zoho.mestatusiq.util.getAccountRoleId
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.getRoleFromID
import com.zoho.mestatusiq.util.getZuid
import com.zoho.mestatusiq.util.isBU
import com.zoho.mestatusiq.util.isMSP
import com.zoho.mestatusiq.util.saveUserJson
import com.zoho.mestatusiq.util.setDefaultAccountTimezone
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import com.zoho.mestatusiq.util.setDefaultStatusPageSubDomain
import com.zoho.mestatusiq.util.setDisplayName
import com.zoho.mestatusiq.util.setEmailId
import com.zoho.mestatusiq.util.setZuid
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
 * Written from SplashViewModel, its siblings and notes/api.md: the replies to user_info and
 * statuspages_license, which no file held.
 */

/**
 * user_info: `data.personal_info` holds the user (zuid, email, display name, role), `data.org`
 * the organisation and `data.timezone` the account's zone; userDetails collects them and is kept
 * under the user's zuid, and a StatusIQ role sets the read-only, MSP and business-unit flags.
 */
open class UserInfoCallback(
    private val viewModel: ViewModel,
    private val preferenceUtil: SecretBytes,
    private val userDetails: JSONObject,
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (!response.raw().isSuccessful || body == null) {
            sendEvent("Fetch_User_Info_Failed-FAILURES", hashMapOf("Error" to response.errorBody()?.string().toString()))
            onInvalidUser()
            return
        }
        val data = JSONObject(body).optJSONObject("data") ?: return
        onUserInfo(data)
        val personalInfo = data.optJSONObject("personal_info") ?: JSONObject()
        val zuid = personalInfo.optString("zuid", getZuid().orEmpty())
        userDetails.put("zuid", zuid)
        for (key in personalInfo.keys()) userDetails.put(key, personalInfo.get(key))
        data.optJSONObject("org")?.let { userDetails.put("org_name", it.optString("org_name")).put("org_id", it.optString("org_id")) }
        if (zuid.isNotEmpty()) setZuid(zuid)
        personalInfo.optString("email_id").takeIf { it.isNotEmpty() }?.let { setEmailId(it) }
        personalInfo.optString("display_name").takeIf { it.isNotEmpty() }?.let { setDisplayName(it) }
        // The account's time zone comes as {name, label}; its name is the zone id. It is stored
        // under "timezone", which getAccountTimeZone reads, and becomes the default zone.
        val timezone = (data.optJSONObject("timezone")?.optString("name") ?: data.optString("timezone")).takeIf { it.isNotEmpty() }
        timezone?.let {
            preferenceUtil.writeValueToPreferences("timezone", it)
            setDefaultAccountTimezone(it)
        }
        val role = personalInfo.optInt("statusiq_role_id")
        // The user's details also carry the keys the first commit's user store wrote
        // (unnamed/UserInfoSyncLambda): the accounts card reads "roleId", a push reads "timeZone".
        if (role in 21..26 || role == 29 || role == 30) {
            userDetails.put("roleId", role.toString()).put("role", getRoleFromID(role)).put("timeZone", timezone)
        }
        if (zuid.isNotEmpty()) saveUserJson(preferenceUtil, userDetails)
        if (role in 21..26 || role == 29 || role == 30) {
            preferenceUtil.writeValueToPreferences("statusiq_role_id", role.toString())
            preferenceUtil.writeValueToPreferences("isReadOnly", role == 24 || role == 25)
            preferenceUtil.writeValueToPreferences("MSP_flag", role == 26 || role == 27)
            preferenceUtil.writeValueToPreferences("BU_flag", role == 29 || role == 30)
        }
    }

    open fun onUserInfo(data: JSONObject) {}

    open fun onInvalidUser() {}

    override fun onFailure(call: Call<String>, t: Throwable) {
        sendEvent("Fetch_User_Info_Failed-FAILURES", hashMapOf("Error" to t.message.toString()))
    }
}

/**
 * statuspages_license: a bare array of {statuspage_id, statuspage_display_name, subdomain_url};
 * the list replaces the stored licences; the default page stays when the list holds it (one a
 * launch or a pick made the current one while the list was fetched), else the first one becomes it.
 */
class StatusPageLicenseCallback(
    private val viewModel: ViewModel,
    private val statusPageLicenses: ArrayList<StatusPageLicence>,
    private val onSuccess: () -> Unit = {},
) : Callback<String> {
    constructor(viewModel: SplashViewModel) : this(viewModel, viewModel.statusPageLicenses)

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (!response.raw().isSuccessful || body == null) {
            sendEvent("Fetch_StatusPages_Failed-FAILURES", hashMapOf("Error" to response.errorBody()?.string().toString()))
            (viewModel as? OnboardingViewModel)?.saveOnLoggedInState(true)
            return
        }
        val items = JSONArray(body)
        statusPageLicenses.clear()
        for (i in 0 until items.length()) {
            val item = items.getJSONObject(i)
            statusPageLicenses.add(StatusPageLicence(i, getZuid().orEmpty(), item.getString("statuspage_id"),
                item.getString("statuspage_display_name"), item.getString("subdomain_url")))
        }
        (statusPageLicenses.find { it.statusPageId == getDefaultStatusPageId() } ?: statusPageLicenses.firstOrNull())?.let {
            setDefaultStatusPageId(it.statusPageId)
            setDefaultStatusPageSubDomain(it.subDomainUrl)
        }
        viewModel.viewModelScope.launch {
            when (viewModel) {
                is SplashViewModel -> viewModel.loadStatusPageLicenses()
                is MainViewModel -> viewModel.saveStatusPageLicenses(statusPageLicenses, onSuccess)
                is SettingsViewModel -> viewModel.loadStatusPageLicenses(statusPageLicenses, onSuccess)
                is OnboardingViewModel -> viewModel.runOnboardingTask(10).also { viewModel.saveOnLoggedInState(true) }
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        sendEvent("Fetch_StatusPages_Failed-FAILURES", hashMapOf("Error" to t.message.toString()))
        (viewModel as? OnboardingViewModel)?.saveOnLoggedInState(true)
    }
}

/**
 * MainViewModel's user_info reply: stored like the splash one; a role id other than the stored one
 * tells the screen that the user's role changed, and a refused request that the user is no longer valid.
 */
class MainUserInfoCallback(private val viewModel: MainViewModel, preferenceUtil: SecretBytes, userDetails: JSONObject) :
    UserInfoCallback(viewModel, preferenceUtil, userDetails) {
    override fun onUserInfo(data: JSONObject) {
        val roleId = data.optJSONObject("personal_info")?.optString("statusiq_role_id").orEmpty()
        val storedRoleId = getAccountRoleId()
        if (roleId.isNotEmpty() && storedRoleId.isNotEmpty() && roleId != storedRoleId) {
            viewModel.viewModelScope.launch { viewModel.emitUserRoleChanged() }
        }
    }

    override fun onInvalidUser() {
        viewModel.viewModelScope.launch { viewModel.emitUserValidationFailure() }
    }
}

/**
 * The user_info reply after a sign-in from the onboarding: stored like the splash one, and only then
 * does the session count as logged in, so SplashViewModel picks the start screen on the stored role
 * (an MSP or business-unit admin's dashboard, else home). A user of his own status pages first has
 * them stored and the default page set (ResetValue's licence fetch, whose reply saves the flag), so
 * the home reads them at its start.
 */
class OnboardingUserInfoCallback(private val viewModel: OnboardingViewModel) :
    UserInfoCallback(viewModel, viewModel.preferenceUtil, JSONObject()) {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        super.onResponse(call, response)
        if (isMSP() || isBU()) viewModel.saveOnLoggedInState(true) else ResetValue(viewModel, 13).run()
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        super.onFailure(call, t)
        viewModel.saveOnLoggedInState(true)
    }
}
