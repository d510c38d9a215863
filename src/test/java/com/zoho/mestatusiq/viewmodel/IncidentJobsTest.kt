package com.zoho.mestatusiq.viewmodel

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.AddPostmortemForm
import com.zoho.mestatusiq.EditAffectedComponentForm
import com.zoho.mestatusiq.EditIncidentsForm
import com.zoho.mestatusiq.EditUpdateForm
import com.zoho.mestatusiq.NewUpdateForm
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Status
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.setDefaultAccountTimezone
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import com.zoho.mestatusiq.util.setMspZaaid
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The incident jobs after the lists (jobs 6 and 8 to 11) through IncidentsViewModel and its
 * helpers, as the incident screens call them, against the replacement status-page server: each
 * test opens an incident's details, sets the form the screen builds, submits and checks what the
 * server then holds.
 */
@RunWith(RobolectricTestRunner::class)
class IncidentJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val page = "50001"
    private val zone = TimeZone.getDefault()
    private val kolkata = Timezones("Asia/Kolkata", "(GMT+05:30) Asia/Kolkata")
    // Part of the server's time-zone list, which the screens hand to the forms.
    private val zones = listOf(Timezones("UTC", "(GMT+00:00) UTC"), kolkata)
    private lateinit var db: AppDatabase
    private lateinit var vm: IncidentsViewModel

    @Before
    fun setUp() {
        StubSession.start()
        setMspZaaid("")
        preferenceUtils.writeValueToPreferences("MSP_flag", false)
        preferenceUtils.writeValueToPreferences("BU_flag", false)
        setDefaultStatusPageId(page)
        // What the app does with the signed-in user's time zone from user_info (admin@acme.example works in
        // Asia/Kolkata): it is stored for the forms and becomes the default zone.
        preferenceUtils.writeValueToPreferences("timezone", "Asia/Kolkata")
        setDefaultAccountTimezone("Asia/Kolkata")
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
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()})")
            Thread.sleep(20)
        }
    }

    private val nav get() = NavHostController(context)

    // What the server holds: the incident of that title in a list (null when it is not there).
    private fun onServer(list: Int, title: String): JSONObject? {
        val body = StubSession.remoteDataSource().getResponseString(context.getString(list, page)).execute().body()!!
        val data = JSONObject(body).getJSONArray("data")
        return (0 until data.length()).map { data.getJSONObject(it) }.firstOrNull { it.getString("incident_title") == title }
    }

    // The user signs in, the Incidents tab loads (lists and components) and a tap on a row opens its details.
    private fun open(state: String, title: String, user: String = "admin@acme.example") {
        StubSession.signIn(user)
        vm.getIncidentsList(page) {}
        vm.getComponents()
        waitFor("the lists") { vm.activeIncidents.isNotEmpty() && vm.historicIncidents.isNotEmpty() && vm.components.isNotEmpty() }
        val item = (if (state == "active") vm.activeIncidents else vm.historicIncidents).first { it.incidentTitle == title }
        vm.incidentsStatus = state
        vm.incidentItem = item
        vm.getDetails(item.incidentId!!, state, item.incidentBeganAt) {}
        waitFor("the details") { vm.detailsResultFlow.value is LoadingStateForChecking.SUCCESS }
    }

    private fun toasted(text: Int) = ShadowToast.getTextOfLatestToast() == context.getString(text)

    @Test
    fun detailsBringBackTheUpdatesComponentsAndPostmortem() {
        open("resolved", "Database failover")
        assertEquals(listOf(14, 12, 10), vm.updateHistoryItems.value.map { it.incidentStatusId })
        assertEquals(listOf("Database"), vm.updateAffectedComponentsItems.value.map { it.displayName })
        assertTrue(vm.incidentItem.postmortem!!.body!!.startsWith("A disk fault on the primary"))
    }

    @Test
    fun anIncidentIsEditedOnTheServer() {
        open("active", "Elevated API error rates")
        vm.editIncidentsForm = EditIncidentsForm(vm.resourcesProvider, zones, vm.components, vm.groupedElements, vm)
        vm.editIncidentsForm.title.state.value = "API errors in one region"
        vm.editIncidentsForm.timezone.state.value = kolkata
        val action = mutableStateOf("edit")
        vm.validateEditIncident(vm.incidentItem.incidentId!!, "active", false, action)
        waitFor("the edit reply") { action.value == "" }
        assertTrue(toasted(R.string.incident_updated_successfully))
        waitFor("the edited details") { vm.incidentItem.incidentTitle == "API errors in one region" }
        assertTrue(onServer(R.string.active_incidents, "API errors in one region") != null)
    }

    @Test
    fun aResolvedIncidentMarkedAsMaintenanceLeavesTheIncidents() {
        open("resolved", "Database failover")
        runBlocking { vm.validate(vm.incidentItem, "resolved", true, nav) }
        waitFor("the incident to leave the resolved list") { onServer(R.string.resolved_incidents, "Database failover") == null }
        assertTrue(onServer(R.string.completed_maintenance, "Database failover") != null)
    }

    @Test
    fun anIncidentIsDeleted() {
        open("active", "Elevated API error rates")
        runBlocking { vm.deleteIncident("active", vm.incidentItem.incidentId!!, true, nav) }
        waitFor("the active list to drop it") { vm.activeIncidents.none { it.incidentTitle == "Elevated API error rates" } }
        assertNull(onServer(R.string.active_incidents, "Elevated API error rates"))
    }

    @Test
    fun aRefusedUpdateShowsTheServersMessage() {
        open("active", "Elevated API error rates", "viewer@acme.example")
        vm.newUpdateForm = NewUpdateForm(vm.resourcesProvider, zones, vm)
        vm.newUpdateForm.statusUpdate.state.value = "Not allowed."
        val posted = mutableStateOf(true)
        runBlocking { vm.validateNewUpdateCoroutine(false, false, posted) }
        waitFor("the server's message") { ShadowToast.getTextOfLatestToast() == "This user has read-only access." }
        assertTrue(posted.value)
    }

    @Test
    fun anUpdateIsPostedEditedAndDeleted() {
        open("active", "Elevated API error rates")
        vm.newUpdateForm = NewUpdateForm(vm.resourcesProvider, zones, vm)
        vm.newUpdateForm.status.state.value = Status(12, context.getString(R.string.identified))
        vm.newUpdateForm.statusUpdate.state.value = "A bad deploy on the API nodes."
        vm.newUpdateForm.timezone.state.value = kolkata
        val posted = mutableStateOf(true)
        runBlocking { vm.validateNewUpdateCoroutine(false, false, posted) }
        waitFor("the posted update in the details") { vm.updateHistoryItems.value.any { it.incidentStatusDesc == "A bad deploy on the API nodes." } }
        assertFalse(posted.value)

        vm.updateItem = vm.updateHistoryItems.value.first { it.incidentStatusDesc == "A bad deploy on the API nodes." }
        vm.editUpdateForm = EditUpdateForm(vm.resourcesProvider, zones, vm)
        vm.editUpdateForm.statusUpdate.state.value = "A bad deploy on the API nodes; rolled back."
        vm.editUpdateForm.timezone.state.value = kolkata
        Thread.sleep(1_000) // the form's time may not pass the clock's current whole second
        val edited = mutableStateOf(true)
        vm.validateEditUpdate(edited, nav)
        waitFor("the edited update in the details") { vm.updateHistoryItems.value.any { it.incidentStatusDesc!!.endsWith("rolled back.") } }
        assertFalse(edited.value)

        val id = vm.updateHistoryItems.value.first { it.incidentStatusDesc!!.endsWith("rolled back.") }.encIncStateProgressId!!
        runBlocking { vm.deleteUpdate(0, "", id) }
        waitFor("the update to leave the details") { vm.updateHistoryItems.value.none { it.encIncStateProgressId == id } }
        assertTrue(toasted(R.string.update_deleted_successfully))
        val updates = onServer(R.string.active_incidents, "Elevated API error rates")!!.getJSONArray("incident_status_updates")
        assertTrue((0 until updates.length()).none { updates.getJSONObject(it).getString("enc_inc_state_progress_id") == id })
    }

    @Test
    fun anAffectedComponentsOutageTimesAreEdited() {
        open("resolved", "Database failover")
        val outage = vm.incidentItem.incidentAffectedComponents.single()
        vm.updateOutageItem = outage
        vm.editAffComponentForm = EditAffectedComponentForm(vm.resourcesProvider, zones, outage)
        val start = vm.editAffComponentForm.startDate.state.value
        vm.editAffComponentForm.startDate.state.value = Date(start.time + 10 * 60_000)
        val action = mutableStateOf(true)
        vm.validateAffCompUpdate(action, outage, nav)
        waitFor("the edit reply") { !action.value }
        assertTrue(toasted(R.string.affected_component_updated_successfully))
        val onServer = onServer(R.string.resolved_incidents, "Database failover")!!
            .getJSONArray("incident_affected_components").getJSONObject(0).getLong("start_time_millis")
        assertEquals(start.time + 10 * 60_000, onServer)
    }

    @Test
    fun aPostmortemIsDraftedPublishedWithItsNotificationsAndDeleted() {
        open("resolved", "Database failover")
        runBlocking { vm.deleteUpdate(1, "", "") }
        waitFor("the old postmortem to go") { !onServer(R.string.resolved_incidents, "Database failover")!!.has("postmortem") }

        vm.addPostmortemForm = AddPostmortemForm(vm)
        vm.addPostmortemForm.statusUpdate.state.value = "The failover script skipped the replica health check."
        val drafted = mutableStateOf(true)
        vm.validatePublishPostmortem(vm.incidentItem.incidentId, drafted, false, nav)
        waitFor("the drafted toast") { toasted(R.string.postmortem_drafted) }
        val draft = onServer(R.string.resolved_incidents, "Database failover")!!.getJSONObject("postmortem")
        assertFalse(draft.has("published_at"))

        vm.addPostmortemForm.notifyEmailSubscribers.state.value = true
        vm.validatePublishPostmortem(vm.incidentItem.incidentId, mutableStateOf(true), true, nav)
        waitFor("the published toast") { toasted(R.string.postmortem_published) }
        val published = onServer(R.string.resolved_incidents, "Database failover")!!.getJSONObject("postmortem")
        assertTrue(published.has("published_at"))
        // Acme Status has 120 e-mail subscribers and 40 SMS ones; only e-mail was chosen.
        assertEquals(120, published.getInt("email_sent_count"))
        assertEquals(0, published.getInt("sms_sent_count"))
    }
}
