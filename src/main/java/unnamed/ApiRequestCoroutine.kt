package unnamed

import java.net.URLEncoder

import org.json.JSONObject

/**
 * Sends either a feedback ([kind] 0) or a log ([kind] 1) request.
 */
class ApiRequestCoroutine(
    private val payloadSource: Any?,
    private val contextSource: Any?,
    private val kind: Int
) {

    /**
     * Kind 0 sends feedback; any other value sends a log.
     */
    suspend operator fun invoke(executor: HttpExecutor, accessToken: String?, meta: SyncMetaProvider, user: UserInfo?): Any? =
        if (kind == 0) sendFeedback(executor, accessToken, meta, user) else sendLog(executor, accessToken, meta, user)

    private suspend fun sendFeedback(
        executor: HttpExecutor,
        accessToken: String?,
        meta: SyncMetaProvider,
        user: UserInfo?
    ): Any? {
        val context = (contextSource as ScopeProvider).context
        val store = payloadSource as FeedbackPayload
        val payload = JSONObject().apply {
            put("meta", meta.toJson())
            put("feedinfo", JSONObject(store.feedInfo))
        }
        val token = "Bearer $accessToken"
        val mapId = meta.mapId
        val appId = meta.apId
        // The guestmam header is added only when statusInfo is non-empty.
        val mamKey = if (store.statusInfo.length > 0) LogUtils.encodeGuestMam(context, store.statusInfo) else null
        // A signed-in user adds deviceid, userid and a non-blank customergroupid. Without a user
        // only anondeviceid is sent, so the two device ids are never sent together.
        val deviceId = if (user != null) meta.deviceId else null
        val groupId = if (user != null && !StringUtils.isBlank(user.customerGroupId)) user.customerGroupId else null
        val anonDeviceId = if (user == null) meta.anonDeviceId else null
        val userId = if (user != null) user.userId else null
        val payloadString = payload.toString()
        val encoded = LogUtils.compress(context, payloadString)
        val moduleId = LogUtils.moduleId()
        val surveyId = LogUtils.surveyId()
        val appVersion = meta.appVersionId
        val frameworkId = meta.frameworkId
        val endpoint = "/sdk/v1/$moduleId/$surveyId/feedback/add"
        val builder = RequestBuilder(endpoint)
        builder.headers = hashMapOf("Authorization" to token, "mapid" to mapId).apply {
            put("apid", appId)
            if (mamKey != null) put("guestmam", mamKey)
            put("Content-Encoding", "application/gzip")
        }
        builder.params = hashMapOf("appversionid" to appVersion, "frameworkid" to frameworkId).apply {
            // Feedback carries the compressed payload URL-encoded in the feedinfo parameter and
            // sets no body.
            put("feedinfo", URLEncoder.encode(encoded))
            if (deviceId != null) put("deviceid", deviceId)
            if (anonDeviceId != null) put("anondeviceid", anonDeviceId)
            if (groupId != null) put("customergroupid", groupId)
            if (userId != null) put("userid", userId)
        }
        val final = builder.build()
        return CoroutineLauncher.execute(executor, final)
    }

    private suspend fun sendLog(
        executor: HttpExecutor,
        accessToken: String?,
        meta: SyncMetaProvider,
        user: UserInfo?
    ): Any? {
        val json = payloadSource as JSONObject
        // This adds meta to the caller's JSONObject in place.
        json.put("meta", meta.toJson())
        val context = (contextSource as LogSender).context
        val payloadString = json.toString()
        val encoded = LogUtils.compress(context, payloadString)
        val isDebug = LogConfig.debugMode
        val token = "Bearer $accessToken"
        val mapId = meta.mapId
        val appId = meta.apId
        val deviceId = if (user != null) meta.deviceId else null
        val groupId = if (user != null && !StringUtils.isBlank(user.customerGroupId)) user.customerGroupId else null
        val anonDeviceId = if (user == null) meta.anonDeviceId else null
        val userId = if (user != null) user.userId else null
        val moduleId = LogUtils.moduleId()
        val surveyId = LogUtils.surveyId()
        val appVersion = meta.appVersionId
        val frameworkId = meta.frameworkId
        // Debug mode posts to the debug log endpoint instead of the regular one.
        val endpoint = if (isDebug) {
            "/sdk/v1/$moduleId/$surveyId/debug/log/add"
        } else {
            "/sdk/v1/$moduleId/$surveyId/log/add"
        }
        val builder = RequestBuilder(endpoint)
        builder.headers = hashMapOf("Authorization" to token, "mapid" to mapId).apply {
            put("apid", appId)
            put("Content-Encoding", "application/gzip")
        }
        builder.params = hashMapOf("appversionid" to appVersion, "frameworkid" to frameworkId).apply {
            if (deviceId != null) put("deviceid", deviceId)
            if (anonDeviceId != null) put("anondeviceid", anonDeviceId)
            if (groupId != null) put("customergroupid", groupId)
            if (userId != null) put("userid", userId)
        }
        // The log payload goes in the body, compressed, to match the gzip Content-Encoding header.
        builder.body = encoded
        val final = builder.build()
        return CoroutineLauncher.execute(executor, final)
    }
}
