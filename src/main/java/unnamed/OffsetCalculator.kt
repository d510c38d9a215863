package unnamed

/**
 * Serves two uses: with a [TextLayoutWrapper] it caches the last horizontal position query,
 * with a [FloatCoroutine] it accumulates the values returned for each delta in [total].
 */
class OffsetCalculator {
    // Accumulated total, or the cached horizontal position when used with a text layout.
    var total = 0f
    /**
     * Starts at -1 from the text layout constructor; an offset of 0 or more never yields a
     * negative key, so the first lookup always computes.
     */
    var cachedKey: Int
    val source: Any

    constructor(cachedKey: Int, source: FloatCoroutine) {
        this.cachedKey = cachedKey
        this.source = source
    }

    constructor(source: TextLayoutWrapper) {
        this.source = source
        cachedKey = -1
    }

    fun getHorizontalPosition(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val textLayout = source as TextLayoutWrapper
        // Only upstream queries check for a line boundary; downstream ones are always treated as
        // non-boundary.
        val isLineBoundary = if (upstream) {
            val line = lineForOffset(textLayout.layout, offset, upstream)
            val lineStart = textLayout.layout.getLineStart(line)
            val lineEnd = textLayout.getLineEnd(line)
            offset == lineStart || offset == lineEnd
        } else {
            false
        }
        // The key encodes the offset together with the primary/boundary flags.
        val flags = if (primary) {
            if (isLineBoundary) 0 else 1
        } else {
            if (isLineBoundary) 2 else 3
        }
        // Example: offset 5, primary, not at a boundary gives 5*4+1 = 21; secondary at a boundary
        // gives 22. Each offset and flag pair gets its own key.
        val key = offset * 4 + flags
        if (cachedKey == key) {
            return total
        }
        val position = if (primary) {
            textLayout.getPrimaryHorizontal(offset, upstream)
        } else {
            textLayout.getSecondaryHorizontal(offset, upstream)
        }
        // With cache false the older cached entry is kept, and only one position is held at a
        // time.
        if (cache) {
            cachedKey = key
            total = position
        }
        return position
    }

    suspend fun accumulate(delta: Float) {
        // Throws ClassCastException if this instance was built with a text layout.
        total += (source as FloatCoroutine)(delta)
    }
}
