/*
 * Before each test, StubSession starts and signs in, Asia/Kolkata is stored as the account time
 * zone, and MaintenanceActionRepository is built over the session's remote data source. ongoingEnd
 * reads the scheduled end of page 50001's ongoing maintenance from the server, so a test can
 * compare it before and after extendOngoing. tearDown stops the session and restores the default
 * zone that was captured when the instance was made.
 */
package com.zoho.mestatusiq.appactions

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.setDefaultAccountTimezone
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.zoho.mestatusiq.util.getLongOfDate
import unnamed.MaintenanceActionRepository
import unnamed.MaintenanceExtended
import unnamed.SignInRequired

/** The extend-maintenance app action against the replacement status-page server. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceExtendActionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var handler: MaintenanceActionRepository
    /**
     * This is captured when the test instance is built, before setUp changes the default zone, so
     * tearDown can restore it.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        StubSession.start()
        StubSession.signIn("admin@acme.example")
        // What the app does with the signed-in user's time zone from user_info: it is
        // stored for the forms and becomes the default zone.
        preferenceUtils.writeValueToPreferences("timezone", "Asia/Kolkata")
        setDefaultAccountTimezone("Asia/Kolkata")
        handler = MaintenanceActionRepository(StubSession.remoteDataSource(), context)
    }

    @After
    fun tearDown() {
        StubSession.stop()
        TimeZone.setDefault(zone)
    }

    /**
     * It takes the first entry of the data array; if there is no ongoing maintenance,
     * getJSONObject(0) throws and the test fails here.
     */
    private fun ongoingEnd(): Long {
        val body = StubSession.remoteDataSource()
            .getResponseString(context.getString(R.string.ongoing_maintenance, "50001")).execute().body()!!
        return getLongOfDate(JSONObject(body).getJSONArray("data").getJSONObject(0).getString("scheduled_end_time"))
    }

    @Test
    fun extendMovesTheOngoingMaintenanceEnd() {
        setDefaultStatusPageId("50001")
        val before = ongoingEnd()

        val result = handler.extendOngoing(30)

        assertEquals(MaintenanceExtended(30, "Web app upgrade"), result)
        // 30 minutes is 30 × 60,000 = 1,800,000 ms added to the end read before.
        assertEquals(before + 30 * 60_000L, ongoingEnd())
    }

    @Test
    fun extendSendsAsciiDigitsWhateverTheDeviceLocale() {
        setDefaultStatusPageId("50001")
        val before = ongoingEnd()
        val locale = Locale.getDefault()
        // Arabic (Egypt) formats numbers with Arabic-Indic digits.
        Locale.setDefault(Locale("ar", "EG"))
        // finally restores the locale even if extendOngoing throws, so later tests do not run
        // under ar-EG number formatting.
        val result = try { handler.extendOngoing(30) } finally { Locale.setDefault(locale) }

        assertEquals(MaintenanceExtended(30, "Web app upgrade"), result)
        assertEquals(before + 30 * 60_000L, ongoingEnd())
    }

    @Test
    fun withoutAChosenPageTheActionAsksForSignIn() {
        setDefaultStatusPageId("")

        // With no page chosen, the handler returns SignInRequired.
        assertEquals(SignInRequired, handler.extendOngoing(30))
    }
}
