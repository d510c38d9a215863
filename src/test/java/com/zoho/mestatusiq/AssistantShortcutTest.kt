package com.zoho.mestatusiq

import android.content.Intent
import android.content.pm.ShortcutManager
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
import java.io.File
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
import unnamed.AssistantPrefs

/**
 * The assistant's record-shortcut command (RecordShortcutCoroutine), from the voice-assistant
 * launch of a signed-in user who imported an on-device model earlier: the named incident is found on
 * the user's status page and pinned to the launcher, and the chat says so.
 */
@RunWith(RobolectricTestRunner::class)
class AssistantShortcutTest {
    private val app = ApplicationProvider.getApplicationContext<StatusIqApplication>()

    @Before
    fun signedInWithAModel() {
        StubSession.start()
        StubSession.signIn("admin@acme.example")
        // What the onboarding and the model import stored before.
        val model = File(app.filesDir, "MdFiles/imported").apply { mkdirs() }.resolve("assistant.task")
        model.writeBytes(ByteArray(16))
        runBlocking {
            DataStoreRepository(app).saveOnLoggedInState(true)
            AssistantPrefs(app).saveModelSelection(model.absolutePath, model.name)
        }
    }

    @After
    fun tearDown() {
        runBlocking { DataStoreRepository(app).saveOnLoggedInState(false) }
        StubSession.stop()
    }

    @Test
    fun aShortcutForANamedIncidentIsPinned() {
        val intent = Intent(app, MainActivity::class.java).setAction("com.zoho.mestatusiq.action.OPEN_VOICE_ASSISTANT")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        await(activity) { it.contains(app.getString(R.string.zia_input_placeholder)) }
        send(activity, "add a shortcut for Elevated API error rates")
        await(activity) { texts -> texts.any { it.startsWith("Shortcut to \"Elevated API error rates\"") } }
        val pinned = app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts
        assertTrue(pinned.map { it.shortLabel }.toString(), pinned.any { it.shortLabel.toString() == "Elevated API error rates" })
    }

    private fun send(activity: MainActivity, message: String) {
        val field = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(message))
        idle()
        val send = nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && texts(node).contains(app.getString(R.string.zia_send))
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
