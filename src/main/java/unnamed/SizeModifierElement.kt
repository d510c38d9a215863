/*
 * Describes a size constraint as four dimensions plus an enforceIncoming flag. create copies all
 * five into a new SizeNode, and update overwrites all five on an existing node without checking
 * what changed.
 */
package unnamed

/**
 * Any dimension left out defaults to Float.NaN, but enforceIncoming must always be given.
 */
internal class SizeModifierElement(
    val width: Float = Float.NaN,
    val height: Float = Float.NaN,
    val minWidth: Float = Float.NaN,
    val minHeight: Float = Float.NaN,
    val enforceIncoming: Boolean,
) : NodeElement<SizeNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizeModifierElement) return false
        // Dimensions go through Dimensions.equal rather than ==, under which a NaN field, the
        // default, would never match even itself.
        if (!Dimensions.equal(width, other.width)) return false
        if (!Dimensions.equal(height, other.height)) return false
        if (!Dimensions.equal(minWidth, other.minWidth)) return false
        if (!Dimensions.equal(minHeight, other.minHeight)) return false
        if (enforceIncoming != other.enforceIncoming) return false
        return true
    }

    override fun create(): SizeNode {
        return SizeNode().apply {
            width = this@SizeModifierElement.width
            height = this@SizeModifierElement.height
            minWidth = this@SizeModifierElement.minWidth
            minHeight = this@SizeModifierElement.minHeight
            enforceIncoming = this@SizeModifierElement.enforceIncoming
        }
    }

    override fun update(node: ModifierNode) {
        // The cast throws ClassCastException if this is given any node other than a SizeNode.
        val sizeNode = node as SizeNode
        sizeNode.width = width
        sizeNode.height = height
        sizeNode.minWidth = minWidth
        sizeNode.minHeight = minHeight
        sizeNode.enforceIncoming = enforceIncoming
    }

    override fun hashCode(): Int {
        // Float.hashCode maps every NaN to one bit pattern, so elements left at the NaN defaults
        // hash alike; each field is folded in with the usual multiply-by-31 step.
        var r = width.hashCode()
        r = r * 31 + height.hashCode()
        r = r * 31 + minWidth.hashCode()
        r = r * 31 + minHeight.hashCode()
        r = r * 31 + enforceIncoming.hashCode()
        return r
    }
}
