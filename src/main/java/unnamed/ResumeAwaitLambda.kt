/*
 * Suspends on the owner's primary wait when mode is 0, and on its secondary wait otherwise.
 */
package unnamed

class ResumeAwaitLambda(
    private val owner: TaskOwner,
    private val mode: Int,
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> owner.waitForPrimary()
            else -> owner.waitForSecondary()
        }
    }
}
