package unnamed

val noOpCollector = NoOpCollector()
val dropOldestPolicy = DropOldestPolicy(2)
val bufferedPolicy = BufferedPolicy(1)

fun createStream(
    coroutineScope: StreamScope,
    size: StreamAxis,
    showPoint: Boolean,
    padding: Boolean,
    veticalStartPadding: EventFlowHolder
): Modifier2 {
    return StreamModifier(coroutineScope, size, showPoint, padding, veticalStartPadding)
}

// Runs the block with default priority and returns the normalized result it recorded.
suspend fun ScrollHandler.awaitAndRead(
    delta: PackedOffset
): PackedOffset {
    // Stays zero if runWithPriority never invokes the block, so normalize then receives an offset
    // of 0.
    var consumed = PackedOffset(0L)

    runWithPriority(UserInputMode.Default) {
        consumed = delta
    }

    return normalize(consumed)
}
