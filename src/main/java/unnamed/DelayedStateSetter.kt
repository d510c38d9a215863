/*
 * Waits for animationMs.duration, emits the held value to the target flow holder, and then stores
 * it in the owner's primary state when caseIndex is 0, or in its secondary state for any other
 * index.
 */
package unnamed

class DelayedStateSetter(
    val target: EventFlowHolder,
    val value: WidgetState,
    val owner: StateOwner,
    val caseIndex: Int,
) {
    suspend fun invokeSuspend() {
        when (caseIndex) {
            0 -> {
                IncidentScreens.delayCoroutine(animationMs.duration)
                target.emitValue(value)
                owner.primaryState = value
            }
            else -> {
                IncidentScreens.delayCoroutine(animationMs.duration)
                target.emitValue(value)
                owner.secondaryState = value
            }
        }
    }
}
