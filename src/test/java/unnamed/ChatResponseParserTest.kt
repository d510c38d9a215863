/*
 * Tests ChatResponseParser's ask and parseResponse against the stub chat endpoint. ask returns a
 * Loading result carrying a message with text and an optional chat id. A signed-in question gets
 * an answer naming the matching incident. Passing that answer's chat id back keeps the same id.
 * Without sign-in, the server's error message comes back as the text with no chat id. A body that
 * is not JSON gives an ErrorResult with the status.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.SecretBytes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat search (chat_api) through ChatResponseParser and RemoteDataSource against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ChatResponseParserTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var chat: ChatResponseParser

    @Before
    fun setUp() {
        StubSession.start()
        // A new parser per test, built on the session's RemoteDataSource, so no test sees
        // another's state.
        chat = ChatResponseParser(StubSession.remoteDataSource(), ResourcesProvider(context),
            SecretBytes(11), context)
    }

    @After
    fun tearDown() = StubSession.stop()

    @Test
    fun aQuestionAboutAnIncidentIsAnsweredWithIt() {
        StubSession.signIn("admin@acme.example")
        val result = chat.ask("database failover", "")
        // The result goes into the assertion message so that a failure shows what came back.
        assertTrue("$result", result is Loading)
        val message = (result as Loading).data
        assertTrue(message.text, message.text.contains("Database failover"))
        assertNotNull(message.chatId)
        // The chat id carries the conversation on.
        val next = chat.ask("API errors", message.chatId!!) as Loading
        // The server returns the chat id it was given, so both answers share one conversation.
        assertEquals(message.chatId, next.data.chatId)
        assertTrue(next.data.text, next.data.text.contains("Elevated API error rates"))
    }

    @Test
    fun theServersErrorIsShownAsItsMessage() {
        // Without a token the server answers 401 with {"code", "message"}: the parser gives that
        // message, with no chat id.
        val result = chat.ask("database failover", "")
        val message = (result as Loading).data
        assertEquals("Your session has expired. Please sign in again.", message.text)
        assertNull(message.chatId)
    }

    @Test
    fun aBodyThatIsNotJsonIsAnErrorWithTheStatus() {
        // Called directly with a status and a body, so no request reaches the server.
        val result = chat.parseResponse(502, "<html>Bad gateway</html>")
        assertTrue(result is ErrorResult)
        assertEquals(502, (result as ErrorResult).code)
        // The message starts with a fixed prefix followed by the parser's error details.
        assertTrue(result.message!!.startsWith("Error parsing response: "))
    }
}
