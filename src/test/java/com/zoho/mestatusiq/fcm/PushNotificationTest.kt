package com.zoho.mestatusiq.fcm

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.zoho.mestatusiq.util.preferenceUtils
import unnamed.MuteStore
import unnamed.StatusPageSettings
import unnamed.RegistrationManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var service: StatusIqFirebaseMessagingService

    @Before
    fun setUp() {
        preferenceUtils.writeValueToPreferences("push_muted_record_ids", "[]")
        // The fields the application's component injects.
        service = Robolectric.buildService(StatusIqFirebaseMessagingService::class.java).get()
        service.registrationManager = RegistrationManager()
        service.preferenceUtil = preferenceUtils
        service.actionFactory = PushNotificationActions(context, preferenceUtils, StatusPageSettings(preferenceUtils))
        service.muteStore = MuteStore(preferenceUtils)
    }

    private fun push(recordId: String, type: Int, state: Int, beganAt: Long): RemoteMessage {
        val addInfo = JSONObject()
            .put("inc_id", recordId)
            .put("type", type.toString())
            .put("state", state.toString())
            .put("began_at", beganAt)
        return RemoteMessage.Builder("statusiq@fcm.googleapis.com")
            .addData("msg", "[Web] Checkout is down")
            .addData("addInfo", addInfo.toString())
            .build()
    }

    private fun posted() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun openIncidentPushShowsPostUpdateAndMuteActions() {
        service.onMessageReceived(push("inc-1", 1, 11, System.currentTimeMillis() - 60_000))

        val notification = posted().single()
        assertEquals("statusiq_default_v3", notification.channelId)
        assertEquals(
            listOf(context.getString(com.zoho.mestatusiq.R.string.push_action_post_update), context.getString(com.zoho.mestatusiq.R.string.push_action_mute)),
            notification.actions.map { it.title.toString() },
        )
        assertEquals("inc-1", notification.extras.getString("com.zoho.mestatusiq.push.RECORD_ID"))
    }

    @Test
    fun scheduledMaintenancePushOffersTheReminder() {
        service.onMessageReceived(push("mnt-1", 2, 21, System.currentTimeMillis() + 3_600_000))

        val notification = posted().single()
        assertEquals(
            listOf(context.getString(com.zoho.mestatusiq.R.string.push_action_remind_before, 5)),
            notification.actions.map { it.title.toString() },
        )
    }

    @Test
    fun pushForAMutedRecordPostsNothing() {
        preferenceUtils.writeValueToPreferences("push_muted_record_ids", "[\"inc-1\"]")

        service.onMessageReceived(push("inc-1", 1, 11, System.currentTimeMillis() - 60_000))

        assertTrue(posted().isEmpty())
    }
}
