/*
 * Drives the messaging service directly with the intents Firebase delivers and checks what it
 * posts. The tests look at the notification's channel, title, actions and record id extra, and
 * check that nothing is posted for a muted record or a logged-out message. They also check the
 * re-registration toast when a user is signed in, and that a new token is stored. setUp starts
 * providers, clears the mute list and creates a fresh service for every test. deliver idles the
 * main looper after each push, and tearDown stops the StubSession that only the logged-out test
 * starts.
 */
package com.zoho.mestatusiq.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.AppUnderTest
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.preferenceUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Pushes handed by Firebase to the messaging service Android creates, under the manifest's
 * StatusIqApplication: the service's fields come from the application's component.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Assigned in setUp before each test, so no service state carries from one test to the next.
     */
    private lateinit var service: StatusIqFirebaseMessagingService

    @Before
    fun setUp() {
        AppUnderTest.startProviders()
        preferenceUtils.writeValueToPreferences("push_muted_record_ids", "[]")
        service = Robolectric.buildService(StatusIqFirebaseMessagingService::class.java).create().get()
    }

    @After
    fun tearDown() = StubSession.stop()

    /**
     * Builds addInfo as JSON text, with type and state as strings, the same shape
     * PushActionReceiverTest sends.
     */
    private fun push(recordId: String, type: Int, state: Int, beganAt: Long) = message(
        "msg" to "[Web] Checkout is down",
        "addInfo" to JSONObject().put("inc_id", recordId).put("type", type.toString())
            .put("state", state.toString()).put("began_at", beganAt).toString(),
    )

    /** The intent Firebase delivers a data message with. */
    private fun message(vararg data: Pair<String, String>): Intent {
        // from and google.message_id are extras the Firebase SDK reads off a received intent.
        // nanoTime gives each message its own id, so the two deliveries in the logged-out test do
        // not share one.
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("from", "1234567890")
            .putExtra("google.message_id", "0:" + System.nanoTime())
        // Every pair becomes a string extra, which is how a data message's keys arrive.
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        return intent
    }

    private fun deliver(intent: Intent) {
        service.handleIntent(intent)
        // The service posts through the main looper, so its results are visible only after the
        // looper has run.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Reads the notifications posted so far each time it is called.
     */
    private fun posted(): List<Notification> = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun openIncidentPushShowsPostUpdateAndMuteActions() {
        deliver(push("inc-1", 1, 11, System.currentTimeMillis() - 60_000))

        val notification = posted().single()
        assertEquals("statusiq_default_v3", notification.channelId)
        // The title is taken from the bracketed prefix of msg: "[Web] Checkout is down" gives
        // "Web".
        assertEquals("Web", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // Both the order and the labels must match: post update first, then mute.
        assertEquals(
            listOf(context.getString(R.string.push_action_post_update), context.getString(R.string.push_action_mute)),
            notification.actions.map { it.title.toString() },
        )
        // The record id travels in the notification's extras under this key.
        assertEquals("inc-1", notification.extras.getString("com.zoho.mestatusiq.push.RECORD_ID"))
    }

    @Test
    fun scheduledMaintenancePushOffersTheReminder() {
        // began_at one hour ahead: the only action offered is the reminder, with no mute.
        deliver(push("mnt-1", 2, 21, System.currentTimeMillis() + 3_600_000))

        val notification = posted().single()
        assertEquals(
            listOf(context.getString(R.string.push_action_remind_before, 5)),
            notification.actions.map { it.title.toString() },
        )
    }

    @Test
    fun pushForAMutedRecordPostsNothing() {
        // Pre-sets the mute list in the same JSON array form that the Mute action writes.
        preferenceUtils.writeValueToPreferences("push_muted_record_ids", "[\"inc-1\"]")

        deliver(push("inc-1", 1, 11, System.currentTimeMillis() - 60_000))

        assertTrue(posted().isEmpty())
    }

    @Test
    fun loggedOutMessageRegistersAgainWhileSignedInAndPostsNothing() {
        // No session is running yet, so the logged-out message produces no toast.
        deliver(message("msg" to "You have been logged out", "type" to "logged_out"))
        assertNull(ShadowToast.getTextOfLatestToast())

        // The same message, delivered again after a sign-in, produces the re-registration toast.
        StubSession.start()
        StubSession.signIn("admin@acme.example")
        deliver(message("msg" to "You have been logged out", "type" to "logged_out"))

        assertEquals(context.getString(R.string.reregistering_notifications), ShadowToast.getTextOfLatestToast())
        // Neither delivery posts a notification.
        assertTrue(posted().isEmpty())
    }

    @Test
    fun newTokenIsStored() {
        // onNewToken is called directly, as Firebase would call it when the token changes.
        service.onNewToken("fcm-token-7")

        assertEquals("fcm-token-7", preferenceUtils.readValueFromPreferences("uns_fcm_token", ""))
    }
}
