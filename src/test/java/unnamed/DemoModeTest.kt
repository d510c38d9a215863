package unnamed

import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.AppUnderTest
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.SemanticsTree.await
import com.zoho.mestatusiq.SemanticsTree.nodes
import com.zoho.mestatusiq.SemanticsTree.texts
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.AppTheme
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.data.UserSettingsImpl
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.screen.AppDriver
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Demo mode, where the running program reaches it: "Try demo" on the onboarding page
 * starts a demo session on the demo account's pages; a theme picked in a demo session shows but is
 * not kept, and the next start of the application ends the demo session and its login.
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

    @Test
    fun tryDemoOnOnboardingStartsADemoSessionOnTheDemoAccount() {
        val base = StubSession.start()
        // The demo session's region domain points at the stand-in.
        System.setProperty("status.base.url", base)
        try {
            val app = ApplicationProvider.getApplicationContext<StatusIqApplication>()
            // A signed-out start (the logged-in flag outlives a test in this process).
            runBlocking { DataStoreRepository(app).saveOnLoggedInState(false) }
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            await(activity) { it.contains(app.getString(R.string.try_demo)) }
            val button = nodes(activity.window.decorView).first { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null && texts(node).contains(app.getString(R.string.try_demo))
            }
            button.config[SemanticsActions.OnClick].action!!.invoke()
            // The demo session is logged in on the demo account: its page is the default one.
            val repository = DataStoreRepository(app)
            for (i in 0 until 200) {
                if (runBlocking { repository.readLoggedInState().first() }) break
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            assertTrue(runBlocking { repository.readLoggedInState().first() })
            assertTrue(DemoModeManager.isDemoModeEnabled())
            assertEquals("50009", getDefaultStatusPageId())
            // The demo data's events are kept ranked by how many events each has.
            val db = SQLiteDatabase.openDatabase(app.getDatabasePath("StatusIq").path, null, SQLiteDatabase.OPEN_READONLY)
            val subjects = db.rawQuery("SELECT subject FROM DemoEvents ORDER BY rowid", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
            db.close()
            assertEquals(listOf("Search outage", "Checkout latency"), subjects)
        } finally {
            System.clearProperty("status.base.url")
            DemoModeManager.clearDemoMode()
            runBlocking { DataStoreRepository(ApplicationProvider.getApplicationContext<StatusIqApplication>()).saveOnLoggedInState(false) }
            StubSession.stop()
        }
    }

    /**
     * App settings in a demo session: the last row reads "Exit demo", and its confirmation ends the
     * demo as Back on the demo home does, back on the onboarding page.
     */
    @Test
    fun exitDemoFromSettingsShowsTheOnboarding() {
        System.setProperty("status.base.url", StubSession.start())
        try {
            val app = AppDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
            app.click(app.activity.getString(R.string.try_demo))
            app.click(app.activity.getString(R.string.more), Role.Tab)
            app.click(app.activity.getString(R.string.app_settings))
            app.click(app.activity.getString(R.string.exit_demo))
            app.clickInDialog(app.activity.getString(R.string.yes))
            assertTrue(app.texts().toString(), app.waitFor(app.activity.getString(R.string.try_demo)))
            assertFalse(DemoModeManager.isDemoModeEnabled())
        } finally {
            System.clearProperty("status.base.url")
            DemoModeManager.clearDemoMode()
            StubSession.stop()
        }
    }
}
