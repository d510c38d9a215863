/*
 * Sets the scheduler's input mode by kind: kind 1 selects UserInput, and kind 0 or any other kind
 * selects Default.
 */
package unnamed

class ScheduledJobRunner(
    private val kind: Int,
    private val scheduler: Lock2,
) {

    suspend operator fun invoke() {
        when (kind) {
            0 -> scheduler.refreshMode(UserInputMode.Default)
            1 -> scheduler.refreshMode(UserInputMode.UserInput)
            else -> scheduler.refreshMode(UserInputMode.Default)
        }
    }
}
