package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zoho.apptics.AppticsHost
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import com.zoho.mestatusiq.util.setMspZaaid
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The incidents tab's status page picker, from the app's start: its search field's clear button
 * (MoreScreenResetLambda kind 5) first empties the typed text, and on an empty field closes the
 * search, bringing back the picker's title.
 */
@RunWith(RobolectricTestRunner::class)
class StatusPageSearchTest {
    companion object {
        @JvmStatic @BeforeClass fun startAnalytics() = AppticsHost.startServer()
        @JvmStatic @AfterClass fun stopAnalytics() = AppticsHost.stopServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun startSignedIn() {
        StubSession.start()
        setMspZaaid("")
        preferenceUtils.writeValueToPreferences("MSP_flag", false)
        preferenceUtils.writeValueToPreferences("BU_flag", false)
        setDefaultStatusPageId("50001")
        StubSession.signIn("admin@acme.example")
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor("the onboarding or home screen") { shown().any { it == string(R.string.login) || it == "Elevated API error rates" } }
        if (shown().contains(string(R.string.login))) compose.onAllNodesWithText(string(R.string.login)).onFirst().tap()
        waitFor("the incidents list") { "Elevated API error rates" in shown() }
    }

    @After
    fun stop() {
        scenario?.close()
        StubSession.stop()
        runBlocking { DataStoreRepository(context).saveOnLoggedInState(false) }
    }

    @Test
    fun theClearButtonEmptiesTheSearchThenClosesIt() {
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

    private fun string(id: Int) = context.getString(id)

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            ShadowLooper.idleMainLooper()
            compose.waitForIdle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what (on screen: ${shown()})")
            Thread.sleep(20)
        }
    }

    private fun shown(): List<String> = compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            node.children.flatMap { texts(it) }

    private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)
}
