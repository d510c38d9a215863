package com.zoho.mestatusiq.screen

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zoho.apptics.AppticsHost
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.SemanticsTree
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import java.util.Calendar
import java.util.TimeZone
import stubs.apptics.AppticsServer
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * From the app's start: a user whose account the sign-in stand-in knows taps Sign in
 * on MainActivity's onboarding page and lands on the incidents tab, opens an active incident's
 * details from its row, creates incidents through the create screen (active, resolved with components, and an empty
 * title that is refused, and back on an edited form asks first), and edits, marks as maintenance and deletes an incident through a row's
 * long-press actions; each checks what the replacement server then holds. A page picked in the status-page
 * sheet becomes the default and its incidents show; its search's clear button empties, then closes the
 * search. On a tablet a row's tap shows the details beside the list, and at medium width the add
 * button's form creates and a maintenance row opens beside the list, and after a page switch the
 * add buttons' forms offer that page's components; the add button records its tap, and offline
 * only says so.
 */
@RunWith(RobolectricTestRunner::class)
class IncidentScreensTest {
    companion object {
        // The analytics server is up before the test's application starts, as before a device starts the app.
        @JvmStatic @BeforeClass fun startAnalytics() = AppticsHost.startServer()
        @JvmStatic @AfterClass fun stopAnalytics() = AppticsHost.stopServer()
    }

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

    private fun waitForText(text: String) = SemanticsTree.waitForText(compose, text)

    // What the server holds: the incident of that title in a list (null when it is not there).
    private fun onServer(list: Int, title: String): JSONObject? =
        StubSession.held(context.getString(list, page)).firstOrNull { it.getString("incident_title") == title }

    // Taps through the nodes' semantics actions, as accessibility services do.
    private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

    private fun field(label: Int): SemanticsNodeInteraction =
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText) and hasText(string(label))).performScrollTo()

    // The tab's add button opens the create screen, the incidents tab's unless told.
    private fun openCreate(shows: Int = R.string.incident_title) {
        waitFor("the add button") {
            compose.onAllNodesWithContentDescription(string(R.string.create_incidents)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription(string(R.string.create_incidents)).tap()
        waitForText(string(shows))
    }

    private fun chooseSeverity() {
        // The chooser opens its options when the field takes focus.
        field(R.string.incident_severity).performSemanticsAction(SemanticsActions.RequestFocus)
        waitForText(string(R.string.major_outage))
        compose.onNodeWithText(string(R.string.major_outage)).tap()
        compose.waitForIdle()
    }

    private fun tick(component: String) {
        compose.onNodeWithText(component).performScrollTo().tap()
        compose.waitForIdle()
    }

    private fun submit() {
        // The form's times default to when it opened and may not pass the clock's current whole second.
        Thread.sleep(1_000)
        compose.onNodeWithText(string(R.string.create)).tap()
    }

    // The add button's form, filled with the title, a severity and the component (API unless
    // told), creates an active incident.
    private fun createActive(title: String, component: String = "API") {
        openCreate()
        field(R.string.incident_title).performTextInput(title)
        chooseSeverity()
        tick(component)
        submit()
        waitFor("the created toast") { ShadowToast.getTextOfLatestToast() == string(R.string.incident_created_successfully) }
    }

    @Test
    fun aTapOnAnActiveRowOpensTheIncidentsDetails() {
        compose.onNodeWithText("Elevated API error rates").tap()
        waitForText(string(R.string.incident_detail))
    }

    @Test
    fun aPageTappedInTheStatusPagePickerBecomesTheDefaultAndItsIncidentsShow() {
        // The app is started again: the home view model reads the signed-in user's pages from the
        // database when it is made, which on the first start is before the sign-in stores them.
        scenario?.close()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitForText("Elevated API error rates")
        compose.onNodeWithContentDescription(string(R.string.cd_change_status_page)).tap()
        waitForText("Acme Internal")
        compose.onNodeWithText("Acme Internal").tap()
        // The page's lists come back before the screen's next frame, as on a fast network.
        Thread.sleep(1_000)
        waitForText("VPN connection drops")
        assertEquals("50002", getDefaultStatusPageId())
    }

    /**
     * The picker's search field's clear button (MoreScreenResetLambda kind 5) first empties the typed
     * text, and on an empty field closes the search, bringing back the picker's title.
     */
    @Test
    fun theStatusPagePickersClearButtonEmptiesTheSearchThenClosesIt() {
        fun shown() = SemanticsTree.shown(compose)
        compose.onNodeWithContentDescription(string(R.string.cd_change_status_page)).tap()
        waitFor("the picker") { string(R.string.statusPage) in shown() }
        compose.onNode(hasContentDescription(string(R.string.search)) and hasClickAction()).tap()
        waitFor("the search field") { string(R.string.statusPage) !in shown() }
        // The picker's field is the one whose placeholder reads Search (the list's reads Search incidents).
        val field = SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText) and hasAnyDescendant(hasText(string(R.string.search)))
        compose.onNode(field, useUnmergedTree = true).performTextInput("acme")
        val typed = SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText) and hasText("acme")
        compose.onNode(hasClickAction() and hasAnyAncestor(typed), useUnmergedTree = true).tap()
        compose.waitForIdle()
        // The text is gone and the search row stays.
        assertEquals("", compose.onNode(field, useUnmergedTree = true).fetchSemanticsNode().config[SemanticsProperties.EditableText].text)
        assertEquals(false, string(R.string.statusPage) in shown())
        compose.onNode(hasClickAction() and hasAnyAncestor(field), useUnmergedTree = true).tap()
        waitFor("the picker's title again") { string(R.string.statusPage) in shown() }
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    fun onATabletARowTapShowsTheDetailsBesideTheList() {
        waitForText(string(R.string.select_incident_to_show_details))
        compose.onNodeWithText("Elevated API error rates").tap()
        waitForText(string(R.string.affected_components))
        compose.onNodeWithText(string(R.string.select_incident_to_show_details)).assertDoesNotExist()
    }

    /**
     * At medium width, list and details side by side under the bottom bar: the add button's create
     * form posts and the list shows the new incident; a maintenance row opens its details beside
     * the list.
     */
    @Test
    @Config(qualifiers = "w700dp-h1000dp")
    fun atMediumWidthTheAddButtonCreatesAndAMaintenanceRowOpensBesideTheList() {
        createActive("Payments are slow")
        assertNotNull(onServer(R.string.active_incidents, "Payments are slow"))
        waitForText("Payments are slow")
        compose.onAllNodesWithText("Maintenance").onFirst().tap()
        waitForText("Web app upgrade")
        compose.onAllNodesWithText("Web app upgrade").onFirst().tap()
        waitForText("Work has started.")
        compose.onNodeWithText(string(R.string.select_incident_to_show_details)).assertDoesNotExist()
    }

    /**
     * At medium width the add buttons' sheets offer the current page's components: after a switch
     * to Acme Internal the incident form offers VPN and creates on that page, and the maintenance
     * form offers VPN too.
     */
    @Test
    @Config(qualifiers = "w700dp-h1000dp")
    fun atMediumWidthTheAddButtonsOfferTheComponentsOfThePageSwitchedTo() {
        // Started again, as in the picker's test, so that the picker lists the user's pages.
        scenario?.close()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        fun closeSheet() = compose.onNodeWithContentDescription("Close sheet").tap()
        fun openMaintenance() {
            compose.onAllNodesWithText("Maintenance").onFirst().tap()
            openCreate(R.string.create_maintenance)
        }
        // Each sheet first opens on Acme Status, and a tap beside it closes it.
        openCreate()
        waitForText("API")
        closeSheet()
        openMaintenance()
        closeSheet()
        compose.onAllNodesWithText("Incidents").onFirst().tap()
        compose.onNodeWithContentDescription(string(R.string.cd_change_status_page)).tap()
        waitForText("Acme Internal")
        compose.onNodeWithText("Acme Internal").tap()
        waitForText("VPN connection drops")
        createActive("VPN is slow", "VPN")
        waitFor("the incident on Acme Internal") {
            StubSession.held(context.getString(R.string.active_incidents, "50002")).any { it.getString("incident_title") == "VPN is slow" }
        }
        openMaintenance()
        compose.onNodeWithText("*" + string(R.string.affected_components)).performScrollTo().tap()
        // The chooser's dialog is read from its own window, frame by frame: over the sheet it
        // keeps asking for frames, so Compose's wait for an idle screen would not end.
        var chooser = emptyList<String>()
        for (frame in 0 until 100) {
            compose.mainClock.advanceTimeByFrame()
            ShadowLooper.idleMainLooper()
            chooser = SemanticsTree.nodes(ShadowDialog.getLatestDialog().window!!.decorView).flatMap { SemanticsTree.own(it) }
            if ("Email" in chooser || "Database" in chooser) break
        }
        assertTrue("${ShadowDialog.getLatestDialog()} $chooser", "VPN" in chooser && "API" !in chooser)
    }

    @Test
    fun theAddButtonRecordsItsTap() {
        // Tracking as the consent screen leaves it on (the SDK's state outlives a test).
        AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = 1
        openCreate()
        assertTrue(AppticsHost.syncUntil("events"))
        val events = AppticsServer.received("events").map { it.toString() }
        assertEquals(events.toString(), 1, events.count { it.contains("Tapped_On_Create_Incident") && it.contains("INCIDENTS") })
    }

    @Test
    fun offlineTheAddButtonOnlySaysSo() {
        waitFor("the add button") {
            compose.onAllNodesWithContentDescription(string(R.string.create_incidents)).fetchSemanticsNodes().isNotEmpty()
        }
        // The network stays, with no transport the app counts.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        ShadowToast.reset()
        compose.onNodeWithContentDescription(string(R.string.create_incidents)).tap()
        waitFor("the no-internet toast") { ShadowToast.getTextOfLatestToast() == string(R.string.no_internet) }
        compose.onNodeWithText(string(R.string.incident_title)).assertDoesNotExist()
    }

    @Test
    fun anActiveIncidentIsCreatedWithItsComponent() {
        createActive("Checkout is slow")
        val created = onServer(R.string.active_incidents, "Checkout is slow")
        assertNotNull(created)
        assertEquals("API", created!!.getJSONArray("incident_affected_components").getJSONObject(0).getString("display_name"))
        // The screen closes once the incident is created, onto the list read again.
        waitFor("the incidents tab") {
            compose.onAllNodesWithContentDescription(string(R.string.create_incidents)).fetchSemanticsNodes().isNotEmpty()
        }
        waitForText("Checkout is slow")
    }

    @Test
    fun aResolvedIncidentIsCreatedWithItsComponents() {
        openCreate()
        compose.onNodeWithText(string(R.string.historic)).tap()
        field(R.string.incident_title).performTextInput("Search was down")
        chooseSeverity()
        // The start goes back a day through the field's date and time pickers; the end stays now.
        field(R.string.incident_started_at).performSemanticsAction(SemanticsActions.RequestFocus)
        waitFor("the date picker") { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor("the time picker") { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        tick("API")
        tick("Database")
        submit()
        waitFor("the created toast") { ShadowToast.getTextOfLatestToast() == string(R.string.incident_created_successfully) }
        val created = onServer(R.string.resolved_incidents, "Search was down")
        assertNotNull(created)
        val components = created!!.getJSONArray("incident_affected_components")
        assertEquals(setOf("API", "Database"), (0 until components.length()).map { components.getJSONObject(it).getString("display_name") }.toSet())
        // The historic tab's update text is sent, not the active tab's.
        val updates = created.getJSONArray("incident_status_updates")
        val texts = (0 until updates.length()).map { updates.getJSONObject(it).getString("incident_status_desc") }
        assertTrue(texts.toString(), string(R.string.resolved_update) in texts && string(R.string.acknowledged_update) !in texts)
    }

    @Test
    fun anIncidentWithoutTitleIsRefused() {
        openCreate()
        chooseSeverity()
        tick("API")
        submit()
        waitFor("the invalid-entries toast") { ShadowToast.getTextOfLatestToast() == string(R.string.invalid_entries) }
        // Nothing was sent and the form is still open.
        compose.onNodeWithText(string(R.string.create)).assertExists()
        assertEquals(listOf("Elevated API error rates"),
            StubSession.held(context.getString(R.string.active_incidents, page)).map { it.getString("incident_title") })
    }

    @Test
    fun backOnAnEditedCreateFormAsksBeforeTheChangesAreLost() {
        openCreate()
        field(R.string.incident_title).performTextInput("Checkout is slow")
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText(string(R.string.data_loss_confirmation_text))
        compose.onNodeWithText(string(R.string.create)).assertExists()
    }

    // A long press on a row loads the incident and opens its actions.
    private fun actionsOf(title: String) {
        compose.onNodeWithText(title).performSemanticsAction(SemanticsActions.OnLongClick)
        waitForText(string(R.string.mark_as_maintenance))
    }

    @Test
    fun anIncidentIsEditedFromItsActions() {
        actionsOf("Elevated API error rates")
        compose.onNodeWithText(string(R.string.edit)).tap()
        waitForText(string(R.string.save))
        field(R.string.incident_title).performTextReplacement("API errors in one region")
        compose.onNodeWithText(string(R.string.save)).tap()
        waitFor("the edited incident on the server") { onServer(R.string.active_incidents, "API errors in one region") != null }
    }

    @Test
    fun anIncidentIsMarkedAsMaintenanceFromItsActions() {
        actionsOf("Elevated API error rates")
        compose.onNodeWithText(string(R.string.mark_as_maintenance)).tap()
        waitForText(string(R.string.proceed))
        compose.onNodeWithText(string(R.string.proceed)).tap()
        waitFor("the incident to leave the active list") { onServer(R.string.active_incidents, "Elevated API error rates") == null }
        // Marked now, the maintenance ends when it was marked.
        assertNotNull(onServer(R.string.completed_maintenance, "Elevated API error rates"))
    }

    /**
     * A mark hands its list refresh on to the maintenance tab (shown before, so its lists are old):
     * an incident created next still shows on the incidents list, and the marked one under Completed.
     */
    @Test
    fun afterAMarkACreatedIncidentShowsOnTheListAndTheMarkedOneUnderCompleted() {
        compose.onAllNodesWithText("Maintenance").onFirst().tap()
        compose.onNodeWithText(string(R.string.completed)).tap()
        waitForText("Database patching")
        compose.onAllNodesWithText("Incidents").onFirst().tap()
        actionsOf("Elevated API error rates")
        compose.onNodeWithText(string(R.string.mark_as_maintenance)).tap()
        waitForText(string(R.string.proceed))
        compose.onNodeWithText(string(R.string.proceed)).tap()
        waitFor("the incident to leave the list") { compose.onAllNodesWithText("Elevated API error rates").fetchSemanticsNodes().isEmpty() }
        createActive("Checkout is slow")
        waitForText("Checkout is slow")
        compose.onAllNodesWithText("Maintenance").onFirst().tap()
        compose.onNodeWithText(string(R.string.completed)).tap()
        waitForText("Elevated API error rates")
        // Its taps are sent and forgotten here, and the next sync is let through, so that the add
        // button's test, next in order, counts only its own.
        assertTrue(AppticsHost.syncUntil("events"))
        AppticsServer.forgetReceived()
        AppticsCoreGraph.corePreference.edit().remove("lastEngagementSyncedTime").commit()
    }

    @Test
    fun anIncidentIsDeletedFromItsActions() {
        actionsOf("Elevated API error rates")
        compose.onNodeWithText(string(R.string.delete)).tap()
        waitForText(string(R.string.delete_active_incident_confirmation))
        compose.onNodeWithText(string(R.string.delete)).tap()
        waitFor("the incident to leave the active list") { onServer(R.string.active_incidents, "Elevated API error rates") == null }
        assertNull(onServer(R.string.resolved_incidents, "Elevated API error rates"))
    }
}
