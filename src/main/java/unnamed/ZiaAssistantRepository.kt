/*
 * Answers assistant queries with an imported on-device model, and reads the engine choice and
 * model details from storage. For ZIA, generateResponse always fails with a prompt to pick a
 * model. For LOCAL, it finds the imported file, prepares inference and gathers the streamed reply
 * into one string.
 */
package unnamed

import android.content.Context
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.SecretBytes
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class ZiaAssistantRepository(
    private val context: Context,
    private val preferences: SecretBytes,
    private val llmManager: LlmInferenceManager,
    private val fileRepository: ImportedFileRepository,
    private val assistantPrefs: AssistantPrefs,
) {
    fun currentEngine(): ModelSelectionState = runCatching {
        // Stored text that does not exactly match a constant name makes valueOf throw, so the
        // engine falls back to ZIA.
        ModelSelectionState.valueOf(preferences.readValueFromPreferences("zia_selected_engine", ""))
    }.getOrDefault(ModelSelectionState.ZIA)

    suspend fun getTokenBudget(state: ModelSelectionState): Int? {
        if (state != ModelSelectionState.LOCAL) return null
        val model = fileRepository.findImportedFile() ?: return null
        val ctx = llmManager.getWindowSize(model)
        // Reserves the smaller of 600 and a third of the window: a 4096 window keeps 4096 - 600 =
        // 3496, while a 1200 window keeps 1200 - 400 = 800.
        return (ctx - minOf(600, ctx / 3))
    }

    suspend fun generateResponse(
        query: String,
        systemPrompt: String,
        state: ModelSelectionState,
        contextSnippets: List<String>,
    ): Result<String> {
        return when (state) {
            ModelSelectionState.ZIA -> Result.failure(
                IllegalStateException(context.getString(R.string.assistant_pick_model_first))
            )

            ModelSelectionState.LOCAL -> runLocalInference(query, systemPrompt, contextSnippets)
        }
    }

    suspend fun runLocalInference(
        query: String,
        systemPrompt: String,
        contextSnippets: List<String>,
    ): Result<String> {
        val model = fileRepository.findImportedFile()
            ?: return Result.failure(
                IllegalStateException(
                    context.getString(R.string.assistant_no_model_selected)
                )
            )
        // A failed preparation returns its own exception before any streaming starts.
        llmManager.runInference(model).exceptionOrNull()?.let { return Result.failure(it) }

        val output = StringBuilder()
        var error: String? = null
        try {
            // flowOn moves only the upstream to the IO dispatcher, so chunks are appended in the
            // caller's context.
            llmManager.generateStream(model, query, contextSnippets, systemPrompt)
                .flowOn(Dispatchers.IO)
                .collect { chunk -> output.append(chunk) }
        } catch (e: CancellationException) {
            // Cancellation must propagate unchanged, so it is rethrown before the general catch
            // turns other errors into a message.
            throw e
        } catch (e: Throwable) {
            error = e.message ?: e.toString()
        }
        // A streaming failure replaces the partial output
        return error?.let { Result.failure(IllegalStateException(it)) }
            ?: Result.success(output.toString())
    }

    suspend fun loadModelInfo(): FileInfo {
        val path = assistantPrefs.modelPathFlow.first()
        val name = assistantPrefs.modelNameFlow.first()
        // File.length() yields 0 for a missing file, so a stale stored path gives size 0 rather
        // than an error.
        val size = if (path != null) File(path).length() else 0L
        return FileInfo(size, path.orEmpty(), name.orEmpty(), path.orEmpty())
    }
}

/** Which engine answers the assistant: the Zia chat search or the on-device model. */
enum class ModelSelectionState { ZIA, LOCAL }
