package unnamed

import androidx.compose.foundation.MutatePriority

// Suspend body picked by mode: 0 reads through awaitAndRead, 1 runs EmbracedMap at user-input priority,
// 2 and 3 dispatch the value with the flag set or cleared.
class TimedActionCoroutine(
    private val mode: Int,
    private val controller: ActionController,
    private val delayMillis: Long = 0L,
) {
    /**
     * Only mode 0 returns a read value; the others return Unit. Any mode other than 0 to 2
     * dispatches with the flag cleared.
     */
    suspend fun invokeSuspend(): Any? {
        return when (mode) {
            0 -> controller.handler.awaitAndRead(delayMillis)
            1 -> {
                controller.handler.runWithPriority(MutatePriority.UserInput, EmbracedMap(delayMillis, null))
                Unit
            }
            2 -> {
                controller.handler.dispatch(delayMillis, true)
                Unit
            }
            else -> {
                controller.handler.dispatch(delayMillis, false)
                Unit
            }
        }
    }
}
