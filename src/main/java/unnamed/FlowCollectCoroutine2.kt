/*
 * Both functions collect the owner's updates into a ForwardCollector bound to the sink, differing
 * only in the integer passed.
 */
package unnamed

internal suspend fun forwardUpdates(owner: IncidentWrapper, sink: ClientSession) {
    owner.updates.collect(ForwardCollector(sink, 3))
}

internal suspend fun forwardUpdatesAlternate(owner: IncidentWrapper, sink: ClientSession) {
    owner.updates.collect(ForwardCollector(sink, 4))
}
