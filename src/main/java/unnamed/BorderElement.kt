/*
 * Describes a border by width, brush and shape as a node element. create builds a
 * BorderModifierNode from these three values, and update writes onto an existing node only the
 * values that differ. equals and hashCode cover the same three fields, so elements with equal
 * values compare and hash alike.
 */
package unnamed

class BorderElement(
    val width: Dp,
    val brush: Brush,
    val shape: Shape,
) : NodeElement<BorderModifierNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderElement) return false
        if (width != other.width) return false
        if (brush != other.brush) return false
        if (shape != other.shape) return false

        return true
    }

    override fun create() = BorderModifierNode(width, brush, shape)

    override fun hashCode(): Int {
        // Combines the three fields with multiplier 31 in the same order that equals checks them.
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String =
        "BorderModifierNodeElement(width=$width, brush=$brush, shape=$shape)"

    override fun update(node: BorderModifierNode) {
        if (node.width != width) {
            node.width = width
            // Each changed value resets the node's drawBlock, so changing two values resets it
            // twice.
            node.drawBlock.reset()
        }
        if (node.brush != brush) {
            node.brush = brush
            node.drawBlock.reset()
        }
        if (node.shape != shape) {
            node.shape = shape
            node.drawBlock.reset()
            // Only a shape change also calls CheckUtils.invalidateDraw; width and brush changes
            // stop at resetting drawBlock.
            CheckUtils.invalidateDraw(node)
        }
    }
}
