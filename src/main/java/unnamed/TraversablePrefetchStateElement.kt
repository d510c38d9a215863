/*
 * Element that hands a PrefetchState to a TraversablePrefetchStateNode: create sets it on a fresh
 * node and update reassigns it on a reused one. equals and hashCode depend only on prefetchState,
 * so elements holding equal states compare equal.
 */
package unnamed

private class TraversablePrefetchStateElement(
    private val prefetchState: PrefetchState,
) : NodeElement<TraversablePrefetchStateNode>() {
    override fun create(): TraversablePrefetchStateNode {
        return TraversablePrefetchStateNode().also {
            it.prefetchState = prefetchState
        }
    }

    override fun update(node: TraversablePrefetchStateNode) {
        node.prefetchState = prefetchState
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraversablePrefetchStateElement) return false

        if (prefetchState != other.prefetchState) return false

        return true
    }

    override fun hashCode(): Int {
        return prefetchState.hashCode()
    }

    override fun toString(): String {
        return "TraversablePrefetchStateModifierElement(prefetchState=$prefetchState)"
    }
}
