package com.zoho.mestatusiq.fcm

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.Gson
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.zoho.mestatusiq.util.preferenceUtils
import unnamed.MuteStore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushActionReceiverTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val receiver = PushActionReceiver().apply {
        injected = true
        muteStore = MuteStore(preferenceUtils)
    }

    @Before
    fun setUp() {
        // The manifest's startup provider may already have initialized it.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        preferenceUtils.writeValueToPreferences("push_muted_record_ids", "[]")
    }

    private fun actionIntent(action: String, message: StatusIqFirebaseMessagingService.PushMessage) =
        Intent(action)
            .putExtra("com.zoho.mestatusiq.push.EXTRA_MESSAGE", Gson().toJson(message))
            .putExtra("com.zoho.mestatusiq.push.EXTRA_NOTIFICATION_ID", 7)

    @Test
    fun remindEnqueuesTheMaintenanceReminder() {
        val message = StatusIqFirebaseMessagingService.PushMessage(
            title = "Database upgrade", body = "Scheduled", collapsed = "Scheduled", recordId = "mnt-9",
            largeIconRes = 0, maintenance = true, scheduled = true,
            startMillis = System.currentTimeMillis() + 3_600_000,
        )

        receiver.onReceive(context, actionIntent("com.zoho.mestatusiq.push.REMIND", message))

        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("msi_maint_mnt-9_before_5").get()
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work[0].state)
        assertEquals(setOf("statusiq_user_maintenance_reminder", "com.zoho.mestatusiq.notifications.MaintenanceReminderWorker"), work[0].tags)
    }

    @Test
    fun muteStoresTheRecord() {
        val message = StatusIqFirebaseMessagingService.PushMessage(
            title = "Checkout", body = "Down", collapsed = "Down", recordId = "inc-3", largeIconRes = 0,
        )

        receiver.onReceive(context, actionIntent("com.zoho.mestatusiq.push.MUTE", message))

        assertEquals(listOf("inc-3"), JSONArray(preferenceUtils.readValueFromPreferences("push_muted_record_ids", "[]")).let { a -> (0 until a.length()).map { a.getString(it) } })
    }
}
