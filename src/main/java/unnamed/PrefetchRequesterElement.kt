/*
 * Supplies PrefetchNode instances and lets callers suspend until a rect change is reported for the
 * node. The first attachRects call creates the shared deferred. If the node is attached, it chains
 * a callback entry under the node's layout id, flags the target's rect slot and schedules a
 * rect-manager update. Every call then awaits that same deferred.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * Node element whose [attachRects] registers its node for rect updates once
 * and then waits until [rectCache] completes.
 */
internal class PrefetchRequesterElement : NodeElement<PrefetchNode>() {
    internal var node: PrefetchNode? = null
    internal var rectCache: CompletableDeferred<Unit>? = null

    suspend fun attachRects() {
        var cache = rectCache
        if (cache == null) {
            cache = CompletableDeferred()
            rectCache = cache
            // With no node or a detached node, the deferred is stored but no callback is
            // registered, so nothing here completes it.
            val node = this.node
            if (node != null && node.isAttached) {
                val element = node.element
                // Reads node.element's rectCache when invoked, not the deferred captured here.
                val onRectChanged = { element.rectCache?.complete(Unit) }
                val layoutNode = NodeLookup.layoutNodeOf(node)
                val id = layoutNode.id
                val rectManager = (OwnerLookup.ownerOf(layoutNode) as ComposeHostView).rectManager
                val callbacks = rectManager.callbacks
                val byId = callbacks.byId
                val entry = CallbackEntry(callbacks, id, node, onRectChanged)
                var existing = byId.get(id)
                if (existing == null) {
                    byId.set(id, entry)
                    existing = entry
                }
                // Appends the new entry to the end of the chain registered for this id
                var last = existing as CallbackEntry
                // When the new entry was just installed as the head, it is not linked to itself.
                if (last !== entry) {
                    while (true) {
                        val next = last.next ?: break
                        last = next
                    }
                    last.next = entry
                }
                val targetLayoutNode = NodeLookup.layoutNodeOf(node.targetNode)
                if (targetLayoutNode.placeOrder != -4) {
                    val rects = rectManager.rects
                    val index = rectManager.indexOf(targetLayoutNode)
                    val values = rects.values as LongArray
                    val i = index + 2
                    // Sets the top flag bits of the target's rect entry
                    values[i] = values[i] and 0x6fffffffffffffffL or -0x7000000000000000L
                }
                rectManager.isDirty = true
                rectManager.scheduleUpdate()
                node.rectCache = entry
            }
        }
        // Later calls skip registration and wait on the same deferred, returning at once if it has
        // already completed.
        cache.await()
    }

    override fun create(): PrefetchNode {
        return PrefetchNode(this)
    }

    override fun update(node: PrefetchNode) {
    }

    /**
     * A constant hash is consistent with identity equality, because equal elements are always the
     * same instance.
     */
    override fun hashCode(): Int = 234

    override fun equals(other: Any?): Boolean =
        this === other
}
