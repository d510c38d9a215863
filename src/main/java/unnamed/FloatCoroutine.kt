/*
 * Runs one of four suspend actions on a float, picked by caseIndex: settling a DragState,
 * scrolling a semantics node by the value along y, moving a swipe drag to a confirmed or current
 * target, or updating progress under a mutex. Each branch casts target to the type it expects, so
 * a caseIndex that does not match the target fails with a cast error.
 */
package unnamed

class FloatCoroutine(
    val target: Any,
    var value: Float,
    val caseIndex: Int,
) {
    /**
     * This constructor fixes caseIndex to 1 and value to 0f, so value must be set before
     * invokeSuspend runs, or the scroll is by zero.
     */
    constructor(target: ScrollSemanticsTarget) : this(target, 0f, 1)

    suspend fun invokeSuspend(): Any? {
        when (caseIndex) {
            0 -> {
                (this.target as DragState).settle(this.value)
                return Unit
            }
            1 -> {
                val scroller = this.target as ScrollSemanticsTarget
                val scrollBy = scroller.node.config.props.get(SemanticsActionKeys.scrollBy)
                        as (suspend (PackedFloats) -> PackedFloats)?
                    ?: throw ErrorFactory.create("Required value was null.")
                scroller.node.config.require(SemanticsPropertyKeys.axisRange)
                // x = 0 in the high 32 bits, y = value in the low 32 bits
                val packed = (0.0f.toRawBits().toLong() shl 32) or (this.value.toRawBits().toLong() and 0xffffffffL)
                val result = scrollBy.invoke(PackedFloats(packed))
                // Only the low 32 bits of the returned pair, the y half, are read back as the
                // float result.
                return Float.fromBits((result.packed and 0xffffffffL).toInt())
            }
            2 -> {
                val drag = (this.target as SwipeController).dragState
                val current = drag.currentValue.value
                val next = drag.targetFor(drag.offset(), this.value, current)
                val accepted = drag.confirmChange.invoke(next) as Boolean
                // If confirmChange rejects the computed target, the drag goes back to the current
                // value instead. Both paths use the same settle block built from this value.
                if (accepted) {
                    drag.dragTo(next, MutationPriority.Default, SettleBlock(drag, this.value, null, 0))
                } else {
                    drag.dragTo(current, MutationPriority.Default, SettleBlock(drag, this.value, null, 0))
                }
                return Unit
            }
            else -> {
                val progress = this.target as ProgressSource
                val mutex = progress.mutex
                val task = ProgressUpdateTask(progress, this.value, null)
                TaskMutex.run(mutex, task)
                return Unit
            }
        }
    }
}
