package com.zoho.mestatusiq

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.util.preferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class EditAffectedComponentFormTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    // The form preselects the account's zone (UTC when none is stored; an earlier sign-in in this
    // process may have stored the stand-in account's Asia/Kolkata).
    private val zones = listOf(Timezones("UTC", "UTC"), Timezones("Asia/Kolkata", "Asia/Kolkata"))

    // A one-hour outage's form, given only UTC, for an account whose zone is accountZone.
    private fun hourLongOutageForm(accountZone: String): EditAffectedComponentForm {
        val outage = IncidentAffectedComponents(
            componentId = "c1", displayName = "Web",
            startTime = "2024-03-01T10:00:00+0000", endTime = "2024-03-01T11:00:00+0000"
        )
        // The form opens in the account's time zone, which the app stores from user_info.
        preferenceUtils.writeValueToPreferences("timezone", accountZone)
        return EditAffectedComponentForm(ResourcesProvider(context), listOf(Timezones("UTC", "UTC")), outage)
    }

    @Test
    fun anOutageEndingBeforeItStartsIsRefused() {
        val form = hourLongOutageForm("UTC")
        form.validate()
        assertTrue(form.isValid)

        form.endDate.state.value = Date(form.startDate.state.value.time - 60_000)
        form.validate()
        assertFalse(form.isValid)
        assertEquals(listOf(context.getString(R.string.error_end_time)), form.endDate.errorText)
    }

    @Test
    fun anAccountZoneMissingFromTheListLeavesTheZoneToPick() {
        // The account's zone (from user_info) is not among the zones the form is given.
        val form = hourLongOutageForm("Asia/Kolkata")
        assertNull(form.timezone.state.value)
        form.validate()
        assertFalse(form.isValid)
    }

    @Test
    fun anOutageStillGoingOnHasNoEndAndCanBeSaved() {
        val outage = IncidentAffectedComponents(
            componentId = "c1", displayName = "Web", startTime = "2024-03-01T10:00:00+0000", endTime = null
        )
        val form = EditAffectedComponentForm(ResourcesProvider(context), zones, outage)
        assertNull(form.endDate.state.value)
        form.validate()
        assertTrue(form.isValid)
    }
}
