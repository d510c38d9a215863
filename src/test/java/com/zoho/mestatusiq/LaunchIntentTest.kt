package com.zoho.mestatusiq

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.fcm.PushOpenActivity
import com.zoho.mestatusiq.fcm.StatusIqFirebaseMessagingService
import com.zoho.mestatusiq.network.StubSession
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Launch intents from the app's start: a signed-in user's launcher shortcut, quick-settings tile,
 * widget row or push action hands its intent to a fresh MainActivity, which opens the screen the
 * intent asks for over its start.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchIntentTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<StatusIqApplication>()
    private val page = "50001"

    @Before
    fun signedIn() {
        AppUnderTest.startProviders()
        StubSession.start()
        StubSession.keepAdminDefaults(page)
        StubSession.signIn("admin@acme.example")
        // The app was opened once since the sign-in, so it starts on the home screen.
        runBlocking { DataStoreRepository(app).saveOnLoggedInState(true) }
    }

    @After
    fun stop() = StubSession.stop()

    private fun action(name: String) = Intent("com.zoho.mestatusiq.action.$name").setClass(app, MainActivity::class.java)

    private fun start(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    /** Lets the app run until [activity]'s screen shows all of [texts]. */
    private fun await(activity: Activity, vararg texts: String) =
        SemanticsTree.waitFor(compose, texts.joinToString()) { SemanticsTree.texts(activity).containsAll(texts.toList()) }

    /** The bottom bar's tab labelled [label]. */
    private fun tab(label: String) = compose.onNode(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))

    /** The id the server gives the record of [title] in the list at [path] of status page [on]. */
    private fun id(path: Int, title: String, on: String = page) =
        StubSession.held(app.getString(path, on)).single { it.getString("incident_title") == title }.getString("incident_id")

    /**
     * Each list shortcut (the widget's "View more" hands on the same intent) opens its list's tab.
     * The bar's other list then starts on its first tab, loaded; a push tapped there opens its
     * maintenance, and Back shows that list again under the bar's highlighted tab.
     */
    @Test
    fun aListShortcutOpensItsList() {
        val rows = mapOf("ONGOING_MAINTENANCE" to "Web app upgrade", "COMPLETED_MAINTENANCE" to "Database patching",
            "HISTORIC_INCIDENTS" to "Database failover", "SCHEDULED_MAINTENANCE" to "CDN certificate rotation")
        var launch: ActivityController<MainActivity>? = null
        for ((listing, row) in rows) {
            launch?.pause()?.stop()?.destroy()
            launch = start(action("OPEN_LIST").putExtra("com.zoho.mestatusiq.shortcut.EXTRA_LISTING", listing))
            await(launch.get(), row)
        }
        val activity = launch!!.get()
        tab("Incidents").performSemanticsAction(SemanticsActions.OnClick)
        await(activity, "Elevated API error rates")
        // The app in front gets the push's tap as a new intent.
        launch.newIntent(action("OPEN_RECORD").putExtra("com.zoho.mestatusiq.shortcut.EXTRA_MAINTENANCE", true)
            .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_RECORD_ID", id(R.string.scheduled_maintenance_url, "CDN certificate rotation"))
            .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_RECORD_TYPE", "scheduled").putExtra("com.zoho.mestatusiq.shortcut.EXTRA_STATUS_PAGE_ID", page))
        await(activity, "CDN certificate rotation", app.getString(R.string.affected_components))
        activity.onBackPressedDispatcher.onBackPressed()
        await(activity, "Elevated API error rates")
        tab("Incidents").assertIsSelected()
    }

    @Test
    fun anUnknownListingOpensNothing() {
        val activity = start(action("OPEN_LIST").putExtra("com.zoho.mestatusiq.shortcut.EXTRA_LISTING", "NO_SUCH_LIST")).get()
        assertNull(activity.shortcutLaunchRequest.shortcutState.value)
    }

    @Test
    fun aRecordShortcutOpensItsIncident() {
        val activity = start(action("OPEN_RECORD")
            .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_RECORD_ID", id(R.string.active_incidents, "Elevated API error rates"))
            .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_RECORD_TYPE", "active")).get()
        await(activity, "Elevated API error rates", app.getString(R.string.post_update))
    }

    @Test
    fun aWidgetRowOpensItsMaintenance() {
        val activity = start(Intent(app, MainActivity::class.java)
            .putExtra("com.zoho.mestatusiq.widget.EXTRA_RECORD_ID", id(R.string.scheduled_maintenance_url, "CDN certificate rotation"))
            .putExtra("com.zoho.mestatusiq.widget.EXTRA_RECORD_KIND", "SCHEDULED")).get()
        await(activity, "CDN certificate rotation", app.getString(R.string.affected_components))
    }

    /**
     * The app was used (its status pages are kept); an incident on Acme Internal, not the default
     * page, opens from its widget row and from its push with the details that page holds, and the
     * widget's "View more" lists that page's incidents.
     */
    @Test
    fun aRecordOrListOnAnotherPageOpensFromItsPage() {
        val used = start(Intent(Intent.ACTION_MAIN).setClass(app, MainActivity::class.java))
        await(used.get(), "Elevated API error rates")
        used.pause().stop().destroy()
        val internal = "50002"
        val vpn = id(R.string.active_incidents, "VPN connection drops", internal)
        val widgetRow = Intent(app, MainActivity::class.java).putExtra("com.zoho.mestatusiq.widget.EXTRA_STATUS_PAGE_ID", internal)
            .putExtra("com.zoho.mestatusiq.widget.EXTRA_RECORD_ID", vpn).putExtra("com.zoho.mestatusiq.widget.EXTRA_RECORD_KIND", "ACTIVE")
        val push = action("OPEN_RECORD").putExtra("com.zoho.mestatusiq.shortcut.EXTRA_RECORD_ID", vpn)
            .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_RECORD_TYPE", "active").putExtra("com.zoho.mestatusiq.shortcut.EXTRA_STATUS_PAGE_ID", internal)
        val list = action("OPEN_LIST").putExtra("com.zoho.mestatusiq.shortcut.EXTRA_LISTING", "ACTIVE_INCIDENTS")
            .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_STATUS_PAGE_ID", internal)
        for ((intent, shown) in listOf(widgetRow to R.string.post_update, push to R.string.post_update, list to R.string.active)) {
            StubSession.keepAdminDefaults(page)
            val launch = start(intent)
            await(launch.get(), "VPN connection drops", app.getString(shown))
            launch.pause().stop().destroy()
        }
    }

    /**
     * With the app open, a launcher shortcut's start clears the task: Android pauses and finishes the
     * open MainActivity, starts a fresh one with the intent, and stops and destroys the old one once
     * the fresh one shows. The fresh one shows the intent's form (the tiles hand on the same intents),
     * also when the app was opened from a widget of a page the user no longer has.
     */
    @Test
    fun createAndPostShortcutsOpenTheirFormsOverTheOpenApp() {
        var open = start(Intent(app, MainActivity::class.java).putExtra("com.zoho.mestatusiq.widget.EXTRA_STATUS_PAGE_ID", "50003"))
        await(open.get(), "Elevated API error rates")
        val forms = mapOf(
            "CREATE_INCIDENT" to app.getString(R.string.incident_title),
            "CREATE_MAINTENANCE" to app.getString(R.string.maintenance_name),
            "POST_UPDATE" to app.getString(R.string.new_update),
        )
        for ((name, form) in forms) {
            open.pause()
            open.get().finish()
            val fresh = start(action(name))
            await(fresh.get(), form)
            open.stop().destroy()
            open = fresh
        }
    }

    /**
     * The app was used and closed; an open incident's push offers "Post update", whose intent starts
     * the app on the incident with the update form open, and the update posted there reaches that
     * incident on the server.
     */
    @Test
    fun thePushPostUpdateActionOpensTheUpdateFormForItsIncident() {
        val used = start(Intent(Intent.ACTION_MAIN).setClass(app, MainActivity::class.java))
        await(used.get(), "Elevated API error rates")
        used.pause().stop().destroy()
        val incident = id(R.string.active_incidents, "Elevated API error rates")
        val addInfo = JSONObject().put("inc_id", incident).put("type", "1").put("state", "11")
            .put("statuspage_id", page).put("began_at", System.currentTimeMillis() - 60_000)
        Robolectric.buildService(StatusIqFirebaseMessagingService::class.java).create().get().handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "1234567890")
                .putExtra("google.message_id", "0:1").putExtra("msg", "[Web] Checkout is down").putExtra("addInfo", addInfo.toString()))
        ShadowLooper.idleMainLooper()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val postUpdate = notification.actions.single { it.title == app.getString(R.string.push_action_post_update) }

        // Android starts the action's activity, which dismisses the notification and starts the app.
        val opener = Robolectric.buildActivity(PushOpenActivity::class.java, shadowOf(postUpdate.actionIntent).savedIntent).setup().get()
        val activity = start(shadowOf(opener).nextStartedActivity).get()
        // The update sheet opens over the incident's details.
        await(activity, "Elevated API error rates")
        val label = app.getString(R.string.status_update)
        SemanticsTree.waitForText(compose, label)
        compose.onNode(hasSetTextAction() and hasText(label)).performTextReplacement("Rolled back the API deploy.")
        // The form's time defaults to when it opened and may not pass the clock's current whole second.
        Thread.sleep(1_000)
        compose.onNode(hasText("Update") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        SemanticsTree.waitFor(compose, "the posted toast") {
            ShadowToast.getTextOfLatestToast() == app.getString(R.string.new_update_posted_successfully)
        }
        val held = StubSession.held(app.getString(R.string.active_incidents, page)).single { it.getString("incident_id") == incident }
        val updates = held.getJSONArray("incident_status_updates")
        assertTrue((0 until updates.length()).any { updates.getJSONObject(it).getString("incident_status_desc") == "Rolled back the API deploy." })
    }
}
