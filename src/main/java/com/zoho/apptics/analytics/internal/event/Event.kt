/*
 * Models one analytics event as an engagement record whose JSON is rebuilt from the current field
 * values on every call. Equality and hashing use only the event and group names, so two events
 * with the same names compare equal whatever their screen, times or properties.
 */
package com.zoho.apptics.analytics.internal.event

import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.EngagementType
import org.json.JSONObject

internal class Event(val eventName: String, val groupName: String): AppticsEngagement {
    override fun size(): Int {
        // Size is the character count of the serialized JSON, so it grows as fields are filled in
        // and costs a full serialization on each call.
        return asJSON().toString().length
    }

    override fun asJSON(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("event", eventName)
        jsonObject.put("group", groupName)
        jsonObject.put("screen", screen)
        jsonObject.put("starttime", startTime)
        // End time and bandwidth are written as zero for every event.
        jsonObject.put("endtime", 0L)
        jsonObject.put("sessionstarttime", sessionStartTime)
        jsonObject.put("networkstatus", networkStatus)
        jsonObject.put("networkbandwidth",0)
        jsonObject.put("edge",edge)
        // When no custom properties are set, the key is left out rather than written as null.
        customProperties?.let {
            jsonObject.put("customproperties",it)
        }
        return jsonObject
    }
    var screen: String = ""
    var edge = ""
    var startTime = 0L
    var sessionStartTime = 0L
    var networkStatus: Int = -1
    var customProperties: JSONObject? = null
    override fun toString(): String {
        return "Event(eventName=$eventName, groupName=$groupName)"
    }

    override fun type(): Int {
        return EngagementType.EVENT
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event) return false
        if (eventName != other.eventName) return false
        if (groupName != other.groupName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + groupName.hashCode()
        return result
    }


}
