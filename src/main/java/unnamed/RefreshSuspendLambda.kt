/*
 * Picks how the gesture state reads input, based on uiState: 0 tracks, 1 handles each gesture, and
 * any other value forwards drag callbacks.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class RefreshSuspendLambda(
    private val delegate: DispatcherHolder,
    private val state: GestureState,
    private val uiState: Int,
) {
    suspend operator fun invoke() {
        when (uiState) {
            // coroutineScope keeps invoke suspended until every coroutine that track starts in
            // this scope has finished.
            0 -> coroutineScope { state.track(delegate, this) }
            1 -> delegate.awaitEachGesture { state.handleGesture(this) }
            else -> delegate.detectDragGestures(
                onDragStart = { offset -> state.onDragStart(offset) },
                onDragEnd = { state.onDragEnd() },
                onDragCancel = { state.onDragCancel() },
                onDrag = { change, dragAmount -> state.onDrag(change, dragAmount) },
            )
        }
    }
}
