/*
 * Drives five view models against the stub server for page "50001" and checks the lists, toasts,
 * Room rows and preferences that their replies leave behind. setUp starts the session and builds a
 * fresh in-memory database, RemoteDataSource and ResourcesProvider for each test. tearDown closes
 * them and restores the JVM default time zone. Each test signs in a user, calls one view model
 * member or only constructs the view model, then polls with waitFor. waitFor runs queued
 * main-looper tasks, where the reply callbacks land, until its condition holds.
 */
package com.zoho.mestatusiq.viewmodel

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.data.Severity
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.RemoteDataSource
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The view models' jobs against the replacement status-page server (stubs.StubServers on
 * 127.0.0.1): each test goes through a view model's own member, waits for its reply callback on
 * the main looper and checks what the server then holds and what the view model shows.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: AppDatabase
    private lateinit var remote: RemoteDataSource
    private lateinit var resources: ResourcesProvider
    private val page = "50001"
    /**
     * Saved before each test so that tearDown can put back any change a test makes to the JVM-wide
     * default zone.
     */
    private val zone = java.util.TimeZone.getDefault()

    @Before
    fun setUp() {
        StubSession.start()
        StubSession.keepAdminDefaults(page)
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        remote = StubSession.remoteDataSource()
        resources = ResourcesProvider(context)
    }

    @After
    fun tearDown() {
        db.close()
        StubSession.stop()
        java.util.TimeZone.setDefault(zone)
    }

    /**
     * On each pass it tests done, runs the main looper's queued tasks and throws an AssertionError
     * naming what once ten seconds have passed. The 20 ms sleep gives network threads time to
     * deliver.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    // What the server holds, read straight through the transport.
    private fun titles(path: Int): List<String> {
        // path is a string resource id formatted with the page id. body()!! throws if the call
        // returned no body, for example on a non-success status.
        val body = remote.getResponseString(context.getString(path, page)).execute().body()!!
        val data = JSONObject(body).getJSONArray("data")
        return (0 until data.length()).map { data.getJSONObject(it).getString("incident_title") }
    }

    /**
     * A getter, so each use builds a new controller.
     */
    private val nav: NavHostController get() = NavHostController(context)

    /**
     * Returns the form itself, through apply. A nullable title lets a caller leave the title
     * empty.
     */
    private fun fillIncident(vm: CreateIncidentViewModel, title: String?) = vm.createIncidentsForm.apply {
        this.title.state.value = title
        severity.state.value = Severity(severityId = 5, name = "Partial outage", color = R.color.orange)
        timezone.state.value = Timezones("Asia/Kolkata", "(GMT+05:30) Asia/Kolkata")
        components.state.value = listOf(Components(componentID = "70004", displayName = "API", isGroup = false, isChecked = true))
        // The form's times default to when it opened and may not pass the clock's current whole second:
        // a user takes longer than that to fill it.
        Thread.sleep(1_000)
    }

    @Test
    fun incidentListsHoldTheActiveAndResolvedIncidentsOfThePage() {
        StubSession.signIn("admin@acme.example")
        val vm = IncidentsViewModel(db, resources, remote)
        // The callback is empty because the test reads the view model's lists instead.
        vm.getIncidentsList(page) {}
        waitFor("the lists") { vm.activeIncidents.isNotEmpty() && vm.historicIncidents.isNotEmpty() }
        assertTrue(vm.activeIncidents.any { it.incidentTitle == "Elevated API error rates" })
        assertTrue(vm.historicIncidents.any { it.incidentTitle == "Database failover" })
    }

    @Test
    fun aRefusedCreateShowsTheServersMessage() {
        StubSession.signIn("viewer@acme.example")
        val vm = CreateIncidentViewModel(db, resources, remote)
        fillIncident(vm, "Not allowed")
        // Starts as true; the assertion at the end checks that the refusal leaves it true.
        val state: MutableState<Any?> = mutableStateOf(true)
        vm.validateCreateIncident(0, state, nav, IncidentsViewModel(db, resources, remote))
        // The toast text must match the server's refusal message exactly.
        waitFor("the server's message") { ShadowToast.getTextOfLatestToast() == "This user has read-only access." }
        assertEquals(true, state.value)
    }

    @Test
    fun maintenanceListsAreLoadedForTheDefaultPage() {
        StubSession.signIn("admin@acme.example")
        // Nothing is called on the view model, so constructing it must start the load for the
        // default page.
        val vm = MaintenanceViewModel(SavedStateHandle(), remote, db, resources)
        waitFor("the maintenance lists") {
            vm.onGoingMaintenance.isNotEmpty() && vm.scheduledMaintenance.isNotEmpty() && vm.completedMaintenance.isNotEmpty()
        }
        // single() fails unless the list holds exactly one entry, so any extra maintenance fails
        // the test too.
        assertEquals("Web app upgrade", vm.onGoingMaintenance.single().incidentTitle)
        assertEquals("CDN certificate rotation", vm.scheduledMaintenance.single().incidentTitle)
        assertEquals("Database patching", vm.completedMaintenance.single().incidentTitle)
    }

    @Test
    fun componentsOfThePageAreStoredInRoom() {
        StubSession.signIn("admin@acme.example")
        MaintenanceViewModel(SavedStateHandle(), remote, db, resources)
        // Waits for exactly four rows, the page's full component set.
        waitFor("the stored components") { runBlocking { db.appDao().getComponentDetails() }.size == 4 }
        val stored = runBlocking { db.appDao().getComponentDetails() }
        assertEquals(setOf("Web App", "CDN", "API", "Database"), stored.map { it.displayName }.toSet())
    }

    @Test
    fun licencesAreFetchedAndCachedInRoomWithTheFirstAsDefault() {
        StubSession.signIn("admin@acme.example")
        // The default page is cleared so that the licence load has to choose one.
        setDefaultStatusPageId("")
        val vm = MainViewModel(remote, db, resources, preferenceUtils, com.zoho.mestatusiq.util.UrlUtils(), com.zoho.mestatusiq.data.UserSettingsImpl(context))
        var reloaded = false
        vm.reinitDataOnAccountSwitch { reloaded = true }
        waitFor("the licences") { reloaded }
        val stored = runBlocking { db.appDao().allStatusPageLicences() }
        // Sorted, because the DAO's order is not what this line checks.
        assertEquals(listOf("50001", "50002"), stored.map { it.statusPageId }.sorted())
        // Compares with the DAO's first row unsorted, so the default must be the first licence as
        // stored.
        assertEquals(stored.first().statusPageId, com.zoho.mestatusiq.util.getDefaultStatusPageId())
    }

    @Test
    fun mspDashboardListsTheCustomers() {
        StubSession.signIn("msp@partners.example")
        // Set before construction, so the view model starts in MSP mode.
        preferenceUtils.writeValueToPreferences("MSP_flag", true)
        val vm = MSPDashboardViewModel(remote, com.zoho.mestatusiq.network.OAuthUtilImpl(context), db, com.zoho.mestatusiq.util.UrlUtils(), preferenceUtils, com.zoho.mestatusiq.data.UserSettingsImpl(context))
        // A type check on the state object; its list is then cast to customers.
        waitFor("the customers") { vm.resultFlow.value is State.SUCCESS }
        val names = (vm.resultFlow.value.list as List<*>).map { (it as com.zoho.mestatusiq.data.Customer).name }
        assertEquals(setOf("Globex", "Initech"), names.toSet())
    }
}
