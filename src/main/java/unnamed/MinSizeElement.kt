/*
 * Modifier element that creates a MinSizeNode. On update it resolves the size with the density of
 * the node's layout node, and hands the result to the node with the current animation spec. It
 * then copies the size into the node's state and invalidates the node.
 */
package unnamed

internal class MinSizeElement(val size: SizeValue) : AbstractNodeElement() {
    override fun create() = MinSizeNode(size)

    override fun update(node: ModifierNode) {
        val minSizeNode = node as MinSizeNode
        val density = ContextSwitcher.layoutNodeOf(minSizeNode).density
        val minSize = SizeResolver.resolve(size, density)
        minSizeNode.updateMinSize(
            minSize,
            ContextSwitcher.currentValueOf(minSizeNode, LocalValues.sizeAnimationSpec) as SizeAnimationSpec
        )

        // Update needs the node to already hold a min size state and throws otherwise.
        val state =
            minSizeNode.minSizeState ?: throw StringHelpers.illegalState("Min size state is not set.")
        MinSizeState.copyWith(state, null, null, minSize, 23)
        NodeUpdates.invalidate(minSizeNode)
    }

    /**
     * Equality and hash both rest only on size, so they stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinSizeElement) return false
        return size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
