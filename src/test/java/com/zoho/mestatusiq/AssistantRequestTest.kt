package com.zoho.mestatusiq

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.SemanticsTree.await
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.network.StubSession
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The assistant, from the voice-assistant launch (res/xml/shortcuts.xml) of a signed-in
 * user: its chat sheet takes a typed message; a command is answered from the user's own status
 * page, and what no command takes goes to the Zia chat search.
 */
@RunWith(RobolectricTestRunner::class)
class AssistantRequestTest {
    private val app = ApplicationProvider.getApplicationContext<StatusIqApplication>()

    @Before
    fun signedInEarlier() {
        StubSession.start()
        StubSession.signIn("admin@acme.example")
        // What the onboarding stored when this user signed in before.
        runBlocking { DataStoreRepository(app).saveOnLoggedInState(true) }
    }

    @After
    fun tearDown() {
        runBlocking { DataStoreRepository(app).saveOnLoggedInState(false) }
        StubSession.stop()
    }

    @Test
    fun aQuestionNoCommandTakesIsAnsweredByTheChatSearch() {
        val activity = openAssistant()
        send(activity, "database failover")
        // The chat search answers with the user's matching incidents, the resolved failover first.
        await(activity, layout = false) { texts -> texts.any { it.startsWith("Found ") && it.contains("1. Database failover (resolved incident on Acme Status") } }
    }

    @Test
    fun aListCommandIsAnsweredFromTheStatusPage() {
        val activity = openAssistant()
        send(activity, "show active incidents")
        await(activity, layout = false) { texts -> texts.any { it.startsWith(app.getString(R.string.zia_heading_active_incidents)) && it.contains("Elevated API error rates") } }
    }

    /** A confirmable flow: the draft is described, and "yes" creates the incident on the page. */
    @Test
    fun aConfirmedIncidentIsCreatedOnTheStatusPage() {
        val activity = openAssistant()
        send(activity, "create an incident called Disk alarms")
        await(activity, layout = false) { texts -> texts.any { it.startsWith("Create incident \"Disk alarms\"") } }
        send(activity, "yes")
        await(activity, layout = false) { it.contains(app.getString(R.string.incident_created_successfully)) }
    }

    /**
     * The incident starts now even while the device's zone (here UTC+14) is not the account's
     * (Asia/Kolkata): the start time is written in the zone the request names.
     */
    @Test
    fun anIncidentCreatedInAnotherDeviceZoneStartsNow() {
        val activity = openAssistant()
        send(activity, "create an incident called Disk alarms")
        await(activity, layout = false) { texts -> texts.any { it.startsWith("Create incident \"Disk alarms\"") } }
        val deviceZone = TimeZone.getDefault()
        StubSession.keepAdminDefaults()
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
        try {
            send(activity, "yes")
            await(activity, layout = false) { it.contains(app.getString(R.string.incident_created_successfully)) }
        } finally {
            TimeZone.setDefault(deviceZone)
        }
    }

    /** The postmortem flow picks a resolved incident, then stops where the on-device model is needed. */
    @Test
    fun aPostmortemDraftNeedsTheOnDeviceModel() {
        val activity = openAssistant()
        send(activity, "write a postmortem for an incident")
        await(activity, layout = false) { texts -> texts.any { it.startsWith("Most likely \"Database failover\"") } }
        send(activity, "yes")
        await(activity, layout = false) { it.contains(app.getString(R.string.zia_pm_needs_model)) }
    }

    private fun openAssistant(): MainActivity {
        val intent = Intent(app, MainActivity::class.java).setAction("com.zoho.mestatusiq.action.OPEN_VOICE_ASSISTANT")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        await(activity, layout = false) { it.contains(app.getString(R.string.zia_input_placeholder)) }
        return activity
    }

    private fun send(activity: MainActivity, message: String) = SemanticsTree.send(activity, message, app.getString(R.string.zia_send))
}
