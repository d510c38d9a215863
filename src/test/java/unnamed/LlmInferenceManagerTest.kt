/*
 * Runs under Robolectric with a plain Application as the context. It checks four things: a load of
 * a missing or non-model file fails and leaves no engine and no loaded path; the session lock is
 * free afterwards; the token window starts at 8192 and only moves down on numbers parsed from
 * engine error text; and saved suggestion chips read back unchanged. JUnit makes a new test
 * instance per method, so each test gets its own manager.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The on-device model (LiteRT-LM) manager: loading a picked model file and learning its token window. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LlmInferenceManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = LlmInferenceManager(context, AssistantPrefs(context))

    /**
     * Every model entry comes from here, named by the path's last segment, e.g. gone.litertlm.
     */
    private fun model(path: String) = FileInfo(0L, path, File(path).name, path)

    @Test
    fun aModelFileThatIsGoneFailsToLoadAndLeavesNoEngine() {
        // Nothing ever creates this file, so the load must fail on the missing-file check, with
        // the full absolute path in the message.
        val path = File(context.filesDir, "MdFiles/imported/gone.litertlm").absolutePath
        val result = runBlocking { manager.runInference(model(path)) }
        assertTrue(result.isFailure)
        assertEquals("Model file not found: $path", result.exceptionOrNull()!!.message)
        assertNull(manager.engine)
        assertNull(manager.loadedModelPath)
        // The request lock is given back, so the next load is not refused as busy.
        assertTrue(!manager.sessionLock.isLocked)
    }

    @Test
    fun aPickedFileThatIsNoModelFailsAndTheNextLoadIsNotRefused() {
        // The parent folders are made first because writeText fails without them; the file exists
        // but holds plain text.
        val file = File(context.filesDir, "MdFiles/imported/notes.litertlm").apply { parentFile!!.mkdirs(); writeText("not a model") }
        // A second load must fail for its own reason and not with the busy message, which shows
        // the first failure gave the lock back.
        repeat(2) {
            val result = runBlocking { manager.runInference(model(file.absolutePath)) }
            assertTrue(result.isFailure)
            assertTrue(result.exceptionOrNull()!!.message != context.getString(com.zoho.mestatusiq.R.string.zia_busy_previous_request))
            assertNull(manager.engine)
            assertNull(manager.loadedModelPath)
        }
        assertTrue(!manager.sessionLock.isLocked)
    }

    @Test
    fun theTokenWindowOnlyShrinksFromWhatTheEngineReports() {
        val file = model("/models/a.litertlm")
        // A model with no reported size gets 8192.
        assertEquals(8192, manager.getWindowSize(file))
        manager.registerWindowSize(file, "Input is too long: remaining capacity: 4096")
        assertEquals(4096, manager.getWindowSize(file))
        // 16384 is not below the current 4096, so it is ignored.
        manager.registerWindowSize(file, "token ids are too long (16384 >= 16384)")
        assertEquals(4096, manager.getWindowSize(file))
        // The number after ">=" is taken; 2048 is below 4096, so it replaces it.
        manager.registerWindowSize(file, "token ids are too long (5000 >= 2048)")
        assertEquals(2048, manager.getWindowSize(file))
    }

    /** The model's saved home chips come back as saved, a chip with a comma whole. */
    @Test
    fun savedSuggestionsReadBackAsSaved() {
        val prefs = AssistantPrefs(context)
        val chips = arrayListOf("Extend maintenance by 30 minutes, then notify", "Create an incident")
        // The comma inside the first chip checks that the stored list is not split on commas.
        assertEquals(chips, runBlocking { prefs.saveSuggestions(5, chips); prefs.suggestionsFlow.first() })
    }
}
