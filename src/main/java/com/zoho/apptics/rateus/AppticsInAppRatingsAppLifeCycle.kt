/*
 * When the app leaves the background, this listener buckets the session length and counts it for
 * the rating criteria. It then writes all screen, event and session progress to shared preferences
 * as one JSON string. The session count is updated while holding AppticsInAppRatings.RATE_US_LOCK.
 * incrementSession stores a bucket only when some criterion in AppticsInAppRatings.criterion
 * tracks it. The saved JSON is built from the sessionsProgress, eventsProgress and screensProgress
 * maps that other parts of the module fill.
 */
package com.zoho.apptics.rateus

import com.zoho.apptics.core.lifecycle.AppLifeCycleEvent
import android.util.Log
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import org.json.JSONArray
import org.json.JSONObject

internal class AppticsInAppRatingsAppLifeCycle : AppLifeCycleListener {
    override fun onLifeCycleEvent(event: AppLifeCycleEvent) {
        when (event) {
            AppLifeCycleEvent.APP_EXITED_BACKGROUND -> {
                AppticsModule.showLogState
                //SessionTime
                val sessionDuration =
                    ((System.currentTimeMillis() - AppticsModule.sessionStartTime) / 1000).toInt()

                synchronized(AppticsInAppRatings.RATE_US_LOCK) {
                    // Bucket labels must match the sessionCriteria keys exactly, since
                    // incrementSession looks them up by string. For example, 45 seconds falls in
                    // 31..60 and counts as "31 - 60 Sec".
                    when (sessionDuration) {
                        in Int.MIN_VALUE..1 -> {
                            // Sessions of one second or less, and negative values from a start
                            // time later than now, add nothing.
                            AppticsModule.showLogState
                            //session can be ignored.
                        }
                        in 2..10 -> {
                            incrementSession("0 - 10 Sec")
                        }
                        in 11..30 -> {
                            incrementSession("11 - 30 Sec")
                        }
                        in 31..60 -> {
                            incrementSession("31 - 60 Sec")
                        }
                        in 61..180 -> {
                            incrementSession("61 - 180 Sec")
                        }
                        else -> {
                            // Anything over 180 seconds, up to Int.MAX_VALUE, lands here.
                            incrementSession("181+ Sec")
                        }
                    }
                }

                //store it in preference.
                AppticsModule.modulesRegistry.runCatching {
                    //save all the progress.
                    val eventsProgress = AppticsInAppRatings.eventsProgress
                    // The progress object holds up to three arrays, keyed "screen", "event" and
                    // "session", each made of objects with a name field and a "hitcount".
                    val progress = JSONObject()

                    // Each entry becomes an object with "duration" set to the bucket label and
                    // "hitcount" set to its count.
                    val sessionsArray = JSONArray()
                    AppticsInAppRatings.sessionsProgress.entries.forEach {
                        val sessionJson = JSONObject()
                        sessionJson.put("duration", it.key)
                        sessionJson.put("hitcount", it.value)
                        sessionsArray.put(sessionJson)
                    }

                    val eventsArray = JSONArray()
                    // eventsProgress is keyed by EventGroupInfo, so each key is split into its
                    // "group" and "event" fields.
                    eventsProgress.keys.forEach {
                        val eventJson = JSONObject()
                        eventJson.put("group", it.groupName)
                        eventJson.put("event", it.eventName)
                        // The value is looked up by key here. A null count means put removes the
                        // "hitcount" name, so that field is left out.
                        eventJson.put("hitcount", eventsProgress[it])
                        eventsArray.put(eventJson)
                    }

                    val screensArray = JSONArray()
                    AppticsInAppRatings.screensProgress.entries.forEach {
                        val screenJson = JSONObject()
                        screenJson.put("screenname", it.key)
                        screenJson.put("hitcount", it.value)
                        screensArray.put(screenJson)
                    }

                    // Empty arrays are omitted, so when nothing has been tracked the stored value
                    // is "{}".
                    if (screensArray.length() > 0) {
                        progress.put("screen", screensArray)
                    }
                    if (eventsArray.length() > 0) {
                        progress.put("event", eventsArray)
                    }
                    if (sessionsArray.length() > 0) {
                        progress.put("session", sessionsArray)
                    }

                    AppticsModule.showLogState
                    // The whole "criteriaProgressed" value is replaced on each save, and apply
                    // writes it asynchronously.
                    AppticsInAppRatings.getSharedPreferences().edit()
                        .putString("criteriaProgressed", progress.toString()).apply()
                }.onFailure {
                    // A failure while building or saving is logged only when showLogState is true;
                    // otherwise it is dropped and this save is skipped.
                    if (AppticsModule.showLogState) Log.e(
                        "Apptics Debug",
                        "AppticsRatings: \n ${it.stackTraceToString()}"
                    )
                }
            }
            else -> {}
        }
    }

    // Counts the session for every criteria that tracks this duration bucket.
    private fun incrementSession(sessionBucket: String) {
        // The bucket is incremented once per session if any criterion tracks it, however many
        // criteria share it. Buckets that no criterion tracks are never stored.
        val criterion = AppticsInAppRatings.criterion
        // The loop stops at the first criterion that tracks the bucket, which is what keeps it to
        // one increment per session.
        for (index in 0 until criterion.size()) {
            if (criterion.valueAt(index).sessionCriteria.containsKey(sessionBucket)) {
                val sessionsProgress = AppticsInAppRatings.sessionsProgress
                if (sessionsProgress.containsKey(sessionBucket)) {
                    sessionsProgress[sessionBucket] = (sessionsProgress[sessionBucket] ?: 0) + 1
                } else {
                    sessionsProgress[sessionBucket] = 1
                }
                break
            }
        }
    }
}
