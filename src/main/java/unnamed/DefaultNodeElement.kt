/*
 * Stateless singleton element: create builds a new DefaultNode each time, update only checks the
 * node type, and equality is by identity.
 */
package unnamed

object DefaultNodeElement : NodeElement() {
    override fun create(): DefaultNode {
        return DefaultNode(0, null, 15)
    }

    override fun update(rd: ModifierNode) {
        rd as DefaultNode
    }

    override fun hashCode(): Int = 1739042953

    override fun equals(other: Any?): Boolean = other === this
}
