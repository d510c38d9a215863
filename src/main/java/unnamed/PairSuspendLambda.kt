package unnamed

class PairSuspendLambda(
    private val kind: Int,
    private val owner: ZiaEngineViewModel
) {
    suspend operator fun invoke(first: String, second: String): Result<Any?> {
        val result = owner.engineListener.execute(first, second)
        // Every kind returns the engine result unchanged.
        return when (kind) {
            0 -> result
            else -> result
        }
    }
}
