package unnamed

/**
 * The text generator the suggestion chips are asked from: the system prompt and the prompt go to
 * the on-device model through the assistant's repository.
 */
class PairSuspendLambda(
    private val kind: Int,
    private val owner: ZiaEngineViewModel
) : suspend (String, String) -> Result<String> {
    override suspend operator fun invoke(first: String, second: String): Result<String> {
        val result = owner.assistantRepository.generateResponse(second, first, ModelSelectionState.LOCAL, emptyList())
        // Every kind returns the engine result unchanged.
        return when (kind) {
            0 -> result
            else -> result
        }
    }
}
