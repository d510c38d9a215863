/*
 * Checks custom analytics events, turns their custom properties into a JSON envelope, advances
 * in-app rating criteria, and passes a filled-in Event to the analytics module. The three-argument
 * addEvent does all of this work; the one-string form only splits "event-group" and delegates to
 * it. Properties become either {data, datatype, isvalid:true} or {isvalid:false, message:{code,
 * keys?, valuekeys?}}. Rating state in AppticsInAppRatings is read and changed only while
 * RATE_US_LOCK is held. Events with rejected names are dropped, and an error is logged only when
 * showLogState is set.
 */
package com.zoho.apptics.analytics

import android.util.Log
import android.util.LongSparseArray
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.apptics.analytics.internal.event.Event
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.engage.AppticsEngagementManagerImpl
import com.zoho.apptics.rateus.AndCriteria
import com.zoho.apptics.rateus.AppticsInAppRatingEventListener
import com.zoho.apptics.rateus.AppticsInAppRatings
import com.zoho.apptics.rateus.EventGroupInfo
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern

/**
 * An object for event tracking and group of events for Apptics.
 */
object AppticsEvents {
    /**
     * Copy-on-write list, so iterating it while other threads add or remove listeners does not
     * throw ConcurrentModificationException.
     */
    val listeners = CopyOnWriteArrayList<AppticsInAppRatingEventListener>()

    /**
     * Adds an event for the Apptics module.
     *
     * @param eventName The name of the event. It must start with a letter and contain only letters,
     * digits, or underscores. The maximum length is 100 characters.
     * @param eventGroup The name of the event group. It follows the same rules as the event name.
     * @param customProperties Additional custom properties associated with the event. Maximum length is 7666 characters,
     * include not more than 25 custom keys, each key must match the engagement manager's key pattern,
     * and string values must not exceed 250 characters.
     */
    fun addEvent(eventName: String, eventGroup: String, customProperties: JSONObject? = null) {
        // The reserved-prefix check ignores case and covers both names: "AP_login" as either the
        // event or the group rejects the whole call.
        if (!eventName.startsWith("ap_", true) && !eventGroup.startsWith("ap_", true)) {
            // One letter followed by at most 99 letters, digits or underscores, so names are 1 to
            // 100 characters long: "open_1" passes and "1open" fails.
            val patternEvents = Pattern.compile("^[a-zA-Z][a-zA-Z0-9_]{0,99}$")
            val eventMatcher = patternEvents.matcher(eventName)
            val groupMatcher = patternEvents.matcher(eventGroup)
            if (eventMatcher.matches() && groupMatcher.matches()) {

                var fixedCustomProperties: JSONObject? = null
                // For null or empty properties, fixedCustomProperties stays null and the event
                // carries no properties.
                if (customProperties != null && customProperties.length() != 0) {
                    // The cast assumes the module's engagement manager is an
                    // AppticsEngagementManagerImpl, which supplies the error codes and key pattern
                    // used below.
                    val engagementManager: AppticsEngagementManagerImpl = AppticsAnalytics.analyticsModule.engagementManager as AppticsEngagementManagerImpl
                    val errorCodes = ArrayList<Int>()
                    val keys = ArrayList<String>()
                    val valuekeys = ArrayList<String>()
                    val valueRegexFailure = engagementManager.valueRegexFailure
                    // Measured on the serialized JSON; an oversized object gets only the
                    // sizeExceed code, and no key is checked one by one.
                    if (customProperties.toString().length > 7666) {
                        fixedCustomProperties = JSONObject()
                        fixedCustomProperties.put("isvalid", false)
                        val messageJson = JSONObject()
                        val code = JSONArray()
                        code.put(engagementManager.sizeExceed)
                        messageJson.put("code", code)
                        fixedCustomProperties.put("message", messageJson)


                    } else if (customProperties.length() > 25) {

                        // Checked only after the size limit, so 30 short keys report more25Key,
                        // while 30 keys over 7666 characters report sizeExceed.
                        fixedCustomProperties = JSONObject()
                        fixedCustomProperties.put("isvalid", false)
                        val messageJson = JSONObject()
                        val code = JSONArray()
                        code.put(engagementManager.more25Key)
                        messageJson.put("code", code)
                        fixedCustomProperties.put("message", messageJson)

                    } else {
                        // value and datatype are filled with the same keys, so each accepted key
                        // has a matching type label.
                        val value = JSONObject()
                        val datatype = JSONObject()
                        for (key in customProperties.keys()) {
                            val valueString = customProperties.get(key)
                            val keymatcher = Pattern.compile(engagementManager.keyRegex).matcher(key)
                            if (keymatcher.matches()) {
                                // The codes are 1 Number, 2 Boolean, 3 String and 4 anything else,
                                // such as a nested JSONObject, JSONArray or JSONObject.NULL.
                                val dataType = when (valueString) {
                                    is Number -> 1
                                    is Boolean -> 2
                                    is String -> 3
                                    else -> 4
                                }
                                // Values of other types are stored as their toString() text and
                                // labelled "String", and they are held to the same 250-character
                                // limit.
                                if (dataType == 4) {
                                    if (valueString.toString().length > 250) {
                                        valuekeys.add(key)
                                        errorCodes.add(valueRegexFailure)
                                    } else {
                                        value.put(key, valueString.toString())
                                        datatype.put(key, "String")
                                    }
                                } else if (dataType == 3 && valueString.toString().length > 250) {
                                    errorCodes.add(valueRegexFailure)
                                    valuekeys.add(key)
                                } else {
                                    // Only codes 1 to 3 reach this branch, because code 4 was
                                    // handled above.
                                    value.put(key, valueString)
                                    datatype.put(key, when (dataType) {
                                        1 -> "Number"
                                        2 -> "Boolean"
                                        3 -> "String"
                                        4 -> "other"
                                        else -> throw NullPointerException()
                                    })
                                }
                            } else {
                                // Keys that fail the pattern are reported cut to 50 characters, so
                                // a 60-character key appears as its first 50.
                                if (key.length > 50) {
                                    keys.add(key.substring(0, 50))
                                } else keys.add(key)
                                val dataType = when (valueString) {
                                    is Number -> 1
                                    is Boolean -> 2
                                    is String -> 3
                                    else -> 4
                                }
                                // A bad key whose value is also too long records both the value
                                // error and the key error.
                                if ((dataType == 3 || dataType == 4) && valueString.toString().length > 250) {
                                    errorCodes.add(valueRegexFailure)
                                    if (key.length > 50) {
                                        valuekeys.add(key.substring(0, 50))
                                    } else valuekeys.add(key)
                                }
                                // Added once for every bad key; the duplicates are merged when the
                                // codes are written out.
                                errorCodes.add(engagementManager.keyRegexFailure)
                            }
                        }
                        // Any error discards every valid key as well; only the error envelope is
                        // sent with the event.
                        if (errorCodes.size != 0) {
                            fixedCustomProperties = JSONObject()
                            fixedCustomProperties.put("isvalid", false)
                            val messageJson = JSONObject()
                            val code = JSONArray()
                            // Kotlin's toSet keeps first-seen order: three bad keys plus one long
                            // value yield keyRegexFailure and valueRegexFailure once each.
                            errorCodes.toSet().forEach { code.put(it) }
                            messageJson.put("code", code)
                            if (keys.size != 0) {
                                val keysJsonArray = JSONArray()
                                keys.forEach { keysJsonArray.put(it) }
                                messageJson.put("keys", keysJsonArray)
                            }
                            if (valuekeys.size != 0) {
                                val valuekeysJsonArray = JSONArray()
                                valuekeys.forEach { valuekeysJsonArray.put(it) }
                                messageJson.put("valuekeys", valuekeysJsonArray)
                            }
                            fixedCustomProperties.put("message", messageJson)

                        } else {
                            // Success envelope, produced only when every key matched the pattern
                            // and every value was within limits.
                            fixedCustomProperties = JSONObject()
                            fixedCustomProperties.put("data", value)
                            fixedCustomProperties.put("datatype", datatype)
                            fixedCustomProperties.put("isvalid", true)

                        }
                    }
                }
                // The criteria scan runs once per event, however many listeners are registered.
                run {
                    // Used as a map key, so the lookups below depend on EventGroupInfo equality of
                    // group and event name.
                    val info = EventGroupInfo(eventGroup, eventName)
                    // Holding the shared lock keeps eventsProgress updates and criteria checks
                    // consistent with other users of AppticsInAppRatings.
                    synchronized(AppticsInAppRatings.RATE_US_LOCK) {
                        val criterion: LongSparseArray<*> = AppticsInAppRatings.criterion
                        val size = criterion.size()
                        // Criteria are scanned in LongSparseArray index order, which is ascending
                        // key order.
                        for (i in 0 until size) {
                            val criteria = criterion.valueAt(i) as AndCriteria
                            // Only the first criterion that lists this event counts it, which is
                            // why the loop breaks below; progress rises by one per addEvent call.
                            if (criteria.eventsCriteria.containsKey(info)) {
                                // Count how often this event has happened towards the rating criteria
                                val eventsProgress = AppticsInAppRatings.eventsProgress
                                // A missing entry, or one mapped to null, starts at 1; otherwise 2
                                // becomes 3.
                                if (eventsProgress.containsKey(info)) {
                                    val count = eventsProgress[info]
                                    eventsProgress[info] = if (count != null) count + 1 else 1
                                } else {
                                    eventsProgress[info] = 1
                                }
                                // With anchors, checking waits for an anchor event. The group must
                                // be some key of the anchor map and the name must be some value of
                                // it, and the two lookups are made separately.
                                if (criteria.isAnchorAvailable) {
                                    if (criteria.anchorEventsAndGroups.containsKey(info.groupName) &&
                                        criteria.anchorEventsAndGroups.containsValue(info.eventName)) {
                                        val checkCriteria = AppticsInAppRatings.checkCriteria()
                                        // checkCriteria returns 0L when nothing qualifies; any
                                        // other value is handed to showDynamicPopup.
                                        if (checkCriteria != 0L) {
                                            AppticsInAppRatings.showDynamicPopup(checkCriteria)
                                        }
                                    }
                                } else {
                                    val checkCriteria = AppticsInAppRatings.checkCriteria()
                                    if (checkCriteria != 0L) {
                                        AppticsInAppRatings.showDynamicPopup(checkCriteria)
                                    }
                                }
                                // Stops the scan, so later criteria are neither counted nor
                                // anchor-checked for this event.
                                break
                            }
                            // Reached only for criteria that do not track this event: an anchor
                            // match alone still triggers a check, and the loop continues, so
                            // checkCriteria can run for several criteria.
                            if (criteria.isAnchorAvailable &&
                                criteria.anchorEventsAndGroups.containsKey(info.groupName) &&
                                criteria.anchorEventsAndGroups.containsValue(info.eventName)) {
                                val checkCriteria = AppticsInAppRatings.checkCriteria()
                                if (checkCriteria != 0L) {
                                    AppticsInAppRatings.showDynamicPopup(checkCriteria)
                                }
                            }
                        }
                    }
                }
                // The event is recorded after the rating logic, stamped with wall-clock
                // milliseconds and the current session, screen, network and edge state.
                val eventTracker = ZAnalyticsGraph.eventTracker
                val event = Event(eventName, eventGroup)
                event.customProperties = fixedCustomProperties
                event.startTime = System.currentTimeMillis()
                event.sessionStartTime = AppticsModule.sessionStartTime
                event.screen = eventTracker.screenTracker.currentScreen
                event.networkStatus = AppticsModule.networkStatus
                event.edge = AppticsModule.edgeStatus
                // The properties envelope travels with the event here, whether it is valid or an
                // error report.
                AppticsAnalytics.analyticsModule.addEngagementData(event)
            } else if (AppticsModule.showLogState) Log.e("Apptics Debug", "Invalid event or group name. Please provide a valid one.")
        } else if (AppticsModule.showLogState) Log.e("Apptics Debug", "Event and group names are reserved in Apptics; they cannot be used as custom events.")
    }

    /**
     * Adds an event given as a combined event and group string.
     *
     * @param event            The event string formatted as "eventName-groupName". It must contain exactly one '-',
     * otherwise the event will not get added.
     * @param customProperties Additional custom properties associated with the event. Maximum length is 7666 characters,
     * include not more than 25 custom keys, each key must match the engagement manager's key pattern,
     * and string values must not exceed 250 characters.
     *
     * example 1) event-group
     */
    fun addEvent(event: String, customProperties: JSONObject? = null) {
        // Checking for "-" first gives a separate log message when the string has no separator at
        // all.
        if (event.contains("-")) {
            val eventsList = event.split("-")
            // "a-b-c" splits into 3 parts and is rejected. "-group" splits into "" and "group",
            // which passes here but fails the name pattern in the delegate.
            if (eventsList.size == 2) {
                // Named arguments make sure the text before the dash becomes the event name and
                // the text after it becomes the group.
                addEvent(eventName = eventsList[0], eventGroup = eventsList[1], customProperties = customProperties)
            } else if (AppticsModule.showLogState) Log.e("Apptics Debug", "The combination of the event and group string is invalid, resulting in a size that is not equal to 2.")
        } else if (AppticsModule.showLogState) Log.e("Apptics Debug", "The combination of the event and group string is invalid.")

    }

}
