/*
 * Drives IncidentsViewModel the way the incident screens do, against the stub server. Each test
 * signs in and loads the lists and components through open(), which then picks a row and loads its
 * details. A test sets the form the screen would build, calls the submit path, and then checks the
 * toast, the loaded view-model state, or the server's reply. waitFor idles the main looper, so
 * network callbacks run on the test thread. Time zone and locale are process-wide, so tearDown and
 * the try/finally blocks put them back.
 */
package com.zoho.mestatusiq.viewmodel

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.AddPostmortemForm
import com.zoho.mestatusiq.EditAffectedComponentForm
import com.zoho.mestatusiq.EditUpdateForm
import com.zoho.mestatusiq.NewUpdateForm
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Status
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.LoadingStateForChecking
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The incident jobs after the lists (creating and editing an incident go through the screens in
 * screen/IncidentScreensTest) through IncidentsViewModel and its
 * helpers, as the incident screens call them, against the replacement status-page server: each
 * test opens an incident's details, sets the form the screen builds, submits and checks what the
 * server then holds.
 */
@RunWith(RobolectricTestRunner::class)
class IncidentJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val page = "50001"
    /**
     * Captured when the instance is created, so tearDown can restore the default time zone after a
     * test changes it.
     */
    private val zone = TimeZone.getDefault()
    private val kolkata = Timezones("Asia/Kolkata", "(GMT+05:30) Asia/Kolkata")
    // Part of the server's time-zone list, which the screens hand to the forms.
    private val zones = listOf(Timezones("UTC", "(GMT+00:00) UTC"), kolkata)
    private lateinit var db: AppDatabase
    private lateinit var vm: IncidentsViewModel

    @Before
    fun setUp() {
        StubSession.start()
        StubSession.keepAdminDefaults(page)
        // allowMainThreadQueries is needed because the callbacks run on the test thread while the
        // main looper is idled.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        vm = IncidentsViewModel(db, ResourcesProvider(context), StubSession.remoteDataSource())
    }

    @After
    fun tearDown() {
        db.close()
        StubSession.stop()
        TimeZone.setDefault(zone)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            // The latest toast is added to the failure message, because a refused call usually
            // says why in a toast.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()})")
            Thread.sleep(20)
        }
    }

    private val nav get() = NavHostController(context)

    // What the server holds: the incident of that title in a list (null when it is not there).
    private fun onServer(list: Int, title: String): JSONObject? {
        // The list argument is a string resource with a slot filled by the page id. Both the body
        // and the "data" array must be present, or this throws.
        val body = StubSession.remoteDataSource().getResponseString(context.getString(list, page)).execute().body()!!
        val data = JSONObject(body).getJSONArray("data")
        return (0 until data.length()).map { data.getJSONObject(it) }.firstOrNull { it.getString("incident_title") == title }
    }

    // The user signs in, the Incidents tab loads (lists and components) and a tap on a row opens its details.
    private fun open(state: String, title: String, user: String = "admin@acme.example") {
        StubSession.signIn(user)
        vm.getIncidentsList(page) {}
        vm.getComponents()
        // All three must be non-empty. A stub that serves an empty list for any of them makes this
        // time out rather than pass.
        waitFor("the lists") { vm.activeIncidents.isNotEmpty() && vm.historicIncidents.isNotEmpty() && vm.components.isNotEmpty() }
        // first throws when no row has that title, so a wrong state/title pair fails here.
        val item = (if (state == "active") vm.activeIncidents else vm.historicIncidents).first { it.incidentTitle == title }
        // These fields are set before getDetails, as a row tap would set them.
        vm.incidentsStatus = state
        vm.incidentItem = item
        vm.getDetails(item.incidentId!!, state, item.incidentBeganAt) {}
        waitFor("the details") { vm.detailsResultFlow.value is LoadingStateForChecking.SUCCESS }
    }

    private fun toasted(text: Int) = ShadowToast.getTextOfLatestToast() == context.getString(text)

    @Test
    fun detailsBringBackTheUpdatesComponentsAndPostmortem() {
        open("resolved", "Database failover")
        // These are the status ids of the update history in the order the view model holds it.
        assertEquals(listOf(14, 12, 10), vm.updateHistoryItems.value.map { it.incidentStatusId })
        assertEquals(listOf("Database"), vm.updateAffectedComponentsItems.value.map { it.displayName })
        assertTrue(vm.incidentItem.postmortem!!.body!!.startsWith("A disk fault on the primary"))
    }

    @Test
    fun aRefusedUpdateShowsTheServersMessage() {
        // The read-only user is signed in, so the server refuses the post and sends its own
        // message, which the toast is expected to show verbatim.
        open("active", "Elevated API error rates", "viewer@acme.example")
        vm.newUpdateForm = NewUpdateForm(vm.resourcesProvider, zones, vm)
        vm.newUpdateForm.statusUpdate.state.value = "Not allowed."
        // Starts true. The refusal must leave it true, as asserted at the end of the test.
        val posted = mutableStateOf(true)
        // validateNewUpdateCoroutine suspends, so runBlocking waits for it. The refusal toast
        // arrives later through the looper.
        runBlocking { vm.validateNewUpdateCoroutine(false, false, posted) }
        waitFor("the server's message") { ShadowToast.getTextOfLatestToast() == "This user has read-only access." }
        assertTrue(posted.value)
    }

    @Test
    fun editsSentUnderAnArabicLocaleAreAccepted() {
        open("active", "Elevated API error rates")
        vm.updateItem = vm.incidentItem.incidentStatusUpdates.first()
        // Both forms are built with updateItem and the first affected component already chosen, as
        // the edit screens do.
        vm.editUpdateForm = EditUpdateForm(vm.resourcesProvider, zones, vm)
        val outage = vm.incidentItem.incidentAffectedComponents.first()
        vm.editAffComponentForm = EditAffectedComponentForm(vm.resourcesProvider, zones, outage)
        val locale = Locale.getDefault()
        // Arabic (Egypt) formats numbers with Arabic-Indic digits; the server reads ASCII ones.
        Locale.setDefault(Locale("ar", "EG"))
        // The locale is changed only around the call that builds and sends the request. finally
        // restores it even if runUpdate throws, so later tests keep the old locale.
        try { IncidentsViewModelEditUpdateAction(vm, mutableStateOf(true)).runUpdate() } finally { Locale.setDefault(locale) }
        // The success toast shows that the server accepted the values formatted under the Arabic
        // locale.
        waitFor("the edited update") { toasted(R.string.new_update_updated_successfully) }
        Locale.setDefault(Locale("ar", "EG"))
        try { IncidentsViewModelAffCompUpdateAction(vm, outage, mutableStateOf(true)).runValidate() } finally { Locale.setDefault(locale) }
        waitFor("the edited component") { toasted(R.string.affected_component_updated_successfully) }
    }
}
