/*
 * Runs one of four pointer-input routines, chosen by caseIndex, inside an EventScope. The payload
 * is cast to whatever the chosen routine needs: tracking state, a pass, a position callback or a
 * boolean callback. Any index other than 0, 1 or 2 falls through to pollInitial.
 */
package unnamed

class StateFlowCollector(
    private val caseIndex: Int,
    private val payload: Any?
) : SuspendLambda {
    override suspend fun run(scope: EventScope): Any? {
        return when (caseIndex) {
            0 -> collectTrackedIds(scope)
            1 -> awaitPass(scope)
            2 -> forwardRelease(scope)
            else -> pollInitial(scope)
        }
    }

    /**
     * Follows one pointer from the first down. On each Main pass it keeps the same id if that
     * pointer is still pressed, otherwise it switches to the first pressed pointer. Once nothing
     * is pressed it sets the id to -1 and returns, keeping the last known position.
     */
    private suspend fun collectTrackedIds(scope: EventScope) {
        val state = payload as TrackingState
        val initial = EventHelpers.awaitFirstDown(scope)
        state.trackedId = initial.id
        state.trackedPosition = initial.position

        while (true) {
            val events = scope.awaitEvents(PointerEventPass.Main)
            val pressed = events.pointers.filter { it.pressed }
            val tracked = pressed.firstOrNull { pointer ->
                HtmlUtils.pointerIdEquals(pointer.id, state.trackedId)
            } ?: SortUtils.firstOrNull(pressed)
            if (tracked != null) {
                state.trackedId = tracked.id
                state.trackedPosition = tracked.position
            }
            if (pressed.isEmpty()) {
                state.trackedId = -1L
                return
            }
        }
    }

    private suspend fun awaitPass(scope: EventScope): Any? {
        return EventHelpers.awaitEvent(scope, payload as PointerEventPass)
    }

    /**
     * Consumes one change, passes its position to the callback wrapped in PackedFloats, then
     * consumes the next Main-pass event if there is one.
     */
    private suspend fun forwardRelease(scope: EventScope) {
        val change = Awaiter.awaitOne(scope)
        change.consume()
        val callback = payload as Function1<PackedFloats, Unit>
        callback(PackedFloats(change.position))
        val next = EventHelpers.awaitEvent(scope, PointerEventPass.Main)
        next?.consume()
    }

    /**
     * Never returns on its own; on each Initial pass it reports true while the events have not
     * completed, and it stops only when the coroutine is cancelled.
     */
    private suspend fun pollInitial(scope: EventScope) {
        while (true) {
            val events = scope.awaitEvents(PointerEventPass.Initial)
            (payload as BooleanCallback)(!EventUtils.hasCompleted(events))
        }
    }

}
