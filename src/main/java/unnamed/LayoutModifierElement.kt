/*
 * Node element that creates a LayoutElementNode and updates it from a shape, padding, tint, clip
 * flag, gradient and callback. The gradient goes into the node's borderSide slot, its brush or
 * alpha slot is null, and shapeTraversable is always false. equals and hashCode cover the same
 * values.
 */
package unnamed

internal class LayoutModifierElement(
    private val shape: ShapeKind,
    private val paddingValues: EventFlowHolder?,
    private val color: Tint?,
    private val clip: Boolean,
    private val brush: Gradient,
    private val alignment: () -> Unit
) : AbstractNodeElement<LayoutElementNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is LayoutModifierElement) return false
        // Shape and alignment are compared by identity. Two lambdas with the same body therefore
        // differ unless they are the same instance.
        return this.shape === other.shape &&
                this.paddingValues == other.paddingValues &&
                this.color == other.color &&
                this.clip == other.clip &&
                this.brush == other.brush &&
                this.alignment === other.alignment
    }

    override fun create(): LayoutElementNode {
        return LayoutElementNode(
            paddingValues = paddingValues,
            color = color,
            shapeTraversable = false,
            clip = clip,
            brush = null,
            borderSide = brush,
            delivery = alignment
        ).also {
            // The constructor takes no shape, so it is assigned afterwards.
            it.shape = shape
        }
    }

    override fun update(node: LayoutElementNode) {
        node.shape.let {
            // The node is invalidated only when a different shape instance arrives. updateLayout
            // below runs on every update.
            if (it !== shape) {
                node.shape = shape
                CheckUtils.invalidate(node)
            }
        }
        node.updateLayout(
            paddingValues = paddingValues,
            color = color,
            shapeTraversable = false,
            clip = clip,
            alpha = null,
            borderSide = brush,
            delivery = alignment
        )
    }

    override fun hashCode(): Int {
        var result = shape.hashCode()
        result = 31 * result + (paddingValues?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        // The constant false stands where shapeTraversable would go. Hashing shape by value stays
        // consistent with the identity check in equals, because identical objects hash alike.
        result = 31 * result + false.hashCode()
        result = 31 * result + clip.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + alignment.hashCode()
        return result
    }
}
