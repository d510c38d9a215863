/*
 * Makes one step call on the timer's stepper with (0, duration) when useFirst is false, or with
 * the arguments swapped when it is true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public class TimerCoroutine(private val useFirst: Boolean, private val timer: Timer, private val duration: Long) {

    suspend fun run(scope: CoroutineScope) {
        val stepper = timer.stepper
        if (!useFirst) {
            stepper.step(0L, duration)
        } else {
            stepper.step(duration, 0L)
        }
    }
}
