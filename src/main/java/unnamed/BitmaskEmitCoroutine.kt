package unnamed

internal class BitmaskEmitCoroutine(
    private val source: CallbackHolder,
) {
    /**
     * Yields array values, then offset + i for each set bit i of lo and offset + 64 + i for hi.
     * Offset 100 with lo 0b101 yields 100, 102.
     */
    suspend fun SequenceScope<Long>.emitTo() {
        val hi = source.highBits
        val offset = source.base
        val lo = source.lowBits
        // Values held in the array come first, as they are
        source.array?.forEach { yield(it) }
        // Each set bit of the lower word stands for offset + bit index
        if (lo != 0L) {
            for (i in 0 until 64) {
                if ((lo and (1L shl i)) != 0L) yield(offset + i)
            }
        }
        if (hi == 0L) return
        for (i in 0 until 64) {
            if (((1L shl i) and hi) != 0L) yield(offset + 64 + i)
        }
    }
}
