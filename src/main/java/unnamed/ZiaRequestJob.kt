package unnamed

import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.mestatusiq.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The assistant's on-device request, the two coroutine bodies of the view model's request job:
 * kind 1 picks and loads the on-device model, runs the generation and publishes the reply; kind 0
 * streams the model's reply into the shared builder and records a failure message. (R8 merged
 * library bodies into this class; they are in ZiaRequestJobMerged.kt.)
 */
class ZiaRequestJob private constructor(
    @JvmField val kind: Int,
    private val owner: ZiaEngineViewModel,
    private val input: String?,
    private val source: FileInfo?,
    private val target: Ref.BooleanRef?,
    private val dependency: StringBuilder?,
    private val extra: Ref.ObjectRef<String?>?,
) : suspend (CoroutineScope) -> Unit {

    /** Kind 1. */
    constructor(viewModel: ZiaEngineViewModel, prompt: String?) : this(1, viewModel, prompt, null, null, null, null)

    /** Kind 0. */
    constructor(
        viewModel: ZiaEngineViewModel,
        model: FileInfo?,
        prompt: String?,
        flag: Ref.BooleanRef?,
        reply: StringBuilder?,
        errorRef: Ref.ObjectRef<String?>?,
    ) : this(0, viewModel, prompt, model, flag, reply, errorRef)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) generate() else request(scope)
    }

    /** Kind 0: streams the model reply into the shared builder and records a failure message. */
    private suspend fun generate() {
        val viewModel = owner
        val errorRef = extra!!
        val failure: Throwable? = try {
            val engine = viewModel.inferenceManager
            // Pending messages are left out of the history sent to the model, and so is the
            // message being answered, which goes as the prompt.
            val visible = viewModel.engineProvider.value.filter { !it.pending }
            val recent = visible.dropLast(1)
            val turns = ArrayList<ChatTurn>(recent.size)
            for (message in recent) {
                val role = if (message.fromUser) ChatRole.USER else ChatRole.ASSISTANT
                turns.add(ChatTurn(role, message.text))
            }
            val generation = callbackFlow<Any> { GenerateReplyLambda(engine, source!!, null, turns, input.orEmpty(), null).invoke(this) }
                .flowOn(Dispatchers.Default)
            generation.collect { signal ->
                when (signal) {
                    is MessageSignal -> {
                        target?.element = true
                        dependency?.append(signal.text)
                    }
                    is ReplyError -> errorRef.element = signal.message
                }
            }
            null
        } catch (t: Throwable) {
            t
        }
        // Cancellation is not reported as an error, so a cancelled generation leaves the error
        // holder untouched.
        if (failure != null && failure !is CancellationException) {
            errorRef.element = failure.message ?: failure.toString()
        }
    }

    /** Kind 1: picks and loads the on-device model, runs the generation and publishes the reply. */
    private suspend fun request(scope: CoroutineScope) {
        val viewModel = owner
        val appContext = viewModel.context
        val events = viewModel.messageEvents
        events.emit(PendingReply)
        val model = viewModel.fileRepository.findImportedFile()
        if (model == null) {
            AppticsEvents.addEvent("Blocked_No_Model_Selected-ZIA_ON_DEVICE", null)
            AppLogger.debug("Event : " + "Blocked_No_Model_Selected-ZIA_ON_DEVICE")
            // With no model picked, the stored model and the progress are reset before the error
            // reply is emitted.
            viewModel.noticeState.value = null
            viewModel.timestampState.value = 0L
            events.emit(ErrorReply(appContext.getString(R.string.zia_no_model_pick_one)))
            return
        }
        val loaded = viewModel.inferenceManager.runInference(model)
        // A failed load ends the request with an error reply that names the model.
        if (loaded.isFailure) {
            AppticsEvents.addEvent("Model_Load_Failed-ZIA_ON_DEVICE", null)
            AppLogger.debug("Event : " + "Model_Load_Failed-ZIA_ON_DEVICE")
            // If the load failure carries no message, the generic unknown-error text is used in
            // its place.
            val message = loaded.exceptionOrNull()?.message ?: appContext.getString(R.string.zia_unknown_error)
            events.emit(ErrorReply(appContext.getString(R.string.zia_model_load_failed, model.name, message)))
            return
        }
        // Kind 0 writes the reply into this builder, and its failure message goes into the error
        // holder. Both are read after the join below.
        val reply = StringBuilder()
        val errorRef = Ref.ObjectRef<String?>()
        val flag = Ref.BooleanRef()
        val generation = scope.launch { ZiaRequestJob(viewModel, model, input, flag, reply, errorRef).invoke(this) }
        // The watcher gets the generation job and the shared flag and error holder. It is
        // cancelled once the generation has finished.
        val watcher = scope.launch { watchGeneration(flag, errorRef, viewModel, generation) }
        generation.join()
        watcher.cancel(null)
        val answer = ChatTextSanitizer.unescape(reply.toString())
        // An answer counts as generated only if there is no error and the cleaned text is not
        // empty.
        val eventName = if (errorRef.element == null && answer.length > 0) {
            "On_Device_Answer_Generated-ZIA_ON_DEVICE"
        } else {
            "On_Device_Answer_Failed-ZIA_ON_DEVICE"
        }
        AppticsEvents.addEvent(eventName, null)
        AppLogger.debug("Event : " + eventName)
        val errorMessage = errorRef.element
        // An error message takes precedence over an empty answer, which in turn produces the
        // empty-reply message instead of an answer.
        val outcome: Any = when {
            errorMessage != null -> ErrorReply(errorMessage)
            answer.length == 0 -> ErrorReply(appContext.getString(R.string.zia_model_empty_reply))
            else -> AnswerReply(answer)
        }
        events.emit(outcome)
    }

    private companion object {
        /**
         * Ends a generation that gives no text within the manager's wait for a busy session, with
         * the busy message as its error.
         */
        suspend fun watchGeneration(flag: Ref.BooleanRef, errorRef: Ref.ObjectRef<String?>, viewModel: ZiaEngineViewModel, generation: Job) {
            delay(45000L)
            if (!flag.element && generation.isActive) {
                errorRef.element = viewModel.context.getString(R.string.zia_busy_previous_request)
                generation.cancel()
            }
        }
    }
}

/** A reply the model stream gives: some text, its end, or why it failed. */
class MessageSignal(@JvmField val text: String)

object DoneSignal

class ReplyError(@JvmField val message: String)

/** One earlier message of the conversation handed to the model. */
class ChatTurn(@JvmField val role: ChatRole, @JvmField val content: String)

enum class ChatRole { SYSTEM, USER, ASSISTANT }

/** What the request job tells the chat: it is working, it failed, or the answer. */
object PendingReply

class ErrorReply(@JvmField val message: String)

class AnswerReply(@JvmField val text: String)
