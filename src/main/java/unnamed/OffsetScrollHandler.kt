/*
 * Passes scroll deltas to controller. z hands the y delta to controller.m and reports all of it
 * consumed, while s0 does so only for negative velocity while the offset exceeds a bound. M and x0
 * feed source 1 drags through controller.h into controller.f and return the change as a packed
 * offset.
 */
package unnamed

// Nested scroll connection that moves [controller] by the vertical scroll and fling deltas.
class OffsetScrollHandler(val controller: be) : hl4 {

    override suspend fun z(available: Long, deltaY: Long): wb7 {
        val dragDelta = wb7.c(deltaY)
        controller.m(dragDelta)
        return wb7(deltaY)
    }

    override suspend fun s0(available: Long): wb7 {
        val dragDelta = wb7.c(available)
        val currentOffset = controller.j()
        return if (dragDelta < 0f) {
            // When there is no bound it is NaN, and since any comparison with NaN is false,
            // nothing is consumed.
            val lastVisibleItem = mr0.F0(controller.g().a.values) ?: Float.NaN
            if (currentOffset > lastVisibleItem) {
                controller.m(dragDelta)
                // consume the whole velocity
                wb7(available)
            } else {
                wb7(0L)
            }
        } else {
            wb7(0L)
        }
    }

    override fun M(source: Int, available: Long): Long {
        val dragOffset = Float.fromBits((available and 0xFFFFFFFFL).toInt())
        if (dragOffset < 0f && source == 1) {
            val startingOffset = controller.h(dragOffset)
            val offset = controller.f
            // A NaN previous offset counts as 0, so the first drag returns the full new offset.
            val oldOffset = if (!offset.g().isNaN()) offset.g() else 0f
            offset.h(startingOffset)
            return (startingOffset - oldOffset).toPackedLong()
        }
        return 0L
    }

    override fun x0(consumed: Long, available: Long, source: Int): Long {
        if (source == 1) {
            val dragOffset = Float.fromBits((available and 0xFFFFFFFFL).toInt())
            val startingOffset = controller.h(dragOffset)
            val offset = controller.f
            val oldOffset = if (offset.g().isNaN()) 0f else offset.g()
            offset.h(startingOffset)
            return (startingOffset - oldOffset).toPackedLong()
        }
        return 0L
    }

    // Packs the value as the y component, with x = 0.
    fun Float.toPackedLong(): Long {
        // 0f has raw bits 0, so the high half is 0; e.g. 5f packs as 0x40A00000.
        val highBits = 0.0f.toRawBits().toLong()
        return (this.toRawBits().toLong() and 0xFFFFFFFFL) or (highBits shl 32)
    }
}
