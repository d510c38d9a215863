package unnamed

import android.util.Log
import com.google.ai.edge.litertlm.Message
import com.google.ai.edge.litertlm.MessageCallback
import com.zoho.mestatusiq.R
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking

/**
 * The LiteRT-LM callback of one streamed reply (GenerateReplyLambda): the reply's channel, the
 * latch its close handler waits on, the model manager and the model file. This is the callback
 * role of the first commit's MultiRoleHolder.java, in Kotlin because javac cannot read the
 * LiteRT-LM classes (compiled for Java 21); R8 merged library roles into that Java class.
 */
class MultiRoleHolder(
    // What each field holds depends on the constructor and the methods in use.
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var tertiary: Any?,
    @JvmField var fourth: Any?,
) : MessageCallback {

    override fun onDone() {
        (secondary as CountDownLatch).countDown()
        val channel = primary as SendChannel<Any>
        channel.trySendBlocking(DoneSignal)
        channel.close(null)
    }

    override fun onError(throwable: Throwable) {
        (secondary as CountDownLatch).countDown()
        Log.e("LlmInferenceManager", "LiteRT-LM sendMessageAsync failed", throwable)
        val manager = tertiary as LlmInferenceManager
        manager.registerWindowSize(fourth as FileInfo, throwable.message)
        val channel = primary as SendChannel<Any>
        // A null or blank message is replaced by the localized generation-failed string.
        val message = throwable.message?.takeIf { !it.isBlank() } ?: manager.context.getString(R.string.zia_engine_generation_failed)
        channel.trySendBlocking(ReplyError(message))
        // The failure reaches consumers as a ReplyError value; the channel itself is closed
        // without a cause.
        channel.close(null)
    }

    override fun onMessage(message: Message) {
        val text = message.toString()
        // Empty text produces no signal.
        if (text.length > 0) {
            val channel = primary as SendChannel<Any>
            channel.trySendBlocking(MessageSignal(text))
        }
    }
}
