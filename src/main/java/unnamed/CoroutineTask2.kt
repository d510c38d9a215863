package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Serves four different suspend bodies of the assistant's view model, chosen by caseIndex: 0 reads
 * the selected on-device model file, 1 and 2 keep the suggestion chips and the imported model
 * files up to date, and any other index asks the model for the home screen's chips.
 */
class CoroutineTask2(
    private val owner: ZiaEngineViewModel,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val file = owner.fileRepository.findImportedFile()
                owner.noticeState.value = file
                // With no imported file, the model is cleared and its size drops to 0.
                owner.timestampState.value = file?.size ?: 0L
            }
            // These two collections are never expected to complete.
            1 -> owner.sessionStore.suggestionsFlow.collect { owner.primaryItemsState.value = it }
            2 -> owner.sessionStore.modelPathFlow.collect { owner.secondaryItemsState.value = owner.fileRepository.listImportedFiles() }
            else -> owner.suggestionGenerator.suggestHomeChips(owner.incidentAssistant::suggestibleLabelOf, PairSuspendLambda(1, owner))
        }
    }
}
