/*
 * Drives MaintenanceViewModel through the calls the maintenance screens make, against the stub
 * server. setUp signs in as admin and downloads the time zones the forms need. It then builds the
 * view model, which loads the ongoing, scheduled and completed lists and the components on its
 * own; no load is called here, yet setUp waits for them. A test opens a row through updateData and
 * getDetails, fills a form, submits, and waits on the main looper until the callback flips a
 * MutableState or posts a toast. Finally it reads the maintenance straight from the server to
 * check what was stored.
 */
package com.zoho.mestatusiq.viewmodel

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zoho.composeformlibrary.FieldState
import com.zoho.mestatusiq.AddMaintenancePostmortemForm
import com.zoho.mestatusiq.EditMaintenanceUpdateForm
import com.zoho.mestatusiq.NotifySubscribersForm
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.RemoteDataSource
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.screen.UpdateActionDialogState
import com.zoho.mestatusiq.screen.componentConfirmAction
import com.zoho.mestatusiq.screen.updateData
import com.zoho.mestatusiq.util.fetchTimeZoneData
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.timeZone
import java.util.Date
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The maintenance jobs (12 to 16) through MaintenanceViewModel and CreateIncidentViewModel against
 * the replacement status-page server: each test makes the calls the maintenance screens make, waits
 * for the reply on the main looper and checks what the server then holds and what the user is told.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: AppDatabase
    private lateinit var remote: RemoteDataSource
    private lateinit var resources: ResourcesProvider
    private lateinit var vm: MaintenanceViewModel
    private val page = "50001"
    /**
     * Captured when the instance is created, so tearDown can restore the default time zone if a
     * test changes it.
     */
    private val zone = java.util.TimeZone.getDefault()
    /**
     * A new controller is built on each read. The calls below take it as an argument.
     */
    private val nav: NavHostController get() = NavHostController(context)
    /**
     * The !! holds only after setUp's download has stored the list. Building a form before that
     * would throw.
     */
    private val zones get() = timeZone(context)!!

    @Before
    fun setUp() {
        StubSession.start()
        StubSession.keepAdminDefaults(page)
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        remote = StubSession.remoteDataSource()
        resources = ResourcesProvider(context)
        StubSession.signIn("admin@acme.example")
        // The time zones the program downloads once signed in (MainViewModel), which the forms list.
        preferenceUtils.writeValueToPreferences("tz_last_fetched_time", "")
        fetchTimeZoneData(remote, kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined))
        waitFor("the time zones") { preferenceUtils.readValueFromPreferences("tz_last_fetched_time", "").isNotEmpty() }
        // The view model is built only after the zones are stored and the user is signed in, since
        // it starts loading on construction.
        vm = MaintenanceViewModel(SavedStateHandle(), remote, db, resources)
        waitFor("the maintenance lists and components") {
            vm.onGoingMaintenance.isNotEmpty() && vm.scheduledMaintenance.isNotEmpty() &&
                vm.completedMaintenance.isNotEmpty() && vm.components.isNotEmpty()
        }
    }

    @After
    fun tearDown() {
        db.close()
        StubSession.stop()
        java.util.TimeZone.setDefault(zone)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            // The timeout message names only what was awaited, not the latest toast.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Waits until the latest toast is the given string resource. An earlier toast with the same
     * text would also satisfy it.
     */
    private fun toast(id: Int) = waitFor(context.getString(id)) { ShadowToast.getTextOfLatestToast() == context.getString(id) }

    // What the server holds, read straight through the transport.
    private fun server(id: String?): JSONObject? {
        // Any non-2xx reply gives null. After a delete, that null is how a missing maintenance
        // shows.
        val response = remote.getResponseString(context.getString(R.string.update_maintenance_url, page, id)).execute()
        return if (response.isSuccessful) JSONObject(response.body()!!).getJSONObject("data") else null
    }

    private fun serverList(path: Int): List<JSONObject> {
        val data = JSONObject(remote.getResponseString(context.getString(path, page)).execute().body()!!).getJSONArray("data")
        return (0 until data.length()).map { data.getJSONObject(it) }
    }

    /** What a tap on a row does: the row's item becomes the view model's, then its details load. */
    private fun open(item: Incidents, type: String) {
        // updateData makes the row's item the view model's, as a tap does. Only then are the
        // details loaded, and the callback sets loaded.
        updateData(item, vm, type)
        var loaded = false
        vm.getDetails(item.incidentId.toString(), type, item.incidentBeganAt) { loaded = true }
        waitFor("the details of ${item.incidentTitle}") { loaded }
    }

    @Test
    fun detailsOfAnOngoingScheduledAndCompletedMaintenanceLoad() {
        // single() requires each list to hold exactly one maintenance, so the stub's data must
        // keep one per state.
        listOf(vm.onGoingMaintenance to "ongoing", vm.scheduledMaintenance to "scheduled", vm.completedMaintenance to "resolved")
            .forEach { (list, type) ->
                val item = list.single()
                open(item, type)
                assertEquals(item.incidentTitle, vm.incidentItemFlow.value.incidentTitle)
                assertTrue(vm.updateHistoryItems.value.isNotEmpty())
                assertEquals(1, vm.updateAffectedComponentsItems.value.size)
            }
    }

    @Test
    fun aScheduledMaintenanceIsEditedOnTheServer() {
        val item = vm.scheduledMaintenance.single()
        open(item, "scheduled")
        // The edit form is built from the opened maintenance, so initializeEditMaintenance must
        // follow open(). Validating first mirrors the screen's submit.
        vm.initializeEditMaintenance()
        vm.editMaintenanceForm.apply {
            name.state.value = "CDN certificate rotation (moved)"
            validate(false)
            assertTrue(isValid)
        }
        val action = mutableStateOf(true)
        // The empty lists leave the form's component choices unchanged. The test then expects the
        // server to keep the component and window it already held.
        vm.editMaintenance(mutableStateOf(emptyList()), mutableStateOf(emptyList()), item.incidentId.toString(), true, action, false)
        // The callback sets the flag to false once the reply is handled.
        waitFor("the edit reply") { !action.value }
        val held = server(item.incidentId)!!
        assertEquals("CDN certificate rotation (moved)", held.getString("incident_title"))
        // What the form did not change stays: its components and its window.
        assertEquals("70003", held.getJSONArray("maintenance_affected_components").getJSONObject(0).getString("component_id"))
        assertEquals(item.maintenanceBeganAt, held.getString("maintenance_will_begin_at"))
    }

    @Test
    fun anAffectedComponentIsRemovedFromAnOngoingMaintenance() {
        val item = vm.onGoingMaintenance.single()
        open(item, "ongoing")
        val component = vm.updateAffectedComponentsItems.value.single()
        // componentConfirmAction needs a real Activity, so an empty one is set up.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The detail screen's confirmed delete of the component's row.
        componentConfirmAction(mutableStateOf(UpdateActionDialogState(null, null, component, true, "delete")), activity, vm)()
        waitFor("the reloaded details") { vm.updateAffectedComponentsItems.value.isEmpty() }
        // The server list must be empty too, not only the reloaded view-model state.
        assertEquals(0, server(item.incidentId)!!.getJSONArray("incident_affected_components").length())
    }

    @Test
    fun anUpdateOfAnOngoingMaintenanceIsPostedEditedAndDeleted() {
        val item = vm.onGoingMaintenance.single()
        open(item, "ongoing")
        // The count before posting; the post must add one update and the delete must bring the
        // count back to this.
        val before = server(item.incidentId)!!.getJSONArray("incident_status_updates").length()

        val posted = mutableStateOf(true)
        vm.newUpdateForm = com.zoho.mestatusiq.NewMaintenanceUpdateForm(resources, zones, vm)
        vm.newUpdateForm.statusUpdate.state.value = "Half of the servers are upgraded."
        // The update is dated a minute in the past, so it falls before the time of sending.
        vm.newUpdateForm.date.state.value = Date(System.currentTimeMillis() - 60_000)
        vm.newUpdateForm.validate(false)
        assertTrue(vm.newUpdateForm.isValid)
        vm.showLoader()
        // runMaintenanceUpdate suspends, so it is launched in the view model's scope, as the
        // screen does. showLoader comes first for the same reason.
        vm.viewModelScope.launch { IncidentsViewModelNewUpdateAction(vm, false, false, posted).runMaintenanceUpdate() }
        waitFor("the new update") { !posted.value }
        // Each call re-reads the server, so later checks see the state after each step.
        val updates = { server(item.incidentId)!!.getJSONArray("incident_status_updates") }
        assertEquals(before + 1, updates().length())
        // The new update is expected at index 0 of the server's list.
        assertEquals("Half of the servers are upgraded.", updates().getJSONObject(0).getString("incident_status_desc"))

        // The details are reopened so updateHistoryItems holds the posted update before it is
        // picked for editing.
        open(item, "ongoing")
        vm.updateItem = vm.updateHistoryItems.value.first { it.incidentStatusDesc == "Half of the servers are upgraded." }
        vm.editUpdateForm = EditMaintenanceUpdateForm(resources, zones, vm)
        vm.editUpdateForm.statusUpdate.state.value = "All servers are upgraded."
        vm.editUpdateForm.validate(false)
        assertTrue(vm.editUpdateForm.isValid)
        val edited = mutableStateOf(true)
        vm.showLoader()
        vm.validateEditUpdate(edited)
        waitFor("the edited update") { !edited.value }
        assertEquals(R.string.edit_update_updated_successfully.let(context::getString), ShadowToast.getTextOfLatestToast())
        val texts = { (0 until updates().length()).map { updates().getJSONObject(it).getString("incident_status_desc") } }
        // The edit replaces the text in place and does not add a second update.
        assertTrue("All servers are upgraded." in texts() && "Half of the servers are upgraded." !in texts())

        // The edit reloads the details, which hold the edited update.
        waitFor("the reloaded details") { vm.updateHistoryItems.value.any { it.incidentStatusDesc == "All servers are upgraded." } }
        vm.updateItem = vm.updateHistoryItems.value.first { it.incidentStatusDesc == "All servers are upgraded." }
        // deleteUpdate acts on updateItem, which is why it is set to the edited update first.
        vm.deleteUpdate()
        toast(R.string.update_deleted_successfully)
        assertEquals(before, updates().length())
        assertFalse("All servers are upgraded." in texts())
    }

    @Test
    fun aPostmortemOfACompletedMaintenanceIsPublishedAndDeleted() {
        val item = vm.completedMaintenance.single()
        open(item, "resolved")
        // notifyEmailSubscribers is turned on, so the publish path is taken with email
        // notification.
        vm.addPostmortemForm = AddMaintenancePostmortemForm(vm)
        vm.addPostmortemForm.statusUpdate.state.value = "The patch took longer than planned."
        vm.addPostmortemForm.notifyEmailSubscribers.state.value = true
        val action = mutableStateOf(true)
        vm.validatePublishPostmortem(item.incidentId, action, true, nav)
        waitFor("the postmortem reply") { !action.value }
        val postmortem = server(item.incidentId)!!.getJSONObject("postmortem")
        assertEquals("The patch took longer than planned.", postmortem.getString("body"))
        // A published_at field shows the postmortem was published and not only saved.
        assertTrue(postmortem.has("published_at"))

        // The details are reopened so the view model holds the new postmortem before
        // deletePostmortem runs.
        open(item, "resolved")
        vm.deletePostmortem()
        toast(R.string.postmortem_deleted_successfully)
        assertFalse(server(item.incidentId)!!.has("postmortem"))
    }

    @Test
    fun subscribersAreNotifiedAndAMaintenanceIsDeletedWithItsNotification() {
        val scheduled = vm.scheduledMaintenance.single()
        open(scheduled, "scheduled")
        // email_sent_count is read before notifying, so the check below needs only an increase,
        // not an exact number.
        val sentBefore = server(scheduled.incidentId)!!.getInt("email_sent_count")
        vm.notifySubscribersForm = NotifySubscribersForm(resources, zones, vm.groupedElements, vm.components, vm)
        vm.notifySubscribersForm.notifyEmailSubscribersNow.state.value = true
        val notified = mutableStateOf(true)
        vm.notifySubscribers(scheduled.incidentId.toString(), true, notified, nav)
        waitFor("the notify reply") { !notified.value }
        toast(R.string.subscribers_notified)
        assertTrue(server(scheduled.incidentId)!!.getInt("email_sent_count") > sentBefore)
        assertTrue(server(scheduled.incidentId)!!.getJSONObject("maintenance_notify_pref").getBoolean("mnp_1"))

        // deleteMaintenanceForm is used without being built here. The view model supplies it, and
        // only its notify flag is set.
        vm.deleteMaintenanceForm.notifyEmailSubscribers.state.value = true
        val deleted = mutableStateOf(true)
        vm.deleteMaintenance(scheduled.incidentId.toString(), false, deleted, nav)
        waitFor("the delete reply") { !deleted.value }
        toast(R.string.maintenance_deleted)
        // The deleted maintenance must no longer be readable, so server() returns null.
        assertNull(server(scheduled.incidentId))
        waitFor("the reloaded lists") { vm.scheduledMaintenance.none { it.incidentId == scheduled.incidentId } }
    }

    @Test
    fun aReadOnlyUserIsToldWhyTheDeleteWasRefused() {
        val scheduled = vm.scheduledMaintenance.single()
        // The viewer is signed in after setUp loaded the lists as admin, so the list data comes
        // from the admin session.
        StubSession.signIn("viewer@acme.example")
        // Only updateData runs, without getDetails. The delete needs just the item, as from the
        // list's row.
        updateData(scheduled, vm, "scheduled")
        val deleted = mutableStateOf(true)
        vm.deleteMaintenance(scheduled.incidentId.toString(), false, deleted, nav)
        waitFor("the server's message") { ShadowToast.getTextOfLatestToast() == "This user has read-only access." }
        // The refusal must leave the flag true and the maintenance on the server unchanged.
        assertTrue(deleted.value)
        assertEquals(scheduled.incidentTitle, server(scheduled.incidentId)!!.getString("incident_title"))
    }
}
