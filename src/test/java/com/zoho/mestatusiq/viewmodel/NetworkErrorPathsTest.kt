/*
 * Checks how the view-model callbacks handle failing replies. The stub session answers a call with
 * 401 when no one is signed in. For the other cases, a local HttpServer replaces the server by
 * rewriting baseDomainPtr, and it answers every path with one fixed status and body. Each test
 * enqueues or triggers one call and idles the main looper until the callback has run. It then
 * checks preferences, loading flows, the dialog-open state, or the toasts.
 */
package com.zoho.mestatusiq.viewmodel

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.`LoadingState$FAILURE`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$SUCCESS`
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The error paths of the view models' network callbacks. */
@RunWith(RobolectricTestRunner::class)
class NetworkErrorPathsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a new instance for each test, so each test gets its own in-memory database,
     * which tearDown closes.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Only tests that start a local server set this, so tearDown stops it when present. stop(0)
     * does not wait for open exchanges.
     */
    private var emptyServer: HttpServer? = null

    @After
    fun tearDown() {
        emptyServer?.stop(0)
        db.close()
        StubSession.stop()
    }

    /**
     * Unlike the other tests' helpers, this one returns silently on timeout. The assertions after
     * each call are what fail.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anUnauthorisedIncidentListAsksForASessionCheck() {
        StubSession.start()
        // The flag is set to false first, so only the 401 handling can make it true.
        preferenceUtils.writeValueToPreferences("isSessionCheckNeeded", false)
        val viewModel = IncidentsViewModel(db, ResourcesProvider(context), StubSession.remoteDataSource())

        // No one is signed in, so the server answers the list with 401.
        viewModel.getIncidentsList("50001") {}
        waitUntil { preferenceUtils.readValueFromPreferences("isSessionCheckNeeded") }

        assertTrue(preferenceUtils.readValueFromPreferences("isSessionCheckNeeded"))
    }

    @Test
    fun aWriteAnsweredWithNoBodyCountsAsFailed() {
        StubSession.start()
        // A server that answers every call with 204 and no body.
        val answered = AtomicInteger()
        // Port 0 lets the system pick a free port, which is then read back from address.
        emptyServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // A length of -1 tells HttpExchange that no body follows. The counter is raised after
            // the exchange is closed.
            createContext("/") { it.sendResponseHeaders(204, -1); it.close(); answered.incrementAndGet() }
            start()
        }
        // Pointing the base domain at the local server is what lets the counter see the app's
        // call.
        preferenceUtils.writeValueToPreferences("baseDomainPtr", "http://127.0.0.1:${emptyServer!!.address.port}")
        val viewModel = MaintenanceViewModel(SavedStateHandle(), StubSession.remoteDataSource(), db, ResourcesProvider(context))
        val dialogOpen = mutableStateOf(true)
        val path = context.getString(R.string.notify_subscribers_url, "50001", "70001")

        // The callback is enqueued directly on the transport, so only NotifySubscribersCallback's
        // handling of the empty reply is exercised.
        StubSession.remoteDataSource().getPutResponseString("{\"maintenance_notify_pref\":{\"mnp_1\":true}}", path)
            .enqueue(NotifySubscribersCallback(viewModel, dialogOpen, NavHostController(context), false))
        waitUntil { answered.get() > 0 }
        // The first answer only shows that the request arrived. The pause and the final idle let
        // the callback's main-thread work run before the checks.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        // Success would close the dialog and toast that subscribers were notified.
        assertTrue(dialogOpen.value)
        assertFalse(ShadowToast.showedToast(context.getString(R.string.subscribers_notified)))
    }

    /** A server that answers every call with [status] and [body] of [type]; counts the calls. */
    private fun answerEverything(status: Int, type: String, body: String): AtomicInteger {
        // Each call writes the same bytes with an exact Content-Length. The counter rises only
        // after the body is written.
        val answered = AtomicInteger()
        emptyServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val bytes = body.toByteArray()
                exchange.responseHeaders.set("Content-Type", type)
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
                answered.incrementAndGet()
            }
            start()
        }
        // Every request after this goes to the local server, so a test must call this before
        // building the view model it drives.
        preferenceUtils.writeValueToPreferences("baseDomainPtr", "http://127.0.0.1:${emptyServer!!.address.port}")
        return answered
    }

    @Test
    fun aNotifyRefusedWithAGatewayPageShowsTheGenericMessage() {
        StubSession.start()
        // A proxy in front of the server answers with its own HTML error page.
        val answered = answerEverything(502, "text/html", "<html><body>Bad Gateway</body></html>")
        val viewModel = MaintenanceViewModel(SavedStateHandle(), StubSession.remoteDataSource(), db, ResourcesProvider(context))
        val dialogOpen = mutableStateOf(true)
        val path = context.getString(R.string.notify_subscribers_url, "50001", "70001")

        StubSession.remoteDataSource().getPutResponseString("{\"maintenance_notify_pref\":{\"mnp_1\":true}}", path)
            .enqueue(NotifySubscribersCallback(viewModel, dialogOpen, NavHostController(context), false))
        // The wait ends only once the generic toast has appeared, not merely once the request was
        // answered.
        waitUntil { answered.get() > 0 && ShadowToast.showedToast(context.getString(R.string.something_went_wrong)) }

        assertTrue(ShadowToast.showedToast(context.getString(R.string.something_went_wrong)))
        assertTrue(dialogOpen.value)
    }

    @Test
    fun anIncidentListWithoutDataShowsTheListAsFailed() {
        StubSession.start()
        // The default page id is set because the list paths built for this test depend on it.
        setDefaultStatusPageId("50001")
        // Every call succeeds, but with a body that has no "data" array.
        answerEverything(200, "application/json", "{}")
        val viewModel = IncidentsViewModel(db, ResourcesProvider(context), StubSession.remoteDataSource())

        viewModel.getIncidentsList("50001") {}
        waitUntil { viewModel.activeIncidentsFlow.value is `LoadingState$FAILURE` && viewModel.historicIncidentsFlow.value is `LoadingState$FAILURE` }

        assertTrue(viewModel.activeIncidentsFlow.value is `LoadingState$FAILURE`)
        assertTrue(viewModel.historicIncidentsFlow.value is `LoadingState$FAILURE`)
    }

    @Test
    fun refusedIncidentDetailsShowTheErrorAndHideTheLoader() {
        StubSession.start()
        setDefaultStatusPageId("50001")
        // The 404 body is kept to compare with the failure message, which must be the raw body
        // exactly.
        val refusal = "{\"message\":\"No such incident.\"}"
        answerEverything(404, "application/json", refusal)
        val viewModel = IncidentsViewModel(db, ResourcesProvider(context), StubSession.remoteDataSource())

        // As after an edit: the loader is up while the details reload.
        viewModel.showLoader()
        // The completion lambda hides the loader, as the screen does after an edit. The last
        // assertion shows it is also called on failure.
        viewModel.getDetails("60001", "active", null) { viewModel.hideLoader() }
        waitUntil { viewModel.detailsResultFlow.value is LoadingStateForChecking.FAILURE }

        assertEquals(refusal, viewModel.detailsResultFlow.value.message)
        assertTrue(viewModel.loadingState.value is `LoadingStateForUserValidation$SUCCESS`)
    }
}
