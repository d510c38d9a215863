/*
 * Collects position deltas into a channel and later folds them into one scroll step. needsRefresh
 * offers each historical sample and the current position of the first change, skipping those whose
 * oriented axis value is zero. applyRange takes a delta, drains everything still queued with
 * collapse, feeds the velocity trackers, runs the merged delta through runScroll and reports the
 * resulting velocity. Each packed offset holds x as the float bits of its high 32 bits and y in
 * its low 32 bits.
 */
package unnamed

class RegionTracker(state: ToastData, group: EventGroup, density: Density) :
    SharedStateBase(state, group, density) {

    /**
     * needsRefresh offers deltas into this channel and collapse drains them, so the channel passes
     * pending input between the two methods.
     */
    val reduceFlow: MutableStateHolder = Lifecycle.newChannel(Integer.MAX_VALUE, 6, null)
    var sharedState: SharedState? = null

    suspend fun applyRange(target: ToastData, range: EventAdapter) {
        val trackers = velocityTrackers
        val total = Holder()
        total.value = range

        // Feed the new delta into the per-axis velocity trackers
        (trackers.x as AxisTracker).addPoint(Float.fromBits((range.offset shr 32).toInt()), range.time)
        (trackers.y as AxisTracker).addPoint(Float.fromBits((range.offset and 0xffffffffL).toInt()), range.time)

        // Fold in deltas still waiting in the channel
        val last = collapse(reduceFlow)
        // Only the merged pending delta is added to the trackers, as a single point with its own
        // time, not each queued sample.
        if (last != null) {
            (trackers.x as AxisTracker).addPoint(Float.fromBits((last.offset shr 32).toInt()), last.time)
            (trackers.y as AxisTracker).addPoint(Float.fromBits((last.offset and 0xffffffffL).toInt()), last.time)
            total.value = (total.value as EventAdapter).merge(last)
        }

        // This is dispatched after the merge, so runScroll sees the combined delta held in total.
        runScroll(DispatchTask(this, target, total, null, 24))

        // Both axis velocities are packed into one value after all points have been added.
        val velocity = VelocityUtils.pack(
            (trackers.x as AxisTracker).velocity(Float.MAX_VALUE),
            (trackers.y as AxisTracker).velocity(Float.MAX_VALUE)
        )
        onVelocity(VelocityValue(velocity))
    }

    fun needsRefresh(event: MotionEventClassifier): Boolean {
        val change = CollectionUtils.firstOrNull(event.changes) as PointerChange?

        var coalesced = false
        if (change != null) {
            val history = change.history()
            for (index in 0 until history.size) {
                val sample = history[index] as HistoricalSample
                val delta = sample.position xor SIGN_FLIP
                if (data.axisValue(data.orient(delta)) != 0.0f) {
                    val result = reduceFlow.offer(EventAdapter(delta, sample.uptime, false))
                    // This equals success || coalesced: once an offer succeeds the result stays
                    // true, and a later failure never clears it.
                    coalesced = !(result is SendFailure && !coalesced)
                }
            }

            val packedXy = change.position xor SIGN_FLIP
            // Type 12 is offered even when the axis value is zero, and that flag travels on the
            // delta.
            val immediate = event.type == 12
            if (data.axisValue(data.orient(packedXy)) != 0.0f || immediate) {
                val result2 = reduceFlow.offer(EventAdapter(packedXy, change.uptime, immediate))
                coalesced = result2 !is SendFailure || coalesced
            }
        }
        // Because of active, this returns true even when no offer succeeded.
        return coalesced || active
    }

    companion object {
        // Flips the sign bit of both packed floats
        private const val SIGN_FLIP = -0x7FFFFFFF80000000L

        /** Drains the channel and merges all pending deltas into one, or returns null if none. */
        @JvmStatic
        fun collapse(channel: MutableStateHolder): EventAdapter? {
            val drain = ChannelDrain(channel, 1)
            var merged: EventAdapter? = null
            val iterator = SequenceUtils.iterator(DrainSequence(drain, null, 2))
            while (iterator.hasNext()) {
                var next = iterator.next() as EventAdapter
                // This folds left in channel order, so pending a, b and c give
                // a.merge(b).merge(c).
                if (merged != null) {
                    next = merged.merge(next)
                }
                merged = next
            }
            return merged
        }
    }
}
