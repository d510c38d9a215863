/*
 * Runs the time-zone download against the stub server, waits on the main looper for the stored
 * result, then reads the list back through timeZone().
 */
package com.zoho.mestatusiq.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.network.StubSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** fetchTimeZoneData downloads the server's time zones, and timeZone() then lists them. */
@RunWith(RobolectricTestRunner::class)
class TimeZoneFetchTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = StubSession.stop()

    @Test
    fun downloadedTimeZonesReplaceTheBundledList() {
        StubSession.start()
        StubSession.signIn("admin@acme.example")
        // Both flags are cleared first, so a value left by an earlier test cannot end the wait
        // below before this fetch has stored anything.
        preferenceUtils.writeValueToPreferences("timeZoneDownloaded", false)
        preferenceUtils.writeValueToPreferences("tz_last_fetched_time", "")
        // Unconfined starts the coroutine on the test thread. The reply still has to be delivered
        // through the idled main looper.
        fetchTimeZoneData(StubSession.remoteDataSource(), CoroutineScope(Dispatchers.Unconfined))
        val deadline = System.currentTimeMillis() + 10_000
        // tz_last_fetched_time is the callback's last write, so the list is stored once it is set.
        while (preferenceUtils.readValueFromPreferences("tz_last_fetched_time", "").isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The loop gives up silently after 10 s, so a fetch that never finished is caught by this
        // assertion instead.
        assertTrue(preferenceUtils.readValueFromPreferences("timeZoneDownloaded"))
        val zones = timeZone(context)!!
        assertTrue(zones.isNotEmpty())
        assertTrue(zones.any { it.id == "Asia/Kolkata" })
    }
}
