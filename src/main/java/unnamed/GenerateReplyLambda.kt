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
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

/**
 * Streams one reply into the producer channel; every failure path sends exactly one ReplyError and
 * then closes the channel.
 */
class GenerateReplyLambda(
    val engineProvider: LlmInferenceManager,
    val request: FileInfo,
    val systemPrompt: String?,
    val history: List<ChatMessage>,
    val userMessage: String,
    val options: GenerationOptions?,
    completion: Continuation<Unit>?
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {

    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = GenerateReplyLambda(
            engineProvider, request, systemPrompt, history, userMessage, options,
            completion as Continuation<Unit>
        )
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ReplyProducer, p2 as Continuation<Unit>) as GenerateReplyLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val producerScope = scope as ReplyProducer
        // Ensure engine is ready (load if needed)
        val ensureResult = engineProvider.runInference(request, this)
        if (ensureResult === CoroutineSingletons2.COROUTINE_SUSPENDED) {
            return ensureResult
        }
        if (ensureResult is ResultFailure) {
            val error = Result2.exceptionOf(ensureResult)
            // Uses the exception's own message, or the localized load-failure text when it has
            // none.
            val message = error?.message ?: engineProvider.context.getString(R.string.zia_engine_load_failed)
            val channel = producerScope as ReplyChannel
            channel.offer(ReplyError(message))
            channel.close(null)
            return Unit
        }

        val engine = engineProvider.engine
        if (engine == null) {
            val channel = producerScope as ReplyChannel
            channel.offer(ReplyError(Objects.requireNonNull(engineProvider.context.getString(R.string.zia_engine_litert_not_ready))))
            channel.close(null)
            return Unit
        }

        var systemPromptText = systemPrompt
        // The asset text, or the built-in fallback when reading fails, is stored in promptCache,
        // so the asset is read once per cache.
        if (systemPromptText == null) {
            val promptCache = engineProvider.promptCache
            systemPromptText = promptCache.prompt
            if (systemPromptText == null) {
                val loaded: Any? = try {
                    val stream = promptCache.context.assets.open("MdFiles/chatbot_system_prompt.md")
                    val charset: Charset = Charsets.UTF_8
                    BufferedReader(InputStreamReader(stream, charset), 8192).use { it.readText() }
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
                // Fall back to the built-in prompt when the asset can't be read
                systemPromptText = if (Result2.exceptionOf(loaded) != null) {
                    "\nYou are the PulseBoard in-app assistant. Help the user understand and use the\nExamplesoft PulseBoard Android app. Answer concisely and only about PulseBoard\nfeatures (status pages, components, incidents, maintenance, subscribers,\nanalytics, MSP). Refuse unrelated requests politely.\n"
                } else {
                    loaded as String
                }
                promptCache.prompt = systemPromptText
            }
        }

        val window = engineProvider.getWindowSize(request)
        // Reserves min(600, window / 3) tokens for the reply: window 4096 leaves 3496 for history,
        // window 1200 leaves 800.
        val historyBudget = window - minOf(600, window / 3)

        val filteredHistory = ArrayList<ChatMessage>()
        for (message in history) {
            // System-role and blank messages are dropped before budgeting.
            if (message.role != MessageRole.SYSTEM && !StringUtils.isBlank(message.content)) {
                filteredHistory.add(message)
            }
        }

        val trimmedHistory = ArrayList<ChatMessage>(filteredHistory)
        // Oldest messages go first; the loop stops when the history is empty even if the estimate
        // is still over budget.
        while (trimmedHistory.isNotEmpty() &&
            TokenEstimator.estimateTokens(systemPromptText, userMessage, trimmedHistory) > historyBudget
        ) {
            trimmedHistory.removeAt(0)
        }

        val historyText = SortUtils.joinToString(trimmedHistory, "\n", null, null, ChannelDispatcher(29), 30)

        var prompt = userMessage
        // With no surviving history the prompt is the user message alone.
        if (!StringUtils.isBlank(historyText)) {
            prompt = StringBuilderUtil.concat(historyText, "\nUser: ", prompt)
        }

        val contents = Contents.of(systemPromptText)
        val samplerConfig = SamplerConfig(
            40,
            if (options != null) 0.8999999761581421 else 0.95,
            if (options != null) 0.6f else 0.8f
        )
        val conversationConfig = ConversationConfig(contents, samplerConfig = samplerConfig)

        val currentContext = this
        // Waits up to 45 s for the inference session; a null result means it stayed busy.
        val inferenceResult = MenuCompose.runWithTimeout(45000L, JobAwaitCoroutine(engineProvider, null, 1), currentContext)
        if (inferenceResult === CoroutineSingletons2.COROUTINE_SUSPENDED) {
            return inferenceResult
        }

        val permitHeld = inferenceResult
        if (permitHeld == null) {
            val busyMessage = Objects.requireNonNull(engineProvider.context.getString(R.string.zia_busy_previous_request))
            val channel = producerScope as ReplyChannel
            channel.offer(ReplyError(busyMessage))
            channel.close(null)
            return Unit
        }

        // Shared with the close handler; compareAndSet lets only the first path to reach it
        // release the session lock.
        val permitOwned = AtomicBoolean(true)
        val conversation = try {
            engine.createConversation(conversationConfig)
        } catch (e: Throwable) {
            if (permitOwned.compareAndSet(true, false)) {
                try {
                    // An unlock failure is ignored so the error message still reaches the channel.
                    engineProvider.sessionLock.unlock(null)
                } catch (ignored: Throwable) {
                }
            }
            val errorMsg = e.message ?: engineProvider.context.getString(R.string.zia_engine_no_conversation)
            val channel = producerScope as ReplyChannel
            channel.offer(ReplyError(errorMsg))
            channel.close(null)
            return Unit
        }

        // Counted down here when sending fails; the message callback and close handler receive the
        // same latch.
        val doneLatch = CountDownLatch(1)
        try {
            conversation.sendMessageAsync(
                prompt,
                MultiRoleHolder(producerScope, doneLatch, engineProvider, request)
            )
        } catch (e: Throwable) {
            doneLatch.countDown()
            Log.e("LlmInferenceManager", "LiteRT-LM sendMessageAsync failed", e)
            engineProvider.registerWindowSize(request, e.message)
            val failMessage = e.message?.takeIf { !StringUtils.isBlank(it) }
                ?: engineProvider.context.getString(R.string.zia_engine_generation_failed)
            val channel = producerScope as ReplyChannel
            channel.offer(ReplyError(failMessage))
            channel.close(null)
        }

        // Keeps the producer open until the channel closes, then runs the handler with the latch,
        // conversation and permit flag.
        val invokeOnCompletionResult = Preconditions3.awaitClose(
            producerScope,
            MultiActionLambda(doneLatch, conversation, permitOwned, producerScope, engineProvider),
            this
        )
        if (invokeOnCompletionResult === CoroutineSingletons2.COROUTINE_SUSPENDED) {
            return invokeOnCompletionResult
        }
        return Unit
    }
}
