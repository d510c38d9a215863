/*
 * Starts a page-progress animation on a LongSetter. Every state field is reset first. The call
 * then either ends at once or runs a ProgressFrame block in a context chosen from the input mode,
 * with busy set only while that block runs.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/** Resets the setter's state and runs the progress animation in the context chosen by the mode. */
internal suspend fun LongSetter.animateTo(
    startPage: Int,
    endPage: Int,
    targetProgress: Float,
    animationSpec: ValueCollection<Float>?,
    initialScale: Float,
    dispatchMode: UserInputMode,
) {
    // Reset for new animation
    this.setPage(startPage)
    this.pageState.value = endPage
    this.flag.value = false
    this.progress.value = targetProgress
    this.speedState.value = null
    this.speedStore.value = animationSpec
    this.setScale(initialScale)
    this.ready.value = false
    this.offset.value = Long.MIN_VALUE
    // A null spec leaves the reset state with the page at startPage, and clears busy.
    if (animationSpec == null) {
        this.setBusy(false)
        return
    }
    // An infinite target skips animating: scale takes the fling value and the page jumps to
    // endPage.
    if (targetProgress.isInfinite()) {
        this.setScale((this.fling.value as Number).toFloat())
        this.setBusy(false)
        this.setPage(endPage)
        return
    }
    this.setBusy(true)
    try {
        val dispatcher: CoroutineContext = when (dispatchMode.ordinal) {
            0 -> st1.k
            1 -> do4.l
            else -> throw NoWhenBranchMatchedException()
        }
        // The caller's job goes into ProgressFrame, and ensureActive throws if that job was
        // cancelled during the block.
        val job = currentCoroutineContext().job
        withContext(dispatcher, ProgressFrame(dispatchMode, job, endPage, startPage, this))
        currentCoroutineContext().ensureActive()
    } finally {
        // Busy is cleared on every exit, including a thrown mode.
        this.setBusy(false)
    }
}
