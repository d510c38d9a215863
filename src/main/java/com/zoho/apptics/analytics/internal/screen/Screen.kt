/*
 * Holds one screen visit's timing and device context and turns it into the JSON object sent as a
 * SCREEN engagement. Its size is the character length of that JSON text.
 */
package com.zoho.apptics.analytics.internal.screen

import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.EngagementType
import org.json.JSONObject

internal data class Screen(
    val screenName: String
) : AppticsEngagement {

    /**
     * Int fields default to -1 until ScreenTracker.inScreen or processOutScreen fills them, so -1
     * in the JSON means the value was never set.
     */
    var networkStatus: Int = -1

    var serviceProvider = ""
    var orientation: Int = -1
    var batteryIn = -1
    var batteryOut = -1

    override fun type(): Int = EngagementType.SCREEN

    var startTime: Long = 0

    var endTime: Long = 0

    var sessionStartTime: Long = 0

    var edge = ""

    override fun asJSON(): JSONObject = JSONObject().apply {
        put("screen", screenName)
        put("networkstatus", networkStatus)
        // Bandwidth is a literal 0 here and no field holds it.
        put("networkbandwidth", 0)
        put("serviceprovider", serviceProvider)
        put("orientation", orientation)
        put("batteryin", batteryIn)
        put("batteryout", batteryOut)
        put("edge", edge)
        put("starttime", startTime)
        put("endtime", endTime)
        put("sessionstarttime", sessionStartTime)
    }

    /**
     * Rebuilds the JSON on each call, so the size follows the current field values.
     */
    override fun size(): Int = asJSON().toString().length
}
