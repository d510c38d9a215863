/*
 * Wraps an Alignment in a modifier element that creates a BrushNode holding it, and copies it onto
 * an existing node on update.
 */
package unnamed

import androidx.compose.ui.Alignment

internal class BrushElement(
    val brush: Alignment
) : ModifierNodeElement<BrushNode>() {

    override fun create(): BrushNode {
        var node = BrushNode()
        node.brush = brush
        return node
    }

    override fun update(node: BrushNode) {
        node.brush = brush
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushElement) return false
        return brush == other.brush
    }

    /**
     * The hash combines the brush hash with a constant boolean hash, so it changes only when brush
     * changes.
     */
    override fun hashCode(): Int {
        var hash = brush.hashCode()
        hash *= 31
        hash += false.hashCode()
        return hash
    }
}
