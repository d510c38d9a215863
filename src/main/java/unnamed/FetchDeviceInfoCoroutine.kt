/*
 * Builds a device-info request for one module and executes it with the given client. A JSON
 * payload is filled first with the app and OS version IDs, API level, locale and module ID. The
 * whole payload is then encrypted and passed to ApiRequests.buildRequest with the bearer token,
 * account fields, org ID, push token and stored token value. Whatever RequestExecutor.execute
 * returns is passed back unchanged.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.LocaleList
import org.json.JSONObject

internal class FetchDeviceInfoCoroutine(val dependencies: SyncDependencies, val module: AppModule) {
    suspend fun run(r: ApiClient, authTokenHeader: String, v1: AppInfo): Any? {
        val context: Context = dependencies.context

        val payload = JSONObject()
        payload.put("appversionid", v1.appVersionId)
        payload.put("osversionid", v1.osVersionId)

        // flagtime is always sent as zero.
        payload.put("flagtime", 0L)
        payload.put("apilevel", Build.VERSION.SDK_INT)

        // An empty locale list falls back to English
        val localeList: LocaleList = context.resources.configuration.locales
        val languageCode = LocaleListHolder(PlatformLocaleList(localeList)).isEmpty()
        // Otherwise the first locale's toString is used, for example "en_US" rather than just
        // "en".
        val localeString = if (languageCode) "en" else localeList[0].toString()
        payload.put("languagecode", localeString)

        payload.put("moduleids", listOf(module.moduleId))

        // The caller passes the bare token; the "Bearer " prefix is added only here.
        val fullAuthToken = "Bearer $authTokenHeader"
        val accountId = v1.accountId
        val level = v1.level
        val sdkKey = v1.sdkKey

        // Encryption takes the payload's string at this point, so a field put after this line
        // would not be sent.
        val encryptedPayload = DeviceInfoUtils.encryptPayload(context, payload.toString())
        val orgId = DeviceInfoUtils.getOrgId()
        val pushToken = DeviceInfoUtils.getPushToken()
        val appVersionId = v1.appVersionId
        val notificationId = v1.notificationId
        // Null when the token store holds no token.
        val themeColor = dependencies.tokenStore.getToken()?.value

        val cacheControl = ApiRequests.buildRequest(
            fullAuthToken,
            accountId,
            level,
            sdkKey,
            encryptedPayload,
            orgId,
            pushToken,
            notificationId,
            appVersionId,
            themeColor
        )

        return RequestExecutor.execute(r, cacheControl)
    }
}
