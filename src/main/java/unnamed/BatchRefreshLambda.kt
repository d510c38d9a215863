package unnamed

/**
 * Builds the suspend block that walks the linked entries of [set] from its
 * starting index, records each visited index on [cursor] and yields the
 * element stored at that index.
 */
fun BatchRefreshLambda(
    set: ch4,
    cursor: qi2,
): suspend (i16) -> Unit = { scope ->
    val links = set.l.c
    var index = set.l.e
    while (index != Int.MAX_VALUE) {
        // The link word keeps the following index in bits 31..61.
        val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
        // The cursor is set before yielding, so it already holds the index of the element being
        // passed.
        cursor.l = index
        scope.b(set.l.b[index])
        index = next
    }
}
