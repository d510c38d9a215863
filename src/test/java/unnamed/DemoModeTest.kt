package unnamed

import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.AppUnderTest
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.AppTheme
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.data.UserSettingsImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 26 (demo mode), where the running program reaches it: a theme picked in a demo session shows
 * but is not kept, and the next start of the application ends the demo session and its login.
 */
@RunWith(RobolectricTestRunner::class)
class DemoModeTest {
    @Test
    fun demoSessionKeepsNoThemeAndEndsAtTheNextStart() {
        val app = ApplicationProvider.getApplicationContext<StatusIqApplication>()
        AppUnderTest.prepare(app)
        val repository = DataStoreRepository(app)
        runBlocking { repository.saveOnLoggedInState(true) }
        DemoModeManager.prefs.writeValueToPreferences("MSIDemoModeEnabled", true)

        val settings = UserSettingsImpl(app)
        settings.theme = AppTheme.MODE_NIGHT
        assertEquals(AppTheme.MODE_NIGHT, settings.themeStream.value)
        assertEquals(AppTheme.MODE_AUTO, UserSettingsImpl(app).theme)

        app.onCreate() // the next start
        assertFalse(DemoModeManager.isDemoModeEnabled())
        val end = System.currentTimeMillis() + 5_000
        while (runBlocking { repository.readLoggedInState().first() } && System.currentTimeMillis() < end) Thread.sleep(20)
        assertFalse(runBlocking { repository.readLoggedInState().first() })
    }
}
