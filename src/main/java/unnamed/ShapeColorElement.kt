/*
 * Builds and updates a ShapeColorNode from a color and a Shape. A new node gets both values plus a
 * fixed starting lastSize. An update always redraws but invalidates the outline only when the
 * shape differs.
 */
package unnamed

import androidx.compose.ui.graphics.Shape

internal class ShapeColorElement(
    val color: Long,
    val shape: Shape
) : ModifierNodeElement<ShapeColorNode>() {

    override fun create(): ShapeColorNode =
        ShapeColorNode().also {
            it.color = color
            it.shape = shape
            it.lastSize = 9205357640488583168L
        }

    override fun update(node: ShapeColorNode) {
        node.color = color
        // The outline depends on the shape only, so a change of color alone skips invalidating it.
        if (node.shape != shape) {
            node.shape = shape
            node.invalidateOutline()
        }
        node.invalidateDraw()
    }

    override fun equals(other: Any?): Boolean =
        other is ShapeColorElement &&
            color == other.color &&
            shape == other.shape
    override fun hashCode(): Int =
        CommonUtils.combineHash(color.hashCode() * 961, 31, 1.0F) + shape.hashCode()
}
