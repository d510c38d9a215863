package com.zoho.mestatusiq

import android.content.Intent
import android.content.pm.ShortcutManager
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.SemanticsTree.await
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.network.StubSession
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        await(activity, layout = false) { it.contains(app.getString(R.string.zia_input_placeholder)) }
        send(activity, "add a shortcut for Elevated API error rates")
        await(activity, layout = false) { texts -> texts.any { it.startsWith("Shortcut to \"Elevated API error rates\"") } }
        val pinned = app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts
        assertTrue(pinned.map { it.shortLabel }.toString(), pinned.any { it.shortLabel.toString() == "Elevated API error rates" })
    }

    private fun send(activity: MainActivity, message: String) = SemanticsTree.send(activity, message, app.getString(R.string.zia_send))
}
