/*
 * Builds the request descriptions for the Apptics SDK server calls; nothing here sends them. Every
 * method follows the same steps: make an AppticsRequest.Builder for a path under the given portal
 * and project ids, fill in query parameters, headers, and either a string body or multipart form
 * data, then call build(). Every method sends appversionid and frameworkid as query parameters,
 * and mapid and apid as headers. Every call except getBearerToken also sends an Authorization
 * header, so callers must already hold a token. The object keeps no state, so calls can come in
 * any order.
 */
package com.zoho.apptics.core.network

internal object AppticsHttpService {

    fun getBearerToken(
        mapid: String, apid: String, uuid: String?, bearerTokenRequest: String?,
        portalId: String, projectID: String, frameworkId: String, appVersionId: String
    ): AppticsRequest {

        // Unlike the other calls, this one sends no Authorization header; it identifies the app
        // only through mapid, apid and the nullable uuid header.
        val builder = AppticsRequest.Builder("/sdk/v1/${portalId}/${projectID}/app/bearertoken")
        builder.queryParams = hashMapOf(
            Pair("appversionid", appVersionId),
            Pair("frameworkid", frameworkId)
        )

        builder.headers = hashMapOf(
            Pair("mapid", mapid),
            Pair("apid", apid),
            Pair("uuid", uuid)
        )
        builder.body = bearerTokenRequest
        return builder.build()

    }

    /**
     * One endpoint covers both registering and updating a device; deviceStatus and the optional
     * deviceId tell the server which case applies.
     */
    fun registerOrUpdateDevice(
        authToken: String, mapid: String, apid: String, uuid: String?,
        isAnonRequired: Boolean, deviceStatus: String, deviceId: String?,
        callAppDeviceRequest: String?, portalId: String, projectID: String,
        frameworkId: String, appVersionId: String
    ): AppticsRequest {
        val builder = AppticsRequest.Builder("/sdk/v1/${portalId}/${projectID}/device/add")
        val queryParams = hashMapOf<String, String?>(
            Pair("appversionid", appVersionId),
            Pair("frameworkid", frameworkId)
        )
        // The Boolean becomes the text "true" or "false" as a query value.
        queryParams["isanonrequired"] = isAnonRequired.toString()
        queryParams["devicestatus"] = deviceStatus
        // deviceid is added only when an id is known, so a first registration can leave it out.
        deviceId?.let { queryParams["deviceid"] = deviceId }

        builder.queryParams = queryParams
        builder.headers = hashMapOf(
            Pair("Authorization", authToken),
            Pair("mapid", mapid),
            Pair("apid", apid),
            Pair("uuid", uuid)
        )
        builder.body = callAppDeviceRequest
        return builder.build()

    }


    /**
     * Builds the crash or error upload; the path ends in the given type.
     */
    fun sendExceptions(
        isTestMode: Boolean, type: String?, auth: String, appticsMapId: String,
        appticsApid: String, packageName: String?, deviceId: String?, anonymousId: String?, appticsOrgId: String?,
        appticsUserId: String?, exceptionDetails: String, zsoId: String,
        projectId: String, appticsFrameworkId: String, appticsAppVersionId: String, retryCount: Int?,
        firstAttemptTimestamp: Long?, lastAttemptTimestamp: Long?
    ): AppticsRequest {
        // Test mode picks the /debug/exception/ path, so test uploads go to a different endpoint
        // from live ones.
        val urlString = if (isTestMode) {
            "/hsdk/v1/${zsoId}/${projectId}/debug/exception/$type"
        } else {
            "/hsdk/v1/${zsoId}/${projectId}/exception/$type"
        }
        val builder = AppticsRequest.Builder(urlString)
        builder.headers = hashMapOf(
            Pair("Authorization", auth),
            Pair("mapid", appticsMapId),
            Pair("apid", appticsApid),
            Pair("Content-Encoding", "application/gzip")
        )
        // The map is typed with nullable values because packageName may be null and is stored as
        // the identifier without a check.
        val queryParam = hashMapOf<String, String?>(
            Pair("identifier", packageName) //identifier
        )
        // Each id is added only when non-null, so a device may send deviceid, anondeviceid or
        // both.
        deviceId?.let { queryParam.put("deviceid", it) }
        anonymousId?.let { queryParam.put("anondeviceid", it) }
        appticsOrgId?.let { queryParam.put("customergroupid", it) }
        appticsUserId?.let { queryParam.put("userid", it) }
        queryParam.put("appversionid", appticsAppVersionId)
        queryParam.put("frameworkid", appticsFrameworkId)
        // Retry details are optional; for example, retryCount 2 with a first try at 1000 ms gives
        // attempt=2 and firstattempttime=1000.
        retryCount?.let { queryParam.put("attempt", it.toString()) }
        firstAttemptTimestamp?.let { queryParam.put("firstattempttime", it.toString()) }
        lastAttemptTimestamp?.let { queryParam.put("lst", it.toString()) }
        builder.queryParams = queryParam
        builder.body = exceptionDetails
        return builder.build()

    }

    /**
     * deviceId is required here and goes into the query, which links the user registration to an
     * existing device.
     */
    fun registerUserWithOrgId(
        authToken: String, mapid: String, apid: String, deviceId: String,
        userRegistrationRequest: String?, portalId: String, projectID: String,
        frameworkId: String, appVersionId: String
    ): AppticsRequest {
        val builder = AppticsRequest.Builder("/sdk/v1/${portalId}/${projectID}/user/register")
        builder.queryParams = hashMapOf(
            Pair("deviceid", deviceId),
            Pair("appversionid", appVersionId),
            Pair("frameworkid", frameworkId)

        )
        builder.headers = hashMapOf(
            Pair("Authorization", authToken),
            Pair("mapid", mapid),
            Pair("apid", apid)
        )
        builder.body = userRegistrationRequest
        return builder.build()
    }

    fun updateAnonymousDevice(
        authToken: String, mapid: String, apid: String, anonDeviceId: String,
        updateAnonymousDeviceRequest: String?, portalId: String, projectID: String,
        frameworkId: String, appVersionId: String
    ): AppticsRequest {

        val builder = AppticsRequest.Builder("/sdk/v1/${portalId}/${projectID}/anondevice/update")
        builder.headers = hashMapOf(
            Pair("Authorization", authToken),
            Pair("mapid", mapid),
            Pair("apid", apid)
        )
        val queryParams = hashMapOf<String, String?>(
            Pair("appversionid", appVersionId),
            Pair("frameworkid", frameworkId)
        )
        // The anonymous device id goes in the query string, not in the body.
        queryParams["anondeviceid"] = anonDeviceId
        builder.queryParams = queryParams
        builder.body = updateAnonymousDeviceRequest
        return builder.build()

    }

    fun getUpdates(
        authToken: String, mapid: String, apid: String, deviceId: String,
        requestBody: String, portalId: String, projectID: String,
        frameworkId: String, appVersionId: String, customerGroupID: String?
    ): AppticsRequest {
        val builder = AppticsRequest.Builder("/sdk/v1/${portalId}/${projectID}/getupdates")
        builder.headers = hashMapOf(
            Pair("Authorization", authToken),
            Pair("mapid", mapid),
            Pair("apid", apid)
        )
        val queryParams = hashMapOf<String, String?>(
            Pair("deviceid", deviceId),
            Pair("appversionid", appVersionId),
            Pair("frameworkid", frameworkId)
        )
        // customergroupid is sent only when the caller has one, so the server can tell apart
        // updates with and without a group.
        if (customerGroupID != null) {
            queryParams["customergroupid"] = customerGroupID
        }
        builder.queryParams = queryParams
        builder.body = requestBody

        return builder.build()

    }

    /**
     * The feedback attachment goes as multipart form data instead of a string body, and the
     * feedback it belongs to is given by feedid.
     */
    fun addAttachment(
        authToken: String, mapid: String, apid: String, feedid: Long,
        portalId: String, projectID: String, multipart: AppticsRequest.AppticsMultiPartFormData?,
        frameworkId: String, appVersionId: String
    ): AppticsRequest {
        val builder = AppticsRequest.Builder("/sdk/v1/${portalId}/${projectID}/feedback/addattachment")
        builder.headers = hashMapOf(
            Pair("Authorization", authToken),
            Pair("mapid", mapid),
            Pair("apid", apid)
        )
        builder.queryParams = hashMapOf(
            Pair("appversionid", appVersionId),
            Pair("frameworkid", frameworkId),
            Pair("feedid", feedid.toString())
        )
        builder.multipart = multipart
        return builder.build()

    }

}
