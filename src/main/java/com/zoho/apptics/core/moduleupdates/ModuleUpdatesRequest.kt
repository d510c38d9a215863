/*
 * Sends an updates request for a single module, using the context and user manager of the given
 * updates instance and a caller-supplied network, token and device info. Unlike
 * fetchAndDispatchUpdates, it reads and writes no preferences, takes no lock, applies no throttle
 * and publishes nothing. It returns whatever callWith returns.
 */
package com.zoho.apptics.core.moduleupdates

import android.os.Build
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.getDeviceLocale
import com.zoho.apptics.core.getJwtEncodedPayloadString
import com.zoho.apptics.core.getProjectId
import com.zoho.apptics.core.getZsoId
import com.zoho.apptics.core.network.AppticsHttpService
import com.zoho.apptics.core.network.AppticsNetworkImpl
import org.json.JSONObject

internal suspend fun fetchModuleUpdatesRequest(
    appticsModuleUpdatesImpl: AppticsModuleUpdatesImpl,
    module: AppticsModule.Modules,
    networkImpl: AppticsNetworkImpl,
    authToken: String,
    deviceInfo: AppticsDeviceInfo,
) = with(appticsModuleUpdatesImpl) {
    with(context) {
        val currentLanguage = getDeviceLocale(this)
        val jsonObject = JSONObject().apply {
            put("appversionid", deviceInfo.appticsAppVersionId)
            put("osversionid", deviceInfo.osVersionId)
            // Always 0 here, independent of the stored getUpdatesFlagTime, so this request neither
            // depends on nor changes the shared flag time.
            put("flagtime", 0L)
            put("apilevel", Build.VERSION.SDK_INT)
            put("languagecode", currentLanguage)
            // Only the one requested module id is sent, not the list built in
            // fetchAndDispatchUpdates.
            put("moduleids", listOf(module.moduleId))
        }.toString()
        val updatesRequest = AppticsHttpService.getUpdates(
            authToken = "Bearer $authToken",
            deviceInfo.appticsMapId,
            deviceInfo.appticsApid,
            deviceInfo.deviceId,
            requestBody = getJwtEncodedPayloadString(this, jsonObject),
            portalId = getZsoId(),
            projectID = getProjectId(),
            frameworkId = deviceInfo.appticsFrameworkId,
            appVersionId = deviceInfo.appticsAppVersionId,
            customerGroupID = appticsUserManager.getCurrentUser()?.appticsOrgId
        )
        networkImpl.callWith(updatesRequest)
    }
}
