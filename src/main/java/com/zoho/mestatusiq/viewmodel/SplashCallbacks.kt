package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.crypto.tink.util.SecretBytes
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import com.zoho.mestatusiq.util.getZuid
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
 * under the user's zuid.
 */
class UserInfoCallback(
    private val viewModel: SplashViewModel,
    private val preferenceUtil: SecretBytes,
    private val userDetails: JSONObject,
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (!response.raw().isSuccessful || body == null) {
            sendEvent("Fetch_User_Info_Failed-FAILURES", hashMapOf("Error" to response.errorBody()?.string().toString()))
            return
        }
        val data = JSONObject(body).optJSONObject("data") ?: return
        val personalInfo = data.optJSONObject("personal_info") ?: JSONObject()
        val zuid = personalInfo.optString("zuid", getZuid().orEmpty())
        userDetails.put("zuid", zuid)
        for (key in personalInfo.keys()) userDetails.put(key, personalInfo.get(key))
        data.optJSONObject("org")?.let { userDetails.put("org_name", it.optString("org_name")).put("org_id", it.optString("org_id")) }
        if (zuid.isNotEmpty()) setZuid(zuid)
        personalInfo.optString("email_id").takeIf { it.isNotEmpty() }?.let { setEmailId(it) }
        personalInfo.optString("display_name").takeIf { it.isNotEmpty() }?.let { setDisplayName(it) }
        data.optString("timezone").takeIf { it.isNotEmpty() }?.let { setDefaultAccountTimezone(it) }
        if (zuid.isNotEmpty()) saveUserJson(preferenceUtil, userDetails)
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        sendEvent("Fetch_User_Info_Failed-FAILURES", hashMapOf("Error" to t.message.toString()))
    }
}

/**
 * statuspages_license: a bare array of {statuspage_id, statuspage_display_name, subdomain_url};
 * the list replaces the stored licences and the first one becomes the default page.
 */
class StatusPageLicenseCallback(private val viewModel: SplashViewModel) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (!response.raw().isSuccessful || body == null) {
            sendEvent("Fetch_StatusPages_Failed-FAILURES", hashMapOf("Error" to response.errorBody()?.string().toString()))
            return
        }
        val items = JSONArray(body)
        viewModel.statusPageLicenses.clear()
        for (i in 0 until items.length()) {
            val item = items.getJSONObject(i)
            viewModel.statusPageLicenses.add(StatusPageLicence(0, getZuid().orEmpty(), item.getString("statuspage_id"),
                item.getString("statuspage_display_name"), item.getString("subdomain_url")))
        }
        viewModel.statusPageLicenses.firstOrNull()?.let {
            setDefaultStatusPageId(it.statusPageId)
            setDefaultStatusPageSubDomain(it.subDomainUrl)
        }
        viewModel.viewModelScope.launch { viewModel.loadStatusPageLicenses() }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        sendEvent("Fetch_StatusPages_Failed-FAILURES", hashMapOf("Error" to t.message.toString()))
    }
}
