/*
 * Runs the maintenance reminder worker through WorkManager with fixed input and checks the
 * notification it posts. The notification's id and title come from the input, and its content
 * intent opens MainActivity at a maintenance detail route that includes the maintenance id. The
 * test waits for the work by polling its state while idling the main looper, and stops polling
 * after 20 seconds.
 */
package com.zoho.mestatusiq.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zoho.mestatusiq.AppUnderTest
import com.zoho.mestatusiq.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The maintenance reminder the push "remind" action schedules, run through WorkManager. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceReminderWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun reminderPostsANotificationThatOpensTheMaintenance() {
        AppUnderTest.startProviders()
        val input = Data.Builder().putInt("notification_id", 31).putString("title", "Database upgrade")
            .putString("body", "Starts in 5 minutes").putString("maintenance_id", "mnt-9").build()
        // A one-time request, so the worker runs once with this input.
        val request = OneTimeWorkRequest.Builder(MaintenanceReminderWorker::class.java).setInputData(input).build()
        val workManager = WorkManager.getInstance(context)

        // result.get() blocks until the enqueue has been recorded, so the polling below can find
        // the request by its id.
        workManager.enqueue(request).result.get()
        val deadline = System.currentTimeMillis() + 20_000
        // Keeps looping while the info is null or the state is not finished, for at most 20,000
        // ms.
        while (workManager.getWorkInfoById(request.id).get()?.state?.isFinished != true && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        // The loop may also end by timing out, so success is checked on its own here.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
        // The notification is looked up by 31, the notification_id given in the input.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(31)
        assertEquals("Database upgrade", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        // The maintenance id mnt-9 lands in the second segment of the route.
        assertEquals("maintenance_detail_screen/mnt-9/scheduled/null/true/null", MainActivity.routeFromIntent(open))
    }
}
