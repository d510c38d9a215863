/*
 * Each test starts MainActivity through launch with a given intent action and reads two of its
 * states: both are true after the voice-assistant action and both stay false after another action.
 */
package com.zoho.mestatusiq

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The voice-assistant shortcut (res/xml/shortcuts.xml) opens the assistant through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class VoiceAssistantLaunchTest {

    private fun launch(action: String): MainActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setAction(action)
        // Frames only as the clock moves: the start screen's endless animation would keep idle() busy.
        ShadowChoreographer.setPaused(true)
        // setup() takes the activity through create, start and resume, so the intent's action has
        // been acted on before the states are read.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun theVoiceAssistantShortcutOpensTheAssistant() {
        val activity = launch("com.zoho.mestatusiq.action.OPEN_VOICE_ASSISTANT")
        assertTrue(activity.assistantLaunchState.state.value)
        assertTrue(activity.voiceAssistantOpen.value)
    }

    @Test
    fun anotherShortcutLeavesTheAssistantClosed() {
        // OPEN_LIST is a different action, so both states staying false shows that they are not
        // set on every launch.
        val activity = launch("com.zoho.mestatusiq.action.OPEN_LIST")
        assertFalse(activity.assistantLaunchState.state.value)
        assertFalse(activity.voiceAssistantOpen.value)
    }
}
