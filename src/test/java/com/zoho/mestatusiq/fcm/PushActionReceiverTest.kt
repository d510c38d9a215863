/*
 * Checks what a push notification's action buttons do once tapped. Each test has the messaging
 * service build a notification from a data push, fires one action's PendingIntent, and then reads
 * back the mute list kept in preferences, the WorkManager queue, the posted notifications and the
 * latest toast. setUp must run first so providers are started and the mute list starts empty.
 * pushed and tap both idle the main looper, so the work that the service and the receiver post has
 * finished before any assertion.
 */
package com.zoho.mestatusiq.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zoho.mestatusiq.AppUnderTest
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.preferenceUtils
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * A notification's Mute and Remind actions: their broadcasts reach the manifest's
 * PushActionReceiver, whose mute store comes from the application's component.
 */
@RunWith(RobolectricTestRunner::class)
class PushActionReceiverTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use asks the context for the manager again, and shadowOf on it sees the
     * notifications posted so far.
     */
    private val notifications get() = context.getSystemService(NotificationManager::class.java)

    @Before
    fun setUp() {
        AppUnderTest.startProviders()
        // The preferences object outlives each test's application, so a record muted by an earlier
        // test would otherwise silence this test's push.
        preferenceUtils.writeValueToPreferences("push_muted_record_ids", "[]")
    }

    /** Firebase hands the push to the service Android creates; its notification is returned. */
    private fun pushed(recordId: String, type: Int, state: Int, beganAt: Long): Notification {
        // create() runs the service's onCreate, as Android would before handing it a push.
        val service = Robolectric.buildService(StatusIqFirebaseMessagingService::class.java).create().get()
        // The intent carries its payload the way a Firebase data message does: addInfo is JSON
        // text, with type and state written as strings while began_at stays a number.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("from", "1234567890")
            .putExtra("google.message_id", "0:" + System.nanoTime())
            .putExtra("msg", "[Web] Checkout is down")
            .putExtra("addInfo", JSONObject().put("inc_id", recordId).put("type", type.toString())
                .put("state", state.toString()).put("began_at", beganAt).toString()))
        // The service posts its notification through the main looper, so nothing is posted until
        // that looper has run.
        ShadowLooper.idleMainLooper()
        // single() fails the test when no notification or more than one has been posted.
        return shadowOf(notifications).allNotifications.single()
    }

    private fun tap(notification: Notification, label: String) {
        // single with a predicate fails when no action, or more than one, has this label; send()
        // fires the action's PendingIntent as a tap would.
        notification.actions.single { it.title.toString() == label }.actionIntent.send()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun muteStoresTheRecordAndClearsTheNotification() {
        // began_at is 60,000 ms in the past, so the record has already begun when the push
        // arrives.
        tap(pushed("inc-3", 1, 11, System.currentTimeMillis() - 60_000), context.getString(R.string.push_action_mute))

        // The mute list is stored as JSON array text, and "[]" is read when nothing is stored.
        val muted = JSONArray(preferenceUtils.readValueFromPreferences("push_muted_record_ids", "[]"))
        // The list must hold exactly inc-3 and nothing else.
        assertEquals(listOf("inc-3"), (0 until muted.length()).map { muted.getString(it) })
        assertEquals(0, shadowOf(notifications).allNotifications.size)
        assertEquals(context.getString(R.string.push_result_muted), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun remindEnqueuesTheMaintenanceReminder() {
        // began_at is 3,600,000 ms (one hour) ahead, and the label is formatted with 5, the same 5
        // that ends the unique work name checked below.
        tap(pushed("mnt-9", 2, 21, System.currentTimeMillis() + 3_600_000), context.getString(R.string.push_action_remind_before, 5))

        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("msi_maint_mnt-9_before_5").get()
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work[0].state)
        // WorkManager adds the worker's class name as a tag on its own; the other tag is set where
        // the request is built.
        assertEquals(setOf("statusiq_user_maintenance_reminder", "com.zoho.mestatusiq.notifications.MaintenanceReminderWorker"), work[0].tags)
        assertEquals(0, shadowOf(notifications).allNotifications.size)
    }

    @Test
    fun remindTooCloseToTheStartSchedulesNothing() {
        // began_at is only 60,000 ms (one minute) ahead, which the test expects to be too close
        // for the reminder offered with 5.
        tap(pushed("mnt-4", 2, 21, System.currentTimeMillis() + 60_000), context.getString(R.string.push_action_remind_before, 5))

        assertEquals(0, WorkManager.getInstance(context).getWorkInfosForUniqueWork("msi_maint_mnt-4_before_5").get().size)
        assertEquals(context.getString(R.string.push_result_starts_too_soon, 5), ShadowToast.getTextOfLatestToast())
        // The notification is cleared even though nothing is scheduled.
        assertNull(shadowOf(notifications).allNotifications.firstOrNull())
    }
}
