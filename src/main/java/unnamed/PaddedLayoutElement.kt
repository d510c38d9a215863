/*
 * Compose modifier element that checks four Dp paddings and copies their raw float values into a
 * PaddedLayoutNode, with rtlAware always set to true. Equality and hashing cover the four paddings
 * plus that constant flag. As a result, two elements with equal paddings count as the same
 * modifier.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

private class PaddedLayoutElement(
    val startPadding: Dp,
    val topPadding: Dp,
    val endPadding: Dp,
    val bottomPadding: Dp,
) : ModifierNodeElement<PaddedLayoutNode>() {

    init {
        // NaN passes the check, so Dp.Unspecified is accepted. Only a truly negative value, for
        // example a start padding of -1.dp, throws.
        if (!((startPadding.value >= 0f || startPadding.value.isNaN()) &&
            (topPadding.value >= 0f || topPadding.value.isNaN()) &&
            (endPadding.value >= 0f || endPadding.value.isNaN()) &&
            (bottomPadding.value >= 0f || bottomPadding.value.isNaN()))
        ) {
            throwIllegalArgument("Padding must be non-negative")
        }
    }

    override fun create(): PaddedLayoutNode {
        val node = PaddedLayoutNode()
        // The node stores plain floats, so the values it receives are no longer Dp.
        node.start = startPadding.value
        node.top = topPadding.value
        node.end = endPadding.value
        node.bottom = bottomPadding.value
        node.rtlAware = true
        return node
    }

    override fun update(node: PaddedLayoutNode) {
        node.start = startPadding.value
        node.top = topPadding.value
        node.end = endPadding.value
        node.bottom = bottomPadding.value
        node.rtlAware = true
    }

    override fun equals(other: Any?): Boolean {
        // A null or a different type returns false; there is no identity shortcut, so a
        // field-by-field comparison always runs.
        val otherModifier = other as? PaddedLayoutElement ?: return false
        return startPadding == otherModifier.startPadding &&
            topPadding == otherModifier.topPadding &&
            endPadding == otherModifier.endPadding &&
            bottomPadding == otherModifier.bottomPadding
    }

    override fun hashCode(): Int {
        var result = startPadding.hashCode()
        result = 31 * result + topPadding.hashCode()
        result = 31 * result + endPadding.hashCode()
        result = 31 * result + bottomPadding.hashCode()
        // Hashes the fixed rtlAware flag to mirror the state that update writes, but it adds no
        // difference between instances.
        result = 31 * result + true.hashCode()
        return result
    }
}
