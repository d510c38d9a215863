/*
 * Turns each incoming push message into at most one status notification, and stores every new push
 * token. onMessageReceived reads the data map and returns early for logout messages. It then
 * parses the optional addInfo JSON into a PushMessage through describeStatus and picks a title
 * from a stored status page name, a bracket tag or fallbacks. Next it applies mute state, clears
 * older notifications for finished records, builds actions and posts the result. The notification
 * id is a hash of uid and record id, so later pushes for one record replace earlier ones; when
 * several accounts are signed in, a per-uid group summary is posted first.
 */
package com.zoho.mestatusiq.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage

import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.database.AppDatabase

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import org.json.JSONArray
import org.json.JSONObject

import com.zoho.accounts.zohoaccounts.Util
import com.zoho.mestatusiq.network.OAuthUtilImpl
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.mestatusiq.util.getUserJson
import com.zoho.mestatusiq.util.preferenceUtils
import unnamed.BaseMessagingService
import unnamed.MuteStore
import unnamed.NotificationHelper
import unnamed.RegistrationManager

class StatusIqFirebaseMessagingService : BaseMessagingService() {

    @Inject
    lateinit var registrationManager: RegistrationManager

    /**
     * Passed to getUserJson with a uid to read that user's stored JSON, which supplies the time
     * zone and the recipient name or email.
     */
    @Inject
    lateinit var preferenceUtil: SecretBytes

    @Inject
    lateinit var database: AppDatabase

    /**
     * Supplies the context, the open intent and the action builders used by buildContentIntent and
     * by the action list.
     */
    @Inject
    lateinit var actionFactory: PushNotificationActions

    /**
     * Holds the muted record ids; the set is rewritten under the key "push_muted_record_ids" when
     * a finished record is unmuted.
     */
    @Inject
    lateinit var muteStore: MuteStore

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // RemoteMessage.data holds the String values of the message, without the transport keys
        // (google.*, gcm.*, from, message_type, collapse_key).
        // Reads below go through this copy, not the message's map.
        val data = HashMap(remoteMessage.data)

        // A non-empty "msg" value wins over the notification payload body; if neither has text,
        // the message is dropped without any notification.
        val msgBody   = data["msg"]?.takeIf { it.isNotEmpty() } ?: remoteMessage.notification?.body
        if (msgBody.isNullOrEmpty()) return

        // A logout is detected either by type "logged_out" in any case, where a missing type
        // counts as empty, or by the body's leading phrase after trimming.
        val isLogout = (data["type"] ?: "").equals("logged_out", ignoreCase = true) ||
                msgBody.trim()
                    .startsWith("You have been logged out", ignoreCase = true)

        // Logout pushes never post a notification; when the user is still signed in, only a toast
        // is shown.
        if (isLogout) {
            val signedIn = OAuthUtilImpl(applicationContext).isLoggedIn()
            if (signedIn) {
                val logoutMsg = getString(R.string.reregistering_notifications)
                // A Toast needs a thread with a Looper, so it is posted to the main looper instead
                // of being shown from the calling thread.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this, logoutMsg, Toast.LENGTH_LONG).show()
                }
                // Fails fast when the registration manager was not injected
                registrationManager
            }
            return
        }

        val msgTitle  = remoteMessage.notification?.title
        val uid       = data["uid"] ?: ""
        // A badge that is missing or not numeric gives null, and then no number is set on the
        // notification.
        val bodyBadge = data["badge"]?.toIntOrNull()

        val user = if (uid.isNotEmpty()) getUserJson(preferenceUtil, uid) else null
        val timeZoneId = user?.optString("timeZone")

        // This first guess comes from the body text; a type taken from addInfo, or defaulted for
        // an incident, overrides it below.
        var isMaintenance = msgBody.contains("maintenance", ignoreCase = true)

        var push: PushMessage? = null
        // Both lines start as the raw body and are replaced when describeStatus succeeds;
        // titleLine becomes the expanded big text and bodyLine the collapsed content text.
        var titleLine     = msgBody
        var bodyLine      = msgBody
        // Kept outside the try so the status page title lookup still works when later parsing
        // throws.
        var parsedPageId  = ""
        try {
            if (data.containsKey("addInfo")) {
                val addInfoJson = JSONObject(data["addInfo"]!!)

                val incId      = addInfoJson.optString("inc_id")
                val resourceId = addInfoJson.optString("resource_id")
                // True only when inc_id is empty and resource_id is present; for example,
                // {"resource_id":"r1"} gives isIncident true and recordId "r1".
                val isIncident = incId.isEmpty() && resourceId.isNotEmpty()
                val recordId   = incId.ifEmpty { resourceId }
                val statusPageId = addInfoJson.optString("statuspage_id").also { parsedPageId = it }
                val zaaId        = addInfoJson.optString("zaaid")

                // Epoch milliseconds; 0 when missing, which means no time label and no reminder
                // start.
                val beganAtMs = addInfoJson.optLong("began_at", 0L)

                var stateNum    = addInfoJson.optString("state").toIntOrNull()
                var categoryNum = addInfoJson.optString("category").toIntOrNull()
                var typeNum     = addInfoJson.optString("type").toIntOrNull()

                // With these defaults such a record reads as state 21 and type 2, which
                // describeStatus and the action list treat as scheduled maintenance.
                if (isIncident) {
                    stateNum    = stateNum    ?: 21
                    categoryNum = categoryNum ?: 3
                    typeNum     = typeNum     ?: 2
                }

                // Type 2 sets maintenance; any other number forces it false, even if the body
                // mentions maintenance.
                if (typeNum != null) {
                    isMaintenance = typeNum == 2
                }
                val maintenance = isMaintenance

                // Needs a record id, a type and a state; describeStatus also returns null for
                // unknown states, and push then stays null so the plain body is shown.
                val described = if (recordId.isNotEmpty() && typeNum != null && stateNum != null) {
                    describeStatus(
                        state = stateNum,
                        maintenance = maintenance,
                        category = categoryNum,
                        beganAt = beganAtMs,
                        zoneId = timeZoneId,
                    )
                } else null

                if (described != null) {
                    titleLine = described.first
                    bodyLine  = described.second

                    val iconRes = if (maintenance) R.drawable.ic_maintenance else R.drawable.ic_incidents

                    // Uses the same state codes as describeStatus, so the flags match the wording
                    // chosen there.
                    val scheduled = stateNum == 21
                    val completed = stateNum == 14 || stateNum == 24

                    // Formatted in the user's resolved zone with a numeric offset; null when no
                    // start time was given.
                    val compactStart: String? = if (beganAtMs > 0) {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).apply {
                            timeZone = resolveTimeZone(timeZoneId)
                        }.format(Date(beganAtMs))
                    } else null

                    push = PushMessage(
                        title = "",
                        body = titleLine,
                        collapsed = bodyLine,
                        recordId = recordId,
                        largeIconRes = iconRes,
                        statusPageId = statusPageId,
                        zaaid = zaaId,
                        maintenance = maintenance,
                        state = stateNum,
                        scheduled = scheduled,
                        finished = completed,
                        beganAt = compactStart,
                        startMillis = beganAtMs.takeIf { it > 0 },
                    )
                }
            }
        } catch (e: Exception) {
            // Malformed addInfo JSON lands here; the message falls back to the raw body, while
            // parsedPageId may already be set.
            e.printStackTrace()
        }

        // Title order: display name of the matching stored status page, then the body's bracket
        // tag, then a generic maintenance or incident label when the message looks status-related,
        // then data "title", then the notification title, then the app default.
        var resolvedTitle: String? = run {
            if (parsedPageId.isNotBlank()) {
                try {
                    // runBlocking loads every stored status page on this thread and matches by id;
                    // a database error only skips this source.
                    val statusPage = runBlocking { database.statusPageDao().getAll() }.find { it.statusPageId == parsedPageId }
                    val pageName = statusPage?.statusPageDisplayName
                    if (pageName != null && !pageName.isBlank()) return@run pageName
                } catch (e: Exception) { e.printStackTrace() }
            }
            // For example, the body "[Main Site] Down" yields the title "Main Site".
            parseBracketTag(msgBody) ?: if (parsedPageId.isNotBlank() || msgBody.contains("maintenance", ignoreCase = true) || msgBody.contains("incident", ignoreCase = true)) {
                if (isMaintenance) getString(R.string.maintenance) else getString(R.string.push_kind_incident)
            } else null
        } ?: data["title"]
        if (resolvedTitle.isNullOrEmpty()) resolvedTitle = msgTitle
        val notifTitle = if (resolvedTitle.isNullOrEmpty()) getString(R.string.app_notification) else resolvedTitle

        // When the title came from the bracket tag and there is no structured push, the tag is
        // stripped from the shown text: "[Main Site] Down" becomes "Down".
        if (push == null && notifTitle == parseBracketTag(msgBody)) {
            titleLine = bracketTagPattern.replace(msgBody, "").trim()
            bodyLine  = titleLine
        }

        val pushResolved = push?.copy(title = notifTitle)
        // Without a structured push the body itself is the id, so identical plain bodies for one
        // uid share a notification slot.
        val pushId       = pushResolved?.recordId ?: msgBody

        // The same uid and record always hash to the same id, so a later state update replaces the
        // earlier notification.
        val nid = (uid + "|" + pushId).hashCode()

        val notifManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (pushResolved != null) {
            // A finished record is removed from the muted set. Other active notifications that
            // carry the same record id in their extras are cancelled. The one with this id is kept
            // because it is reposted below.
            if (pushResolved.finished) {
                val completedId = pushResolved.recordId
                val muted = muteStore.mutedIds()
                if (completedId in muted) {
                    muteStore.prefs.writeValueToPreferences(
                        "push_muted_record_ids",
                        JSONArray((muted - completedId).toList()).toString()
                    )
                }
                if (completedId.isNotBlank()) {
                    try {
                        for (active in notifManager.activeNotifications) {
                            if (active.id == nid) continue
                            val activeRecordId = active.notification.extras
                                .getString("com.zoho.mestatusiq.push.RECORD_ID")
                            if (activeRecordId == completedId) notifManager.cancel(active.tag, active.id)
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
            } else if (pushResolved.recordId in muteStore.mutedIds()) {
                notifManager.cancel(nid)
                return
            }
        }

        // A null list or any exception counts as one account, which turns off the group summary
        // and the recipient subtext.
        val accountCount = try {
            Util.getInstance(applicationContext).getAllSignedInUsers()?.size ?: 1
        } catch (e: Exception) { 1 }
        var recipientName = ""
        if (uid.isNotEmpty()) {
            val fetched = getUserJson(preferenceUtil, uid)
            if (fetched != null) {
                recipientName = fetched.optString("name")
                if (recipientName.isEmpty()) {
                    recipientName = fetched.optString("email", "")
                }
            }
        }
        // The recipient name, or email when the name is empty, is shown as subtext only when more
        // than one account is signed in.
        val bodySummary = if (accountCount > 1 && recipientName.isNotEmpty()) {
            recipientName
        } else null

        val contentIntent = buildContentIntent(pushResolved, uid, nid)

        // Scheduled maintenance with a start time gets a reminder. Ongoing maintenance gets extend
        // and post-update actions. A finished incident gets mark-as-maintenance, and an ongoing
        // incident gets post-update and mute. Finished maintenance, or scheduled maintenance
        // without a start time, gets none.
        val actions: List<NotificationCompat.Action?> = if (pushResolved != null) {
            val reminderMinutes = 5
            val actionContext = actionFactory.context
            val built = ArrayList<NotificationCompat.Action?>()
            if (pushResolved.maintenance && pushResolved.scheduled) {
                if (pushResolved.startMillis != null) {
                    val label = actionContext.getString(R.string.push_action_remind_before, reminderMinutes)
                    built.add(actionFactory.buildBroadcastAction(pushResolved, uid, nid, "com.zoho.mestatusiq.push.REMIND",
                        R.drawable.ic_scheduled, label))
                }
            } else if (!pushResolved.maintenance || !pushResolved.finished) {
                if (pushResolved.maintenance) {
                    val extendLabel = actionContext.getString(R.string.push_action_extend, reminderMinutes)
                    built.add(actionFactory.buildActivityAction(pushResolved, uid, nid, null, R.drawable.ic_maintenance, extendLabel))
                    val updateLabel = actionContext.getString(R.string.push_action_post_update)
                    built.add(actionFactory.buildActivityAction(pushResolved, uid, nid, "post_update", R.drawable.ic_post_update, updateLabel))
                } else if (pushResolved.finished) {
                    val markLabel = actionContext.getString(R.string.push_action_mark_maintenance)
                    built.add(actionFactory.buildActivityAction(pushResolved, uid, nid, null, R.drawable.ic_mark_maintenance, markLabel))
                } else {
                    val updateLabel = actionContext.getString(R.string.push_action_post_update)
                    built.add(actionFactory.buildActivityAction(pushResolved, uid, nid, "post_update", R.drawable.ic_post_update, updateLabel))
                    val muteLabel = actionContext.getString(R.string.push_action_mute)
                    built.add(actionFactory.buildBroadcastAction(pushResolved, uid, nid, "com.zoho.mestatusiq.push.MUTE",
                        R.drawable.ic_volume_up, muteLabel))
                }
            }
            // Caps the list at three actions; each branch above adds at most two.
            built.take(3)
        } else emptyList()
        // May come from the body text alone when addInfo gave no type.
        val effectiveIcon = if (isMaintenance) R.drawable.ic_maintenance else R.drawable.ic_incidents

        // The summary id is hashed from uid and a fixed suffix, so each account has one summary.
        // GROUP_ALERT_CHILDREN leaves alerting to the child notifications.
        if (uid.isNotEmpty() && accountCount > 1) {
            val groupId = (uid + "|" + "group_summary").hashCode()
            val groupTitle = getString(R.string.app_name)
            val groupText = recipientName.ifEmpty { getString(R.string.app_notification) }
            val summaryPendingIntent = buildContentIntent(null, uid, groupId)

            // The channel must exist before notifications are posted on "statusiq_default_v3".
            NotificationHelper.ensureChannel(this)
            val summaryBuilder = NotificationCompat.Builder(applicationContext, "statusiq_default_v3")
            summaryBuilder.setSmallIcon(R.drawable.ic_stat_statusiq)
            summaryBuilder.color = getColor(R.color.appColor)
            summaryBuilder.setContentTitle(groupTitle)
            summaryBuilder.setContentText(groupText)
            summaryBuilder.setSubText(groupText)
            summaryBuilder.setAutoCancel(true)
            summaryBuilder.setContentIntent(summaryPendingIntent)
            summaryBuilder.setGroup(uid)
            summaryBuilder.setGroupSummary(true)
            summaryBuilder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            val summary = summaryBuilder.build()
            notifManager.notify(groupId, summary)
        }

        val icon = NotificationHelper.loadBitmap(this, effectiveIcon)
        val notifGroupKey = pushResolved?.recordId

        NotificationHelper.ensureChannel(this)
        val builder = NotificationCompat.Builder(applicationContext, "statusiq_default_v3")
        builder.setSmallIcon(R.drawable.ic_stat_statusiq)
        builder.color = getColor(R.color.appColor)
        builder.setContentTitle(notifTitle)
        builder.setContentText(bodyLine)
        val style = NotificationCompat.BigTextStyle()
        // The expanded view shows titleLine, which may include the category line, while the
        // collapsed view shows bodyLine.
        style.bigText(titleLine)
        builder.setStyle(style)
        builder.setAutoCancel(true)
        builder.setContentIntent(contentIntent)
        if (uid.isNotEmpty()) {
            builder.setGroup(uid)
        }
        if (notifGroupKey != null) {
            val extras = builder.extras
            extras.putString("com.zoho.mestatusiq.push.RECORD_ID", notifGroupKey)
        }
        for (action in actions) {
            if (action != null) builder.addAction(action)
        }
        if (icon != null) {
            // The helper is given a key built from the title and the icon resource together with
            // the bitmap.
            NotificationHelper.applyLargeIcon(this, builder, notifTitle, titleLine, icon, notifTitle + "|" + effectiveIcon)
        }
        if (bodySummary != null) {
            builder.setSubText(bodySummary)
        }
        if (bodyBadge != null && bodyBadge > 0) {
            builder.setNumber(bodyBadge)
        }
        val notification = builder.build()

        // Any notification already posted under this id is removed before the new one is posted.
        notifManager.cancel(nid)
        notifManager.notify(nid, notification)
    }

    override fun onNewToken(token: String) {
        // The token is stored whether or not the user is signed in.
        preferenceUtils.writeValueToPreferences("uns_fcm_token", token)
        if (OAuthUtilImpl(applicationContext).isLoggedIn()) {
            // Fails fast when the registration manager was not injected
            registrationManager
        }
    }

    /**
     * Returns the expanded and collapsed lines, or null when the state code is unknown, or when
     * the record is not completed and has no start time. Example: state 22 with beganAt > 0 gives
     * push_body_status_since with the in-progress status and the formatted time.
     */
    fun describeStatus(
        state: Int,
        maintenance: Boolean,
        category: Int?,
        beganAt: Long,
        zoneId: String?,
    ): Pair<String, String>? {
        val stateRes = when (state) {
            21   -> R.string.scheduled
            22   -> R.string.push_status_in_progress
            10   -> R.string.acknowledged
            11   -> R.string.investigating
            12   -> R.string.identified
            13   -> R.string.observing
            23   -> R.string.observing
            // State 14 reads as completed for maintenance and resolved otherwise; 24 is always
            // completed.
            14   -> if (maintenance) R.string.completed else R.string.resolved
            24   -> R.string.completed
            else -> return null
        }
        val status = getString(stateRes)
        val scheduled = state == 21
        val completed = state == 14 || state == 24

        var timeLabel: String? = null
        if (beganAt > 0) {
            // The format can produce a lowercase am or pm marker, so both are upper-cased after
            // formatting.
            timeLabel = SimpleDateFormat("MMM dd, hh:mm a zzz", Locale.getDefault()).apply {
                timeZone = resolveTimeZone(zoneId)
            }.format(Date(beganAt)).replace("am", "AM").replace("pm", "PM")
        }

        val line2 = when {
            completed -> status
            timeLabel != null && scheduled -> getString(R.string.push_body_status_starts, status, timeLabel)
            timeLabel != null -> getString(R.string.push_body_status_since, status, timeLabel)
            else -> return null
        }

        // Only categories of 3 or more are named; category 3 reads array index 2. An index past
        // the array end or a blank entry gives no category line.
        val categoryName =
            category?.takeIf { it >= 1 && it != 1 && it != 2 }
                ?.let { resources.getStringArray(R.array.push_categories).getOrNull(it - 1) }
                ?.takeIf { !it.isBlank() }
        val line1 = if (categoryName != null) "$categoryName\n$line2" else line2

        return line1 to line2
    }

    /**
     * A structured push opens through the factory's intent, with a request code derived from nid,
     * so it differs from the plain request code nid; the multiplication wraps on overflow.
     * Otherwise MainActivity is opened with clear-top and single-top. FLAG_UPDATE_CURRENT replaces
     * the extras of an existing PendingIntent with the same request code.
     */
    fun buildContentIntent(push: PushMessage?, uid: String, nid: Int): PendingIntent {
        if (push != null) {
            return PendingIntent.getActivity(
                actionFactory.context,
                nid * 31 + 951530617,
                actionFactory.buildOpenIntent(push, uid, null),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        }
        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        return PendingIntent.getActivity(
            applicationContext,
            nid,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    /**
     * Structured form of a parsed push; recordId drives the notification id, mute checks and the
     * cancellation of finished records.
     */
    data class PushMessage(
        val title: String,
        val body: String,
        val collapsed: String,
        val recordId: String,
        val largeIconRes: Int,
        val statusPageId: String = "",
        val zaaid: String = "",
        val maintenance: Boolean = false,
        val state: Int? = null,
        val scheduled: Boolean = false,
        val finished: Boolean = false,
        val beganAt: String? = null,
        val startMillis: Long? = null,
    )

    companion object {
        /**
         * Matches a leading bracketed tag together with its surrounding whitespace; group 1 is the
         * text inside the brackets.
         */
        val bracketTagPattern = "^\\s*\\[([^\\]]+)]\\s*".toRegex()

        fun parseBracketTag(text: String): String? =
            bracketTagPattern.find(text)?.groupValues?.get(1)?.trim()
                ?.takeIf { !it.isBlank() }

        /**
         * A blank or null id gives the device default. "IST" is mapped explicitly to Asia/Kolkata,
         * and other ids go to TimeZone.getTimeZone, which returns GMT for ids it does not
         * recognise.
         */
        fun resolveTimeZone(zoneId: String?): TimeZone {
            val id = zoneId?.trim()
            if (id.isNullOrEmpty()) return TimeZone.getDefault()
            return when (id) {
                "IST" -> TimeZone.getTimeZone("Asia/Kolkata")
                else  -> TimeZone.getTimeZone(id)
            }
        }
    }
}
