/*
 * Stateless singleton element: create returns a new HoldingNode, update only checks the node type,
 * and it equals only itself.
 */
package unnamed

internal object SingletonNodeElement : NodeElement() {
    override fun create(): HoldingNode {
        return HoldingNode()
    }

    override fun update(rd: ModifierNode) {
        rd as HoldingNode
    }

    override fun hashCode(): Int = -1929324230

    override fun equals(other: Any?): Boolean = other === this
}
