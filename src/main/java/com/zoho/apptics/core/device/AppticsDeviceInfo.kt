/*
 * Holds one device's descriptive fields together with the server ids and sync flags that are
 * filled in later, and turns them into two JSON payloads. The registration body sends the raw
 * descriptive strings, so it can be built as soon as the constructor values exist. The meta JSON
 * instead sends the numeric ids kept in the mutable fields. The mutable fields start at
 * placeholder values (-1L, empty string, false, 0), and asMetaJson refuses to build while several
 * of them are still unset.
 */
package com.zoho.apptics.core.device

import org.json.JSONException
import org.json.JSONObject

data class AppticsDeviceInfo(
    val uuid: String,
    val model: String,
    val deviceType: String,
    val appVersionName: String,
    val appVersionCode: String,
    val serviceProvider: String,
    val timeZone: String,
    val ram: String,
    val rom: String,
    val osVersion: String,
    val screenWidth: String,
    val screenHeight: String,
    val appticsAppVersionId: String,
    val appticsAppReleaseVersionId: String,
    val appticsPlatformId: String,
    val appticsFrameworkId: String,
    val appticsAaid: String,
    val appticsApid: String,
    val appticsMapId: String,
    val appticsRsaKey: String
) {
    var rowId = 0

    var isDirty = true

    var isAnonDirty = true

    /**
     * -1L means no id has been assigned yet; asMetaJson returns null while this, timeZoneId or
     * modelId still holds it.
     */
    var deviceTypeId = -1L

    var timeZoneId = -1L

    var modelId = -1L

    var deviceId = ""

    var anonymousId = ""

    var osVersionId = -1L

    var os = "android"

    var isValid = false

    var flagTime = 0L

    /**
     * Returns null rather than a partial object when the serialized text exceeds 10000 characters,
     * when the device type, time zone or model id is still -1, or when deviceId or osVersion is
     * empty. For example, a fresh instance with every constructor field set still yields null
     * until those ids and deviceId are assigned.
     */
    fun asMetaJson(): JSONObject? {
        val metaInfoJson = JSONObject()
        metaInfoJson.put("platformid", appticsPlatformId)
        metaInfoJson.put("devicetypeid", deviceTypeId)
        metaInfoJson.put("apid", appticsApid)
        metaInfoJson.put("aaid", appticsAaid)
        metaInfoJson.put("appversionid", appticsAppVersionId)
        metaInfoJson.put("appreleaseversionid", appticsAppReleaseVersionId)
        metaInfoJson.put("osversionid", osVersionId)
        metaInfoJson.put("modelid", modelId)
        metaInfoJson.put("frameworkid", appticsFrameworkId)
        metaInfoJson.put("timezoneid", timeZoneId)

        return when {
            metaInfoJson.toString().length > 10000 || deviceTypeId == -1L || timeZoneId == -1L || modelId == -1L || deviceId.isEmpty() || osVersion.isEmpty() -> null
            else -> metaInfoJson
        }
    }

    /**
     * Each read builds a new object from the constructor strings, so a caller that edits the
     * result does not change later reads, and no assigned id is needed.
     */
    @get:Throws(JSONException::class)
    val deviceRegistrationBodyJson: JSONObject
        get() {
            val bodyJson = JSONObject()
            bodyJson.put("appversionid", appticsAppVersionId)
            bodyJson.put("platformid", appticsPlatformId)
            bodyJson.put("aaid", appticsAaid)
            bodyJson.put("apid", appticsApid)
            bodyJson.put("frameworkid", appticsFrameworkId)
            bodyJson.put("devicetype", deviceType)
            bodyJson.put("model", model)
            bodyJson.put("osversion", osVersion)
            bodyJson.put("serviceprovider", serviceProvider)
            bodyJson.put("timezone", timeZone)
            bodyJson.put("ram", ram)
            bodyJson.put("rom", rom)
            bodyJson.put("screenwidth", screenWidth)
            bodyJson.put("screenheight", screenHeight)
            return bodyJson
        }
}
