package com.zoho.mestatusiq.screen

import android.content.Context
import android.os.Looper
import androidx.compose.material3.Text
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.zoho.mestatusiq.AppUnderTest
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.SemanticsTree
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.data.UserSettingsImpl
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.network.OAuthUtilImpl
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.UrlUtils
import com.zoho.mestatusiq.util.isMSP
import com.zoho.mestatusiq.util.mspZaaid
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.setMspZaaid
import com.zoho.mestatusiq.viewmodel.MSPDashboardViewModel
import com.zoho.mestatusiq.viewmodel.SplashViewModel
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The MSP dashboard: the customer list from the replacement server, picking a customer, and the
 * empty state when the server has no customers.
 */
@RunWith(RobolectricTestRunner::class)
class MSPDashboardScreenTest {
    @get:Rule(order = 0)
    val host = ComposeHost()
    @get:Rule(order = 1)
    val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private var emptyServer: HttpServer? = null

    @After
    fun tearDown() {
        emptyServer?.stop(0)
        StubSession.stop()
        setMspZaaid("")
        preferenceUtils.writeValueToPreferences("MSP_flag", false)
    }

    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    private fun viewModel() = MSPDashboardViewModel(
        StubSession.remoteDataSource(), OAuthUtilImpl(context), db, UrlUtils(), preferenceUtils, UserSettingsImpl(context)
    )

    /** Signs the MSP admin in; the splash's user_info reply stores the role that routes to the dashboard. */
    private fun signInMspAdmin() {
        StubSession.start()
        StubSession.signIn("60010003") // MSP admin of Globex and Initech
        SplashViewModel(DataStoreRepository(context), StubSession.oAuthUtil, StubSession.remoteDataSource(), preferenceUtils, db)
        waitOnMain { isMSP() }
    }

    /** Replies reach the app's callbacks on the main looper, as on a device. */
    private fun waitOnMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * From the app's start: the MSP admin signs in on the onboarding page (the stand-in's sign-in page
     * takes msp@partners.example) and lands on the dashboard with the customers; picking Globex
     * shows its status page's incident.
     */
    @Test
    fun anMspAdminSignsInToTheDashboardAndPicksACustomer() {
        runBlocking { DataStoreRepository(context).saveOnLoggedInState(false) }
        // As in a new process, the app-wide preferences (the role flags) are this application's.
        AppUnderTest.startProviders()
        StubSession.start()
        System.setProperty("stubs.signin.user", "msp@partners.example")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val signIn = context.getString(R.string.login)
        SemanticsTree.waitForText(compose, signIn)
        compose.onNode(hasText(signIn) and hasClickAction()).performClick()
        StubSession.completeInBrowser(activity)
        SemanticsTree.waitForText(compose, "Globex")
        compose.onNodeWithText("Initech").assertExists()
        compose.onNodeWithText("Globex").performClick()
        SemanticsTree.waitForText(compose, "Portal login failures")
    }

    @Test
    fun pickingACustomerOpensItsStatusPages() {
        signInMspAdmin()
        val model = viewModel()
        compose.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "msp_dashboard_screen") {
                composable("msp_dashboard_screen") { MSPDashboardScreen(navController, model) }
                composable("home_screen") { Text("home") }
            }
        }
        waitForText("Initech")
        compose.onNodeWithText("Initech").performClick()
        // The picked customer is the cookie of the next requests, so the pages loaded are Initech's,
        // and the app moves on to its home screen.
        waitOnMain { model.statusPageLicenses.isNotEmpty() }
        assertEquals("20002", mspZaaid)
        assertEquals(listOf("Initech Status"), model.statusPageLicenses.map { it.statusPageDisplayName })
        waitForText("home")
    }

    @Test
    fun emptyCustomerListShowsTheNoCustomersState() {
        signInMspAdmin()
        // A server whose customer list is empty; every other call answers an empty object.
        emptyServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = (if (exchange.requestURI.path.endsWith("/customers")) "[]" else "{}").toByteArray()
                exchange.responseHeaders.set("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        preferenceUtils.writeValueToPreferences("baseDomainPtr", "http://127.0.0.1:${emptyServer!!.address.port}")
        val model = viewModel()
        compose.setContent { MSPDashboardScreen(rememberNavController(), model) }
        waitForText(context.getString(R.string.no_customers))
        compose.onNodeWithText(context.getString(R.string.no_customers_description)).assertExists()
    }
}
