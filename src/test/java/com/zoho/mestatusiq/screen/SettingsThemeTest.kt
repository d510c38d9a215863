/*
 * Tests the settings screen on its own, built over a SettingsViewModel with an in-memory Room
 * database and StubSession's remote data source. Each test starts StubSession, creates a
 * UserSettingsImpl, shows the screen through showSettings, taps and then checks the stored or
 * model state. tearDown stops the session after every test.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.AppTheme
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.data.UserSettingsImpl
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.network.OAuthUtilImpl
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.UrlUtils
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The theme row opens the theme sheet, the choice is stored, and a new
 * settings object (as after a restart) reads it back.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsThemeTest {
    /**
     * Order 0 makes host the outer rule, so it is set up before the compose rule and torn down
     * after it.
     */
    @get:Rule(order = 0)
    val host = ComposeHost()
    @get:Rule(order = 1)
    val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = StubSession.stop()

    @Test
    fun chosenThemeIsKeptAfterRestart() {
        StubSession.start()
        val settings = UserSettingsImpl(context)
        // Starting from MODE_AUTO means only the tap on Dark can produce the MODE_NIGHT checked at
        // the end.
        settings.theme = AppTheme.MODE_AUTO
        showSettings(settings)
        compose.onNodeWithText(context.getString(R.string.darkMode)).performClick()
        // The sheet shows up asynchronously, so this polls for the Dark option for up to five
        // seconds before tapping it.
        compose.waitUntil(5_000) {
            compose.onAllNodesWithText(context.getString(R.string.dark_theme)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(context.getString(R.string.dark_theme)).performClick()
        compose.waitForIdle()
        // A fresh UserSettingsImpl reads the value back from storage instead of from the object
        // the screen was given.
        assertEquals(AppTheme.MODE_NIGHT, UserSettingsImpl(context).theme)
    }

    /** Shows the settings screen over [settings], with its view model, which it returns. */
    private fun showSettings(settings: UserSettingsImpl): SettingsViewModel {
        // Room throws on main-thread queries unless allowMainThreadQueries is set.
        val model = SettingsViewModel(
            preferenceUtils, DataStoreRepository(context), settings,
            Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build(),
            OAuthUtilImpl(context), StubSession.remoteDataSource(), UrlUtils()
        )
        compose.setContent {
            SettingsScreen(rememberNavController(), settings, true, model, preferenceUtils)
        }
        return model
    }

    /** Shake to feedback is on until turned off: the switch shows it on, and one tap stores off. */
    @Test
    fun shakeSwitchShowsTheStoredChoiceAndOneTapTurnsItOff() {
        StubSession.start()
        val settings = UserSettingsImpl(context)
        val model = showSettings(settings)
        // onNode fails unless exactly one toggleable node exists, and assertIsOn checks that the
        // switch starts on before the tap.
        compose.onNode(isToggleable()).assertIsOn().performClick()
        compose.waitForIdle()
        // The check reads the view model's state, not the stored settings.
        assertFalse(model.currentShakeState)
    }
}
