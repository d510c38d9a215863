/*
 * Checks that building SettingsViewModel, with the stub session signed in and "50002" stored as
 * the default page, is enough to fill the Room component table with that page's components. The
 * test starts the stub server, signs in, sets the default page and builds an in-memory database
 * and the view model. It then polls the table while draining the main looper. tearDown stops the
 * session after each test, whether it passed or failed.
 */
package com.zoho.mestatusiq.viewmodel

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.data.UserSettingsImpl
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.network.OAuthUtilImpl
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.UrlUtils
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opening settings stores the default status page's components. */
@RunWith(RobolectricTestRunner::class)
class SettingsComponentsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = StubSession.stop()

    @Test
    fun openingSettingsRefreshesTheDefaultPagesComponents() {
        StubSession.start()
        StubSession.signIn("60010001")
        setDefaultStatusPageId("50002") // Acme Internal
        // In-memory, so each run starts with an empty component table; main-thread queries are
        // allowed because the polling reads come from the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The instance is not kept and nothing is called on it, so only its construction can start
        // the component load.
        SettingsViewModel(preferenceUtils, DataStoreRepository(context), UserSettingsImpl(context), db,
            OAuthUtilImpl(context), StubSession.remoteDataSource(), UrlUtils())
        // A lambda, so each call reads the table afresh.
        val stored = { runBlocking { db.appDao().getComponentDetails() } }
        val end = System.currentTimeMillis() + 10_000
        // Stops at the first non-empty read or after ten seconds, without a timeout error of its
        // own; an empty table then fails the assertion below.
        while (stored().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // List equality, so both the names and their order, VPN before Email, must match.
        assertEquals(listOf("VPN", "Email"), stored().map { it.displayName })
    }
}
