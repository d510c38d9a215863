/*
 * Performs one sync upload as a suspend function that takes the client, access token, metadata
 * provider and optional user, and returns the server's ApiResponse. The two constructors fix which
 * branch invoke takes. The record form stores a record list and a JSONArray, and the engagement
 * form stores a JSONObject body and its syncer. In both branches a non-null user sends deviceId,
 * userId and a non-blank customerGroupId, while a null user sends only anonDeviceId. Once the
 * request finishes, invoke runs a sync update on the syncer's dispatcher and then returns the
 * response without inspecting it.
 */
package unnamed

import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// Modes 0 and 1 upload a batch of stored records; mode 2 uploads engagement data.
internal class EngagementSubmitCoroutine : suspend (ApiClient, String, SyncMetaProvider, UserInfo?) -> ApiResponse {

    /**
     * The engagement constructor sets 2 and the record constructor passes its argument through;
     * invoke takes the record branch for 0 and 1 and the engagement branch for any other value.
     */
    private val mode: Int
    /**
     * Null in engagement mode, where the syncer is kept in extra instead.
     */
    private val recordSyncer: RecordSyncer?
    private val payload: Any?
    private val extra: Any?
    private val appId: Int

    constructor(payload: JSONObject, syncer: EngagementSyncer, appId: Int) {
        mode = 2
        recordSyncer = null
        this.payload = payload
        extra = syncer
        this.appId = appId
    }

    /**
     * The list goes to payload and the array to extra, and invoke casts them back to ArrayList and
     * JSONArray.
     */
    constructor(syncer: RecordSyncer, appId: Int, list: ArrayList<*>, array: JSONArray, mode: Int) {
        this.mode = mode
        recordSyncer = syncer
        this.appId = appId
        payload = list
        extra = array
    }

    override suspend fun invoke(
        client: ApiClient,
        accessToken: String,
        config: SyncMetaProvider,
        user: UserInfo?
    ): ApiResponse {
        when (mode) {
            0, 1 -> {
                val syncer = recordSyncer as RecordSyncer
                val records = payload as ArrayList<*>
                // Retry info is read before sending; a null retryInfo passes attempt, first
                // attempt time and last sync time as null.
                val retryInfo = syncer.getRetryInfo(appId, records)
                val startTime = System.currentTimeMillis()
                val debug = SdkState.isDebug
                val authorization = "Bearer $accessToken"
                val appKey = IdFormatter.format(appId)
                val mapId = config.mapId
                val apId = config.apId
                val packageName = syncer.context.packageName
                // With a user, deviceId and userId are sent, plus customerGroupId unless it is
                // blank; e.g. a customerGroupId of "  " becomes null. Without a user only
                // anonDeviceId is set.
                val deviceId = if (user != null) config.deviceId else null
                val customerGroupId =
                    if (user != null && !user.customerGroupId.isBlank()) user.customerGroupId else null
                val anonDeviceId = if (user == null) config.anonDeviceId else null
                val userId = user?.userId
                val body = syncer.buildBody(extra as JSONArray, config)
                val platform = Utils.getPlatformSegment()
                val version = Utils.getVersionSegment()
                val request = RequestFactory.createSyncRequest(
                    debug, appKey, authorization, mapId, apId, packageName, deviceId, anonDeviceId,
                    customerGroupId, userId, body, platform, version, config.frameworkId, config.appVersionId,
                    retryInfo?.attempt, retryInfo?.firstAttemptTime, retryInfo?.lastSyncTime
                )
                // Mode 0 runs ExecuteRequestBlock inside withContext on wa1.m, and mode 1 calls
                // RequestExecutor.execute on the current context.
                val response = if (mode == 0) {
                    withContext(wa1.m, ExecuteRequestBlock(request, true, 0)) as ApiResponse
                } else {
                    RequestExecutor.execute(client, request)
                }
                // startTime records when this attempt began, and the record list tells the update
                // which records were sent.
                withContext(syncer.dispatcher, RecordSyncUpdate(appId, records, startTime))
                return response
            }

            else -> {
                val body = payload as JSONObject
                val syncer = extra as EngagementSyncer
                // The meta object is added to the caller's JSONObject itself, before that object
                // is serialized and encoded.
                body.put("meta", config.toMetaJson())
                val encodedBody = Utils.encodeBody(syncer.context, body.toString())
                val retryInfo = syncer.getRetryInfo(appId)
                val startTime = System.currentTimeMillis()

                // Batches whose first entry carries a numeric "apiid" go to the v1 endpoint, all others to v1_1.
                var legacyApi = false
                if (body.has("apis")) {
                    val apis = body.getJSONArray("apis")
                    if (apis.length() != 0) {
                        try {
                            // getLong throws when apiid is missing or not numeric, which leaves
                            // legacyApi false; an empty apis array also selects v1_1.
                            apis.getJSONObject(0).getLong("apiid")
                            legacyApi = true
                        } catch (e: Exception) {
                        }
                    }
                }

                val debug = SdkState.isDebug
                val authorization = "Bearer $accessToken"
                val mapId = config.mapId
                val apId = config.apId
                val deviceId = if (user != null) config.deviceId else null
                val customerGroupId =
                    if (user != null && !user.customerGroupId.isBlank()) user.customerGroupId else null
                val anonDeviceId = if (user == null) config.anonDeviceId else null
                val userId = user?.userId
                val platform = Utils.getPlatformSegment()
                val version = Utils.getVersionSegment()
                val apiVersion = if (legacyApi) "v1" else "v1_1"
                // Debug mode inserts a debug segment before engagement/add, e.g.
                // /sdk/v1/<platform>/<version>/debug/engagement/add for a legacy batch.
                val builder = ApiRequestBuilder(
                    if (debug) "/sdk/$apiVersion/$platform/$version/debug/engagement/add"
                    else "/sdk/$apiVersion/$platform/$version/engagement/add"
                )
                val headers = hashMapOf("Authorization" to authorization, "mapid" to mapId)
                headers["apid"] = apId
                headers["Content-Encoding"] = "application/gzip"
                builder.headers = headers
                // Identity and retry values are added only when present, while appversionid and
                // frameworkid are sent on every engagement request.
                val params = HashMap<String, String>()
                if (deviceId != null) {
                    params["deviceid"] = deviceId
                }
                if (anonDeviceId != null) {
                    params["anondeviceid"] = anonDeviceId
                }
                if (customerGroupId != null) {
                    params["customergroupid"] = customerGroupId
                }
                params["appversionid"] = config.appVersionId
                params["frameworkid"] = config.frameworkId
                if (userId != null) {
                    params["userid"] = userId
                }
                if (retryInfo != null) {
                    params["attempt"] = retryInfo.attempt.toString()
                    params["firstattempttime"] = retryInfo.firstAttemptTime.toString()
                    params["lst"] = retryInfo.lastSyncTime.toString()
                }
                builder.params = params
                builder.body = encodedBody
                val request = builder.build()

                val response = RequestExecutor.execute(client, request)
                // Unlike the record branch, this update gets only appId and the start time, with
                // no record list.
                withContext(syncer.dispatcher, EngagementSyncUpdate(appId, startTime))
                return response
            }
        }
    }
}
