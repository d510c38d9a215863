package com.zoho.mestatusiq

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.network.StubSession
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Job 25, the assistant, from the voice-assistant launch (res/xml/shortcuts.xml) of a signed-in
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
        await(activity) { texts -> texts.any { it.startsWith("Found ") && it.contains("1. Database failover (resolved incident on Acme Status") } }
    }

    @Test
    fun aListCommandIsAnsweredFromTheStatusPage() {
        val activity = openAssistant()
        send(activity, "show active incidents")
        await(activity) { texts -> texts.any { it.startsWith(app.getString(R.string.zia_heading_active_incidents)) && it.contains("Elevated API error rates") } }
    }

    /** A confirmable flow: the draft is described, and "yes" creates the incident on the page. */
    @Test
    fun aConfirmedIncidentIsCreatedOnTheStatusPage() {
        val activity = openAssistant()
        send(activity, "create an incident called Disk alarms")
        await(activity) { texts -> texts.any { it.startsWith("Create incident \"Disk alarms\"") } }
        send(activity, "yes")
        await(activity) { it.contains(app.getString(R.string.incident_created_successfully)) }
    }

    /** The postmortem flow picks a resolved incident, then stops where the on-device model is needed. */
    @Test
    fun aPostmortemDraftNeedsTheOnDeviceModel() {
        val activity = openAssistant()
        send(activity, "write a postmortem for an incident")
        await(activity) { texts -> texts.any { it.startsWith("Most likely \"Database failover\"") } }
        send(activity, "yes")
        await(activity) { it.contains(app.getString(R.string.zia_pm_needs_model)) }
    }

    private fun openAssistant(): MainActivity {
        val intent = Intent(app, MainActivity::class.java).setAction("com.zoho.mestatusiq.action.OPEN_VOICE_ASSISTANT")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        await(activity) { it.contains(app.getString(R.string.zia_input_placeholder)) }
        return activity
    }

    private fun send(activity: MainActivity, message: String) {
        val field = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(message))
        idle()
        val send = nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                texts(node).contains(app.getString(R.string.zia_send))
        }
        send.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun await(activity: MainActivity, shown: (List<String>) -> Boolean) {
        var texts = emptyList<String>()
        for (i in 0 until 200) {
            idle()
            texts = nodes(activity.window.decorView).flatMap { own(it) }
            if (shown(texts)) return
            Thread.sleep(50)
        }
        assertTrue(texts.toString(), false)
    }

    private fun idle() = ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)

    /** The Compose semantics nodes under [view]. */
    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(nodes(view.getChildAt(i)))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<SemanticsNode>) {
        out.add(node)
        node.children.forEach { collect(it, out) }
    }

    private fun own(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun texts(node: SemanticsNode): List<String> = own(node) + node.children.flatMap { texts(it) }
}
