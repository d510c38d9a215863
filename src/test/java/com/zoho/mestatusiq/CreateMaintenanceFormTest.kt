/*
 * Checks that the maintenance form refuses an end time before the start and accepts one after it.
 * A form given one zone and one component is filled in, validate() is run, and isValid and the end
 * date's errorText are read; validate() runs again after each change so the result reflects the
 * new values.
 */
package com.zoho.mestatusiq

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.di.ResourcesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CreateMaintenanceFormTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val web = Components(componentID = "c1", displayName = "Web", isGroup = false, isChecked = false)
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    @Test
    fun anEndBeforeTheStartIsRefusedAndALaterEndPasses() {
        val form = CreateMaintenanceForm(ResourcesProvider(context), listOf(Timezones("UTC", "UTC")), arrayListOf(web), arrayListOf())
        form.name.state.value = "Database upgrade"
        form.components.state.value = listOf(web)
        val start = Date(System.currentTimeMillis() + 2 * day)
        form.startDate.state.value = start
        // The end is 60,000 ms (one minute) before the start, so the end-time error is expected.
        form.endDate.state.value = Date(start.time - 60_000)

        form.validate()
        assertFalse(form.isValid)
        assertEquals(listOf(context.getString(R.string.error_end_time)), form.endDate.errorText)

        // The end is now 3,600,000 ms (one hour) after the start, so the same form should pass.
        form.endDate.state.value = Date(start.time + 60 * 60_000)
        form.validate()
        assertTrue(form.isValid)
    }
}
