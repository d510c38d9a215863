package unnamed

import android.content.Context
import android.util.Log
import com.google.ai.edge.litertlm.Engine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class LlmInferenceManager(@JvmField val context: Context, private val prefs: AssistantPrefs) {

    @Volatile
    internal var engine: Engine? = null

    @Volatile
    internal var loadedModelPath: String? = null

    internal val loadMutex = Mutex()
    internal val sessionLock = Mutex()
    private val windowSizes = ConcurrentHashMap<String, Int>()

    /** The chat system prompt, read from the assets once. */
    internal val promptCache = PromptCache(context)

    companion object {}

    suspend fun runInference(modelFile: FileInfo): Result<Any?> =
        withContext(Dispatchers.IO) { ModelLoadCoroutine(this@LlmInferenceManager, modelFile).invoke(this) }

    /**
     * The model's reply to the query as it is generated: the text pieces, ending when the model is
     * done; a failure ends the flow with an IllegalStateException carrying its message. The
     * context snippets follow the system prompt.
     */
    fun generateStream(modelFile: FileInfo, query: String, contextSnippets: List<String>, systemPrompt: String?): Flow<String> {
        val system = if (contextSnippets.isEmpty()) systemPrompt else listOfNotNull(systemPrompt).plus(contextSnippets).joinToString("\n\n")
        return callbackFlow<Any> { GenerateReplyLambda(this@LlmInferenceManager, modelFile, system, emptyList(), query, null).invoke(this) }
            .transformWhile { signal ->
                when (signal) {
                    is MessageSignal -> emit(signal.text)
                    is ReplyError -> throw IllegalStateException(signal.message)
                }
                signal !is DoneSignal
            }
    }

    fun registerWindowSize(modelFile: FileInfo, message: String?) {
        if (message.isNullOrBlank()) return

        val remainingMatch = TokenEstimator.REMAINING_CAPACITY_PATTERN.find(message)
        val windowSize = when {
            // A remaining-capacity match uses group 1, otherwise group 2 of the token comparison;
            // unparsable numbers give null.
            remainingMatch != null -> remainingMatch.groupValues[1].toIntOrNull()
            else -> TokenEstimator.TOKEN_COMPARISON_PATTERN.find(message)
                ?.groupValues
                ?.get(2)
                ?.toIntOrNull()
        }

        // Only positive values below the current size are stored, so a model's window only
        // shrinks; for example, 4096 replaces 8192 but 16384 is ignored.
        if (windowSize != null && windowSize in 1 until getWindowSize(modelFile)) {
            Log.w("LlmInferenceManager", "model ${modelFile.name} window is $windowSize tokens, not ${getWindowSize(modelFile)}")
            windowSizes[modelFile.id] = windowSize
        }
    }

    fun getWindowSize(modelFile: FileInfo): Int {
        // Models with no recorded size default to 8192 tokens.
        return windowSizes[modelFile.id] ?: 8192
    }
}

/** The system prompt the reply stream reads from the app's assets, kept once read. */
class PromptCache(val context: Context) {
    var prompt: String? = null
}
