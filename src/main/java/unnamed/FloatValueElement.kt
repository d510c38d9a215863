/*
 * Carries a HorizontalBias into a FloatValueNode: create builds a node already holding it, and
 * update overwrites the value on an existing node.
 */
package unnamed

class FloatValueElement(
    val value: HorizontalBias,
) : NodeElement<FloatValueNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FloatValueElement) return false
        return value.equals(other.value)
    }

    override fun create(): FloatValueNode {
        return FloatValueNode().apply { this.value = this@FloatValueElement.value }
    }

    override fun update(node: ModifierNode) {
        (node as FloatValueNode).value = value
    }

    /**
     * Only the bias field is hashed, while equals compares whole values.
     */
    override fun hashCode(): Int = value.bias.hashCode()
}
