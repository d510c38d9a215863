package com.zoho.mestatusiq.screen

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Context
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.SemanticsTree
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.ui.theme.lightColorScheme
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * From the app's start: a signed-in user taps an incident on the incidents tab
 * of MainActivity and works on its details: reads them, posts, edits and deletes an update, edits
 * and removes an affected component's outage, and deletes, drafts and publishes the postmortem;
 * each checks what the replacement server then holds.
 */
@RunWith(RobolectricTestRunner::class)
class IncidentDetailScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val page = "50001"
    private var scenario: ActivityScenario<MainActivity>? = null
    private val zone = TimeZone.getDefault()

    @Before
    fun startSignedIn() {
        StubSession.start()
        StubSession.keepAdminDefaults(page)
        StubSession.signIn("admin@acme.example")
        scenario = ActivityScenario.launch(MainActivity::class.java)
        SemanticsTree.passOnboarding(compose, "Elevated API error rates")
    }

    @After
    fun stop() {
        scenario?.close()
        StubSession.stop()
        TimeZone.setDefault(zone)
    }

    private fun string(id: Int) = context.getString(id)

    private fun waitFor(what: String, done: () -> Boolean) = SemanticsTree.waitFor(compose, what, done)

    private fun shown(text: String) = SemanticsTree.shown(compose, text)

    private fun waitForText(text: String) = SemanticsTree.waitForText(compose, text)

    private fun toasted(text: Int) = ShadowToast.getTextOfLatestToast() == string(text)

    // What the server holds: the incident of that title in a list.
    private fun onServer(list: Int, title: String): JSONObject =
        StubSession.held(context.getString(list, page)).first { it.getString("incident_title") == title }

    // Taps go through the nodes' click actions, as the semantics tree offers them.
    private fun tap(node: SemanticsNodeInteraction) {
        node.performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    private fun tap(text: String) = tap(compose.onNode(hasText(text) and hasClickAction()))

    private fun field(label: Int): SemanticsNodeInteraction =
        compose.onNode(hasSetTextAction() and hasText(string(label)))

    // A tap on a row of the incidents tab (the resolved ones under History) opens its details.
    private fun open(title: String, resolved: Boolean = false) {
        if (resolved) {
            tap(compose.onAllNodes(hasText(string(R.string.history)) and hasClickAction()).onFirst())
            waitForText(title)
        }
        tap(title)
        waitForText(string(R.string.affected_components))
    }

    // The more mark of the first update (or component) opens its menu; an item is picked from it.
    private fun pick(item: Int, index: Int = 0) {
        tap(compose.onAllNodes(hasContentDescription(string(R.string.view_more)) and hasClickAction())[index])
        waitForText(string(item))
        tap(compose.onNode(hasText(string(item)) and hasClickAction() and hasAnyAncestor(isPopup())))
    }

    // The bar's submit, in the colour it is drawn in, stands out from the bar (the light theme's
    // background) as text must (contrast 4.5:1).
    private fun assertReadable(action: String) {
        val layout = mutableListOf<TextLayoutResult>()
        compose.onNode(hasText(action) and hasParent(hasClickAction()), useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layout) }
        val (text, bar) = layout.single().layoutInput.style.color.luminance() to lightColorScheme.background.luminance()
        val contrast = (maxOf(text, bar) + 0.05f) / (minOf(text, bar) + 0.05f)
        assertTrue("$action: contrast $contrast", contrast >= 4.5f)
    }

    // A date field reads as the create forms show a date ("Dec 17, 2026 07:11 AM").
    private fun assertCreateFormDate(label: Int) {
        val date = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText) and hasText(string(label)))
            .fetchSemanticsNode().config[SemanticsProperties.EditableText].text
        assertTrue(date, Regex("""[A-Z][a-z]{2} \d{2}, \d{4} \d{2}:\d{2} [AP]M""").matches(date))
    }

    private fun confirmDelete() {
        waitFor("the confirmation") { compose.onAllNodes(hasText(string(R.string.delete)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        tap(string(R.string.delete))
    }

    @Test
    fun detailsShowTheUpdatesComponentsAndPostmortem() {
        open("Database failover", resolved = true)
        waitForText("Identified: Database failover.")
        assertTrue(shown("RESOLVED"))
        assertTrue(shown("Database"))
        waitForText("A disk fault on the primary triggered a failover; replicas are now monitored.")
        // Public updates (no is_private key) name who posted them, none as a private note.
        assertTrue(SemanticsTree.shown(compose).any { it.startsWith("Posted by Alex Admin on ") })
        assertFalse(SemanticsTree.shown(compose).any { it.startsWith("Posted as private note") })
    }

    @Test
    fun anIncidentIsEditedFromItsDetails() {
        open("Elevated API error rates")
        tap(compose.onNode(hasContentDescription(string(R.string.edit)) and hasClickAction()))
        waitForText(string(R.string.save))
        assertReadable(string(R.string.save))
        assertCreateFormDate(R.string.incident_started_at)
        // The form shows the incident's severity (Partial outage) as its chosen option.
        compose.onNode(hasText(string(R.string.incident_severity)) and hasText(string(R.string.partial_outage))).assertExists()
        field(R.string.incident_title).performTextReplacement("API errors in one region")
        tap(string(R.string.save))
        waitFor("the edited incident on the server") {
            StubSession.held(context.getString(R.string.active_incidents, page)).any { it.getString("incident_title") == "API errors in one region" }
        }
        // Back on the list, the row has the new title.
        waitFor("the updated toast") { toasted(R.string.incident_updated_successfully) }
        tap(compose.onNode(hasContentDescription(string(R.string.back)) and hasClickAction()))
        waitForText(string(R.string.history))
        waitForText("API errors in one region")
    }

    @Test
    fun anIncidentDeletedFromItsDetailsLeavesTheList() {
        open("Elevated API error rates")
        tap(compose.onNode(hasContentDescription(string(R.string.delete)) and hasClickAction()))
        confirmDelete()
        // The details close onto the incidents tab, whose active list is read again.
        waitForText(string(R.string.no_active_incidents))
        assertFalse(shown("Elevated API error rates"))
    }

    @Test
    fun anUpdateIsPostedEditedAndDeleted() {
        open("Elevated API error rates")
        tap(string(R.string.post_update))
        waitForText(string(R.string.status_update))
        assertReadable("Update")
        assertCreateFormDate(R.string.updated_at)
        field(R.string.status_update).performTextReplacement("A bad deploy on the API nodes.")
        // The form's time defaults to when it opened and may not pass the clock's current whole second.
        Thread.sleep(1_000)
        tap("Update")
        waitFor("the posted toast") { toasted(R.string.new_update_posted_successfully) }
        waitForText("A bad deploy on the API nodes.")

        pick(R.string.edit_update)
        waitForText(string(R.string.save))
        field(R.string.status_update).performTextReplacement("A bad deploy on the API nodes; rolled back.")
        Thread.sleep(1_000)
        tap(string(R.string.save))
        waitFor("the edited toast") { toasted(R.string.new_update_updated_successfully) }
        waitForText("A bad deploy on the API nodes; rolled back.")

        pick(R.string.delete)
        confirmDelete()
        waitFor("the deleted toast") { toasted(R.string.update_deleted_successfully) }
        val updates = onServer(R.string.active_incidents, "Elevated API error rates").getJSONArray("incident_status_updates")
        assertTrue((0 until updates.length()).none { updates.getJSONObject(it).getString("incident_status_desc").startsWith("A bad deploy") })
    }

    @Test
    fun viewMoreOpensTheWholeUpdateHistoryAndBackReturnsToTheDetails() {
        open("Elevated API error rates")
        // The incident holds two updates; with four, the details show three and "View more".
        for (step in 1..2) {
            tap(string(R.string.post_update))
            field(R.string.status_update).performTextReplacement("Step $step of the fix.")
            Thread.sleep(1_000)
            ShadowToast.reset()
            tap("Update")
            waitFor("the posted toast") { toasted(R.string.new_update_posted_successfully) }
        }
        waitForText(string(R.string.view_more))
        assertFalse(shown("Acknowledged: Elevated API error rates."))
        tap(string(R.string.view_more))
        waitForText(string(R.string.update_history))
        // The oldest update is in the sheet's list.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Acknowledged: Elevated API error rates."))
        // Android's back goes to the sheet, the window on top.
        ShadowDialog.getLatestDialog().onBackPressed()
        waitFor("the details") { !shown(string(R.string.update_history)) && shown(string(R.string.post_update)) }
    }

    @Test
    fun anOutagesTimesAreEditedAndItsComponentRemoved() {
        open("Database failover", resolved = true)
        val outage = { onServer(R.string.resolved_incidents, "Database failover").getJSONArray("incident_affected_components") }
        val before = outage().getJSONObject(0).getLong("start_time_millis")
        // The component's menu comes first on the screen, above the updates'.
        pick(R.string.edit_duration)
        waitForText(string(R.string.save))
        // The outage now starts ten minutes later: the start field's date and time pickers.
        val later = Calendar.getInstance().apply { timeInMillis = before + 10 * 60_000 }
        tap(compose.onNode(hasText(string(R.string.outage_start_time)) and hasClickAction()))
        waitFor("the date picker") { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor("the time picker") { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(later.get(Calendar.HOUR_OF_DAY), later.get(Calendar.MINUTE))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        tap(string(R.string.save))
        waitFor("the updated toast") { toasted(R.string.affected_component_updated_successfully) }
        assertTrue(Math.abs(outage().getJSONObject(0).getLong("start_time_millis") - later.timeInMillis) < 60_000)

        // Removing the component asks first, then reaches the server.
        pick(R.string.delete)
        confirmDelete()
        waitFor("the removed toast") { toasted(R.string.affected_component_deleted_successfully) }
        assertEquals(0, outage().length())
    }

    @Test
    fun thePostmortemIsDeletedDraftedAndPublishedWithItsNotifications() {
        val body = "A disk fault on the primary triggered a failover; replicas are now monitored."
        val postmortem = { onServer(R.string.resolved_incidents, "Database failover").optJSONObject("postmortem") }
        open("Database failover", resolved = true)
        waitForText(body)
        // The card's delete mark (the bar's delete is the incident's, outside the scrolling details).
        tap(compose.onNode(hasContentDescription(string(R.string.delete)) and hasClickAction() and hasAnyAncestor(hasScrollAction())))
        confirmDelete()
        waitFor("the deleted toast") { toasted(R.string.postmortem_deleted_successfully) }
        assertNull(postmortem())

        waitForText(string(R.string.not_added_yet))
        tap(string(R.string.not_added_yet))
        field(R.string.status_update).performTextReplacement("The failover script skipped the replica health check.")
        tap(compose.onNode(hasContentDescription(string(R.string.save_draft_postmortem)) and hasClickAction()))
        waitFor("the drafted toast") { toasted(R.string.postmortem_drafted) }
        assertFalse(postmortem()!!.has("published_at"))

        // The draft opens again; published, it notifies the e-mail subscribers only.
        waitForText("The failover script skipped the replica health check.")
        tap("The failover script skipped the replica health check.")
        tap(string(R.string.notify_email_subscribers))
        tap(compose.onNode(hasContentDescription(string(R.string.update_postmortem)) and hasClickAction()))
        waitFor("the published toast") { toasted(R.string.postmortem_published) }
        assertTrue(postmortem()!!.has("published_at"))
        // Acme Status has 120 e-mail subscribers and 40 SMS ones.
        assertEquals(120, postmortem()!!.getInt("email_sent_count"))
        assertEquals(0, postmortem()!!.getInt("sms_sent_count"))
    }
}
