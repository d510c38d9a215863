/*
 * Streams one chat reply from an on-device LiteRT-LM engine into a channel producer, and reports
 * each failure as a single ReplyError before closing the channel. invoke makes sure the engine is
 * loaded, picks a system prompt, trims the history to fit the model window and builds a plain-text
 * transcript prompt. It then waits on engineProvider.reloadLlm, opens a conversation and starts
 * async generation through MultiRoleHolder. Once that wait succeeds, the session lock is released
 * at most once, and the conversation is closed when the channel closes.
 */
package unnamed

import android.util.Log
import com.google.ai.edge.litertlm.Contents
import com.google.ai.edge.litertlm.ConversationConfig
import com.google.ai.edge.litertlm.SamplerConfig
import com.zoho.mestatusiq.R
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withTimeoutOrNull

class GenerateReplyLambda(
    val engineProvider: LlmInferenceManager,
    val request: FileInfo,
    val systemPrompt: String?,
    val history: List<ChatTurn>,
    val userMessage: String,
    val options: Any?,
) {

    suspend fun invoke(producerScope: ProducerScope<Any>) {
        // Ensure engine is ready (load if needed)
        val ensureResult = engineProvider.runInference(request)
        // A failed load sends the exception message, or the engine-load-failed string when there
        // is none.
        if (ensureResult.isFailure) {
            val error = ensureResult.exceptionOrNull()
            val message = error?.message ?: engineProvider.context.getString(R.string.zia_engine_load_failed)
            producerScope.trySend(ReplyError(message))
            producerScope.close(null)
            return
        }

        val engine = engineProvider.engine
        if (engine == null) {
            producerScope.trySend(ReplyError(Objects.requireNonNull(engineProvider.context.getString(R.string.zia_engine_litert_not_ready))))
            producerScope.close(null)
            return
        }

        // An explicit systemPrompt wins; otherwise the prompt cached on promptCache is used;
        // otherwise the bundled markdown asset is read as UTF-8.
        var systemPromptText = systemPrompt
        if (systemPromptText == null) {
            val promptCache = engineProvider.promptCache
            systemPromptText = promptCache.prompt
            if (systemPromptText == null) {
                val loaded: Result<String> = try {
                    val stream = promptCache.context.assets.open("MdFiles/chatbot_system_prompt.md")
                    val charset: Charset = Charsets.UTF_8
                    Result.success(BufferedReader(InputStreamReader(stream, charset), 8192).use { it.readText() })
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                // Fall back to the built-in prompt when the asset can't be read
                systemPromptText = if (loaded.exceptionOrNull() != null) {
                    "\nYou are the PulseBoard in-app assistant. Help the user understand and use the\nExamplesoft PulseBoard Android app. Answer concisely and only about PulseBoard\nfeatures (status pages, components, incidents, maintenance, subscribers,\nanalytics, MSP). Refuse unrelated requests politely.\n"
                } else {
                    loaded.getOrThrow()
                }
                // Whatever was chosen, the built-in fallback included, is cached, so a failed
                // asset read is not retried.
                promptCache.prompt = systemPromptText
            }
        }

        val window = engineProvider.getWindowSize(request)
        // Keeps a third of the window for the reply, capped at 600 tokens. For example, a window
        // of 4096 gives a budget of 3496, and a window of 1200 reserves 400 and gives 800.
        val historyBudget = window - minOf(600, window / 3)

        val filteredHistory = ArrayList<ChatTurn>()
        for (message in history) {
            // System and blank turns are dropped; the system prompt goes in separately through
            // Contents.
            if (message.role != ChatRole.SYSTEM && !message.content.isBlank()) {
                filteredHistory.add(message)
            }
        }

        val trimmedHistory = ArrayList<ChatTurn>(filteredHistory)
        // Oldest turns go first until the estimate fits. The estimate also counts the system
        // prompt and the new message, so an oversized message can empty the history.
        while (trimmedHistory.isNotEmpty() &&
            TokenEstimator.estimateTokens(systemPromptText, userMessage, trimmedHistory) > historyBudget
        ) {
            trimmedHistory.removeAt(0)
        }

        // Any role other than USER is labelled "Assistant: ".
        val historyText = trimmedHistory.joinToString("\n") { (if (it.role == ChatRole.USER) "User: " else "Assistant: ") + it.content }

        var prompt = userMessage
        // With no surviving history, the prompt is just the user message.
        if (!historyText.isBlank()) {
            prompt = historyText + "\nUser: " + prompt
        }

        val contents = Contents.of(systemPromptText)
        // Any non-null options lowers the second and third values from 0.95 and 0.8 to about 0.9
        // and 0.6.
        val samplerConfig = SamplerConfig(
            40,
            if (options != null) 0.8999999761581421 else 0.95,
            if (options != null) 0.6 else 0.8,
            0
        )
        val conversationConfig = ConversationConfig(contents, samplerConfig = samplerConfig)

        // A timeout after 45 s, or a null result, is reported as busy; permitOwned does not exist
        // yet, so nothing is unlocked.
        val permitHeld = withTimeoutOrNull(45000L) { engineProvider.reloadLlm() }
        if (permitHeld == null) {
            val busyMessage = Objects.requireNonNull(engineProvider.context.getString(R.string.zia_busy_previous_request))
            producerScope.trySend(ReplyError(busyMessage))
            producerScope.close(null)
            return
        }

        // Shared by the catch below and awaitClose, so that only one of them unlocks.
        val permitOwned = AtomicBoolean(true)
        val conversation = try {
            engine.createConversation(conversationConfig)
        } catch (e: Throwable) {
            // No conversation means awaitClose never runs, so the lock is released here.
            if (permitOwned.compareAndSet(true, false)) {
                try {
                    engineProvider.sessionLock.unlock(null)
                } catch (ignored: Throwable) {
                }
            }
            val errorMsg = e.message ?: engineProvider.context.getString(R.string.zia_engine_no_conversation)
            producerScope.trySend(ReplyError(errorMsg))
            producerScope.close(null)
            return
        }

        val doneLatch = CountDownLatch(1)
        try {
            conversation.sendMessageAsync(
                prompt,
                MultiRoleHolder(producerScope, doneLatch, engineProvider, request)
            )
        } catch (e: Throwable) {
            // Counting down lets awaitClose skip cancelProcess and the 10 s wait. Execution then
            // reaches awaitClose, whose block runs at once because the channel is already closed.
            doneLatch.countDown()
            Log.e("LlmInferenceManager", "LiteRT-LM sendMessageAsync failed", e)
            engineProvider.registerWindowSize(request, e.message)
            val failMessage = e.message?.takeIf { !it.isBlank() }
                ?: engineProvider.context.getString(R.string.zia_engine_generation_failed)
            producerScope.trySend(ReplyError(failMessage))
            producerScope.close(null)
        }

        // Keeps the producer open until the channel closes. A generation still running is
        // cancelled and waited for (at most 10 s), the conversation is closed, and the session
        // lock is released once.
        producerScope.awaitClose {
            // A positive count means generation has not finished, so it is cancelled first;
            // closing then waits for the latch or for 10 s.
            if (doneLatch.count > 0L) {
                try {
                    conversation.cancelProcess()
                } catch (throwable: Throwable) {
                    Log.w("LlmInferenceManager", "cancelProcess failed", throwable)
                }
                try {
                    doneLatch.await(10000L, TimeUnit.MILLISECONDS)
                } catch (interruptedException: InterruptedException) {
                    // Restores the interrupt flag; cleanup still closes the conversation and
                    // releases the lock.
                    Thread.currentThread().interrupt()
                }
            }
            try {
                conversation.close()
            } catch (throwable: Throwable) {
                Log.w("LlmInferenceManager", "conversation close failed", throwable)
            }
            if (permitOwned.compareAndSet(true, false)) {
                try {
                    engineProvider.sessionLock.unlock(null)
                } catch (throwable: Throwable) {
                }
            }
        }
    }
}
