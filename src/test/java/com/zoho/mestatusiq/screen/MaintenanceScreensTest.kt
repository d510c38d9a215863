package com.zoho.mestatusiq.screen

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.SemanticsTree
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.twelveHourDateTimeFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The maintenance screens from the program's start: the signed-in admin's MainActivity with the
 * replacement servers, reached as a user (the Maintenance tab, a long press on a row) or as Android
 * (the schedule-maintenance shortcut's intent) goes.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val zone = TimeZone.getDefault()
    private val page = "50001"

    @Before
    fun setUp() {
        // The admin's account zone, which the form's start and end checks read the clock in.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        StubSession.start()
        StubSession.signIn("admin@acme.example")
    }

    @After
    fun tearDown() {
        StubSession.stop()
        TimeZone.setDefault(zone)
    }

    /**
     * Starts MainActivity; the first start shows the onboarding page, whose "Sign in" takes the
     * signed-in account (its token is reused) to the home screen.
     */
    private fun launch(intent: Intent = Intent(context, MainActivity::class.java)): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        SemanticsTree.passOnboarding(compose, "Maintenance")
        return activity
    }

    private fun text(id: Int) = context.getString(id)

    private fun waitFor(what: String, done: () -> Boolean) = SemanticsTree.waitFor(compose, what, done)

    private fun waitForText(text: String) = SemanticsTree.waitForText(compose, text)

    private fun waitForToast(text: String) = waitFor("the toast '$text'") { ShadowToast.getTextOfLatestToast() == text }

    /** A tap through the node's click action. */
    private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

    private fun field(label: String): SemanticsNodeInteraction = compose.onNode(hasText(label) and hasSetTextAction())

    /** What the server holds, read straight through the transport. */
    private fun serverList(path: Int): List<JSONObject> = StubSession.held(context.getString(path, page))

    private fun held(title: String) = listOf(R.string.ongoing_maintenance, R.string.scheduled_maintenance_url)
        .flatMap { serverList(it) }.singleOrNull { it.getString("incident_title") == title }

    /** Home, then the Maintenance tab (the bottom bar's second tab) with its ongoing list. */
    private fun openMaintenanceTab(): MainActivity {
        val activity = launch()
        compose.onAllNodesWithText("Maintenance").onFirst().tap()
        waitForText("Web app upgrade")
        return activity
    }

    /**
     * The schedule form offers the page's stored components, which a pull on the maintenance list
     * refreshes; then the schedule-maintenance shortcut's intent opens the form over the home screen.
     */
    private fun openScheduleForm() {
        if (storedComponents() == 0L) {
            openMaintenanceTab()
            compose.onAllNodesWithText("Web app upgrade").onFirst().performTouchInput { swipeDown() }
            waitFor("the stored components") { storedComponents() > 0 }
        }
        launch(Intent("com.zoho.mestatusiq.action.CREATE_MAINTENANCE"))
        waitForText(text(R.string.create_maintenance))
    }

    private fun storedComponents(): Long {
        val file = context.getDatabasePath("StatusIq")
        if (!file.exists()) return 0
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        return try {
            DatabaseUtils.queryNumEntries(db, "Components")
        } catch (e: Exception) {
            0
        } finally {
            db.close()
        }
    }

    /** Picks [at]'s day and time through the field's date and time pickers; the field then shows both. */
    private fun pick(label: Int, at: Calendar) {
        val dateField = compose.onNode(hasText(text(label)) and SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))
        dateField.performScrollTo().performSemanticsAction(SemanticsActions.RequestFocus)
        waitFor("the date picker") { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor("the time picker") { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        dateField.assert(hasText(at.time.twelveHourDateTimeFormat()))
    }

    private fun schedule(title: String, start: Calendar? = null, end: Calendar? = null) {
        field(text(R.string.maintenance_name)).performTextInput(title)
        // A start and end, when given, are picked after the name is typed.
        start?.let { pick(R.string.maintenance_start, it) }
        end?.let { pick(R.string.maintenance_end, it) }
        compose.onNodeWithText("*" + text(R.string.affected_components)).performScrollTo().tap()
        waitForText("API")
        compose.onNodeWithText("API").tap()
        compose.onNodeWithText(text(R.string.ok)).tap()
        // Email subscribers now (the first of the two "now" choices).
        compose.onAllNodesWithText(text(R.string.notify_subscribers_now)).onFirst().performScrollTo().tap()
        // The toast of an earlier schedule must not count for this one.
        ShadowToast.reset()
        compose.onNodeWithText(text(R.string.create)).tap()
        waitForToast(text(R.string.maintenance_created_successfully))
    }

    @Test
    fun aOneTimeAndADailyMaintenanceAreScheduledFromTheShortcut() {
        openScheduleForm()
        schedule("Storage migration")
        val once = held("Storage migration")
        assertNotNull(once)
        assertEquals(3, once!!.getInt("maintenance_freq_id"))
        assertEquals("70004", once.getJSONArray("maintenance_affected_components").getJSONObject(0).getString("component_id"))
        assertTrue(once.getJSONObject("maintenance_notify_pref").getBoolean("mnp_1"))

        // Recurring: the frequency chooser's Daily shows the start and end times of the day.
        openScheduleForm()
        compose.onNodeWithText(text(R.string.frequency)).tap()
        compose.onNodeWithText(text(R.string.daily)).tap()
        waitForText(text(R.string.maintenance_start))
        schedule("Nightly backup")
        val daily = held("Nightly backup")
        assertNotNull(daily)
        assertEquals(1, daily!!.getInt("maintenance_freq_id"))
    }

    /**
     * From the Maintenance tab: its add button, clear of the bottom bar's room, opens the
     * schedule form; the scheduled maintenance reaches the server and the tab's Scheduled list.
     */
    @Test
    fun aMaintenanceIsScheduledFromTheTabsAddButton() {
        val activity = openMaintenanceTab()
        compose.onAllNodesWithText("Web app upgrade").onFirst().performTouchInput { swipeDown() }
        waitFor("the stored components") { storedComponents() > 0 }
        val add = compose.onNodeWithContentDescription(text(R.string.create_incidents))
        assertTrue(add.fetchSemanticsNode().boundsInWindow.bottom <=
            activity.window.decorView.height - 80 * activity.resources.displayMetrics.density)
        add.tap()
        waitForText(text(R.string.create_maintenance))
        // Picked after the name: two days ahead, 22:00 to 23:30, which the fields and the server keep.
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2); set(Calendar.HOUR_OF_DAY, 22); set(Calendar.MINUTE, 0) }
        val end = (start.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 30) }
        schedule("Firmware rollout", start, end)
        val window = held("Firmware rollout")!!.getJSONObject("maintenance_freq_info")
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        assertEquals(day.format(start.time), window.getString("start_date"))
        assertTrue(window.getString("start_time").startsWith("22:00"))
        assertEquals(day.format(end.time), window.getString("end_date"))
        compose.onNodeWithText(text(R.string.scheduled)).tap()
        waitForText("Firmware rollout")
        // Back from the form, the bar's first tap still switches: the incidents screen shows.
        compose.onAllNodesWithText("Incidents").onFirst().tap()
        waitForText(text(R.string.history))
    }

    @Test
    fun anEmptyNameIsRefused() {
        openScheduleForm()
        compose.onNodeWithText(text(R.string.create)).tap()
        // The name's check shows under the field, and nothing reaches the server.
        waitForText("This field should not be blank")
        compose.onNodeWithText(text(R.string.create_maintenance)).assertExists()
        assertEquals(3, listOf(R.string.ongoing_maintenance, R.string.scheduled_maintenance_url, R.string.completed_maintenance)
            .sumOf { serverList(it).size })
    }

    @Test
    fun anOngoingAndACompletedMaintenanceOpenTheirDetails() {
        openMaintenanceTab()
        compose.onAllNodesWithText("Web app upgrade").onFirst().tap()
        waitForText(text(R.string.maintenance_details))
        // The ongoing maintenance's details, fetched as its first-commit path has it, with its updates.
        waitForText("Work has started.")
        // A public update (no is_private key) reads "Posted on", not as a private note.
        assertTrue(SemanticsTree.shown(compose).any { it.startsWith("Posted on ") })
        compose.onNodeWithContentDescription(text(R.string.back)).tap()
        // The completed tab's row opens its details too.
        compose.onNodeWithText(text(R.string.completed)).tap()
        waitForText("Database patching")
        compose.onAllNodesWithText("Database patching").onFirst().tap()
        waitForText(text(R.string.maintenance_details))
        waitForText("Work is complete.")
    }

    /**
     * "Post update" on an ongoing maintenance's details opens the update sheet with its
     * form; the posted update reaches the server and the details show it. The device's zone is
     * ahead of the account's: the sheet's default time is the present in the account's zone, which
     * the form's "not after now" check accepts.
     */
    @Test
    fun anUpdateIsPostedFromAMaintenancesDetails() {
        openMaintenanceTab()
        compose.onAllNodesWithText("Web app upgrade").onFirst().tap()
        waitForText("Work has started.")
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        compose.onNodeWithText(text(R.string.post_update)).performScrollTo().tap()
        waitForText(text(R.string.add_new_update))
        field(text(R.string.status_update)).performTextReplacement("Halfway through the upgrade.")
        ShadowToast.reset()
        compose.onNodeWithContentDescription("Submit Button").tap()
        // The sheet closes once the server took the update.
        waitForToast(text(R.string.new_update_updated_successfully))
        waitFor("the update sheet to close") { compose.onAllNodesWithText(text(R.string.add_new_update)).fetchSemanticsNodes().isEmpty() }
        val id = serverList(R.string.ongoing_maintenance).single().getString("incident_id")
        val details = StubSession.remoteDataSource().getResponseString(
            context.getString(R.string.incident_active_details_url, page, "active", id)).execute().body()!!
        assertTrue(details.contains("Halfway through the upgrade."))
        // The details screen shows the update the server now holds.
        waitForText("Halfway through the upgrade.")
    }

    @Test
    fun aScheduledMaintenanceIsRenamedFromItsActions() {
        renameScheduled()
        assertEquals("70003", held("CDN certificate rotation (moved)")!!
            .getJSONArray("maintenance_affected_components").getJSONObject(0).getString("component_id"))
    }

    /** Renames "CDN certificate rotation" from its actions and waits until the server holds it. */
    private fun renameScheduled() {
        openMaintenanceTab()
        compose.onNodeWithText(text(R.string.scheduled)).tap()
        waitForText("CDN certificate rotation")
        // The tab's scroll ends before a row is picked (it clears the picked maintenance).
        compose.waitForIdle()
        compose.onAllNodesWithText("CDN certificate rotation").onFirst().performSemanticsAction(SemanticsActions.OnLongClick)
        waitForText(text(R.string.edit))
        compose.onNodeWithText(text(R.string.edit)).tap()
        waitForText(text(R.string.edit_scheduled_maintenance))
        field(text(R.string.maintenance_name)).performTextReplacement("CDN certificate rotation (moved)")
        compose.onNodeWithText(text(R.string.save)).tap()
        waitFor("the renamed maintenance on the server") { held("CDN certificate rotation (moved)") != null }
    }

    /** On a tablet the picked maintenance shows beside the list; its edit keeps its notify choices. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    fun onATabletARenamedScheduledMaintenanceKeepsItsNotifyChoices() {
        renameScheduled()
        // The stored choices (email now and at the start) are sent back unchanged.
        val notify = held("CDN certificate rotation (moved)")!!.getJSONObject("maintenance_notify_pref")
        assertTrue(notify.toString(), notify.getBoolean("mnp_1") && notify.getBoolean("mnp_11"))
    }

    @Test
    fun anOngoingMaintenanceIsExtendedFromItsActions() {
        openMaintenanceTab()
        val before = serverList(R.string.ongoing_maintenance).single()
        compose.onAllNodesWithText("Web app upgrade").onFirst().performSemanticsAction(SemanticsActions.OnLongClick)
        waitForText(text(R.string.extendMaintenance))
        compose.onNodeWithText(text(R.string.extendMaintenance)).tap()
        // The first choice, five minutes, is preselected.
        waitForText(text(R.string.extend))
        compose.onNodeWithText(text(R.string.save)).tap()
        waitForToast(text(R.string.maintenance_extended_successfully))
        val after = serverList(R.string.ongoing_maintenance).single()
        // The server's times share one format and zone, so they sort as text.
        assertTrue(after.getString("maintenance_will_end_at") > before.getString("maintenance_will_end_at"))
    }

    @Test
    fun aScheduledMaintenanceIsDeletedFromItsActions() {
        openMaintenanceTab()
        compose.onNodeWithText(text(R.string.scheduled)).tap()
        waitForText("CDN certificate rotation")
        // The tab's scroll ends before a row is picked (it clears the picked maintenance).
        compose.waitForIdle()
        compose.onAllNodesWithText("CDN certificate rotation").onFirst().performSemanticsAction(SemanticsActions.OnLongClick)
        waitForText(text(R.string.delete))
        compose.onNodeWithText(text(R.string.delete)).tap()
        // The confirmation names the maintenance; its Delete sends the request.
        waitFor("the confirmation") { compose.onAllNodesWithText(text(R.string.delete)).fetchSemanticsNodes().size == 1 &&
            compose.onAllNodesWithText("CDN certificate rotation", substring = true).fetchSemanticsNodes().size > 1 }
        compose.onNodeWithText(text(R.string.delete)).tap()
        waitForToast(text(R.string.maintenance_deleted))
        assertEquals(null, held("CDN certificate rotation"))
        // The Scheduled list stays on screen, read again without the maintenance.
        waitFor("the list without it") { compose.onAllNodesWithText("CDN certificate rotation", substring = true).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText(text(R.string.scheduled)).assertExists()
    }

    /** An incident marked as maintenance on the incidents tab shows under Completed without a pull. */
    @Test
    fun anIncidentMarkedAsMaintenanceShowsUnderCompleted() {
        openMaintenanceTab()
        compose.onNodeWithText(text(R.string.completed)).tap()
        waitForText("Database patching")
        compose.onAllNodesWithText("Incidents").onFirst().tap()
        waitForText("Elevated API error rates")
        // The tab settles before a row is picked, as on the maintenance tab.
        compose.waitForIdle()
        compose.onNodeWithText("Elevated API error rates").performSemanticsAction(SemanticsActions.OnLongClick)
        waitForText(text(R.string.mark_as_maintenance))
        compose.onNodeWithText(text(R.string.mark_as_maintenance)).tap()
        waitForText(text(R.string.proceed))
        compose.onNodeWithText(text(R.string.proceed)).tap()
        waitFor("the incident to leave the list") { compose.onAllNodesWithText("Elevated API error rates").fetchSemanticsNodes().isEmpty() }
        compose.onAllNodesWithText("Maintenance").onFirst().tap()
        compose.onNodeWithText(text(R.string.completed)).tap()
        waitForText("Elevated API error rates")
    }

    /**
     * The ongoing maintenance's details, with its two updates (newest first). The app keeps the
     * signed-in admin's account zone from an earlier sign-in; the edit forms preselect it.
     */
    private fun openOngoingDetails() {
        StubSession.keepAdminDefaults(page)
        openMaintenanceTab()
        compose.onAllNodesWithText("Web app upgrade").onFirst().tap()
        waitForText("Work has started.")
    }

    /** The more mark of the details' first update row opens that update's actions menu. */
    private fun openFirstUpdatesMenu() {
        compose.onAllNodes(hasContentDescription(text(R.string.view_more)) and hasClickAction()).onFirst().tap()
        waitForText(text(R.string.edit_update))
    }

    /**
     * An update's menu: Edit update opens the edit sheet on that update's form; its text changed
     * there and submitted, the server holds the new text.
     */
    @Test
    fun anUpdateIsEditedFromItsMenuInAMaintenancesDetails() {
        openOngoingDetails()
        openFirstUpdatesMenu()
        compose.onNodeWithText(text(R.string.edit_update)).tap()
        field(text(R.string.status_update)).performTextReplacement("Work has started on the web nodes.")
        ShadowToast.reset()
        compose.onNodeWithContentDescription("Submit Button").tap()
        waitForToast(text(R.string.edit_update_updated_successfully))
        val id = serverList(R.string.ongoing_maintenance).single().getString("incident_id")
        val details = StubSession.remoteDataSource().getResponseString(
            context.getString(R.string.incident_active_details_url, page, "active", id)).execute().body()!!
        assertTrue(details.contains("Work has started on the web nodes."))
    }

    /** An update's menu: Delete asks first; confirmed, the update leaves the server and the details. */
    @Test
    fun anUpdateIsDeletedFromItsMenuInAMaintenancesDetails() {
        openOngoingDetails()
        openFirstUpdatesMenu()
        compose.onNodeWithText(text(R.string.delete)).tap()
        waitForText(text(R.string.delete_update_confirmation))
        ShadowToast.reset()
        compose.onNode(hasText(text(R.string.delete)) and hasClickAction()).tap()
        waitForToast(text(R.string.update_deleted_successfully))
        val id = serverList(R.string.ongoing_maintenance).single().getString("incident_id")
        val details = StubSession.remoteDataSource().getResponseString(
            context.getString(R.string.incident_active_details_url, page, "active", id)).execute().body()!!
        assertTrue(!details.contains("Work has started."))
        waitFor("the deleted update to leave") { compose.onAllNodesWithText("Work has started.").fetchSemanticsNodes().isEmpty() }
    }

    /**
     * An affected component's edit mark opens its outage sheet on that component's times; its
     * submit checks them as the form's code does: the ongoing maintenance's component ends later
     * than now, which the end-not-after-now rule refuses, and nothing is sent.
     */
    @Test
    fun aComponentsTimesEndingLaterAreRefusedFromAMaintenancesDetails() {
        val before = serverList(R.string.ongoing_maintenance).single().getJSONArray("incident_affected_components").toString()
        openOngoingDetails()
        compose.onAllNodes(hasContentDescription(text(R.string.edit_duration)) and hasClickAction()).onFirst().tap()
        waitForText(text(R.string.edit_maintenance_outage_screen_title))
        ShadowToast.reset()
        compose.onNodeWithContentDescription("Submit Button").tap()
        waitForToast(text(R.string.invalid_entries))
        assertEquals(before, serverList(R.string.ongoing_maintenance).single().getJSONArray("incident_affected_components").toString())
    }

    /** Extended from its details' top bar, the maintenance's header card shows its new end. */
    @Test
    fun aMaintenanceExtendedFromItsDetailsShowsItsNewEnd() {
        openOngoingDetails()
        val schedule = hasText(" - ", substring = true)
        fun shownSchedule() = compose.onAllNodes(schedule).fetchSemanticsNodes().single()
            .config[SemanticsProperties.Text].joinToString { it.text }
        val before = shownSchedule()
        compose.onNodeWithContentDescription(text(R.string.extendMaintenance)).tap()
        // The first choice, five minutes, is preselected.
        waitForText(text(R.string.extend))
        ShadowToast.reset()
        compose.onNodeWithText(text(R.string.save)).tap()
        waitForToast(text(R.string.maintenance_extended_successfully))
        waitFor("the new end") { shownSchedule() != before }
        assertEquals(before.substringBefore(" - "), shownSchedule().substringBefore(" - "))
    }

    /** A component removed from the details' affected components card (asking first) leaves the card. */
    @Test
    fun aComponentIsRemovedFromAMaintenancesDetails() {
        openOngoingDetails()
        waitForText("Web App")
        compose.onAllNodes(hasContentDescription(text(R.string.delete)) and hasClickAction()).onFirst().tap()
        waitForText(text(R.string.delete_affected_component_confirmation))
        compose.onNode(hasText(text(R.string.delete)) and hasClickAction()).tap()
        waitFor("the removed component to leave") { compose.onAllNodesWithText("Web App").fetchSemanticsNodes().isEmpty() }
        assertEquals(0, serverList(R.string.ongoing_maintenance).single().getJSONArray("incident_affected_components").length())
    }

    /**
     * A completed maintenance's "Not added yet" postmortem opens the postmortem sheet on a
     * new form; its text, submitted, is the postmortem the server holds.
     */
    @Test
    fun aPostmortemIsAddedToACompletedMaintenance() {
        openMaintenanceTab()
        compose.onNodeWithText(text(R.string.completed)).tap()
        waitForText("Database patching")
        compose.onAllNodesWithText("Database patching").onFirst().tap()
        waitForText("Work is complete.")
        compose.onNodeWithText(text(R.string.not_added_yet)).performScrollTo().tap()
        field(text(R.string.postmortem)).performTextReplacement("A slow index rebuild held the patch window open.")
        compose.onNodeWithContentDescription("Submit Button").tap()
        val id = serverList(R.string.completed_maintenance).single().getString("incident_id")
        waitFor("the postmortem on the server") {
            StubSession.remoteDataSource().getResponseString(context.getString(R.string.incident_active_details_url, page, "resolved", id))
                .execute().body()!!.contains("A slow index rebuild")
        }
    }

    @Test
    fun viewInBrowserOpensTheMaintenancesPage() {
        // A browser to answer the view intent.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(context.packageManager).addActivityIfNotPresent(browser)
        shadowOf(context.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        val activity = openMaintenanceTab()
        compose.onAllNodesWithText("Web app upgrade").onFirst().performSemanticsAction(SemanticsActions.OnLongClick)
        waitForText(text(R.string.view_in_browser))
        compose.onNodeWithText(text(R.string.view_in_browser)).tap()
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull(started)
        assertEquals(Intent.ACTION_VIEW, started.action)
        val ongoing = serverList(R.string.ongoing_maintenance).single()
        assertEquals("https://acme.status.example/incidents/" + ongoing.getString("enc_inc_id"), started.dataString)
    }

    @Test
    fun subscribersOfAnOngoingMaintenanceAreNotified() {
        openMaintenanceTab()
        val before = serverList(R.string.ongoing_maintenance).single()
        compose.onAllNodesWithText("Web app upgrade").onFirst().performSemanticsAction(SemanticsActions.OnLongClick)
        waitForText(text(R.string.notify_subscribers))
        compose.onNodeWithText(text(R.string.notify_subscribers)).tap()
        // The notify sheet holds the maintenance's choices (email now is on); SMS now is added, then
        // the choices are sent.
        waitForText(text(R.string.notify_subscribers_now))
        compose.onAllNodesWithText(text(R.string.notify_subscribers_now))[1].performScrollTo().tap()
        compose.onNode(hasText(text(R.string.notify_subscribers)) and hasClickAction()).tap()
        waitForToast(text(R.string.subscribers_notified))
        val after = serverList(R.string.ongoing_maintenance).single()
        assertTrue(after.getInt("email_sent_count") > before.getInt("email_sent_count"))
        assertTrue(after.getInt("sms_sent_count") > before.getInt("sms_sent_count"))
    }
}
