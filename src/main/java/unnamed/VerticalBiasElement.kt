/*
 * Compose modifier element that creates a VerticalBiasNode or updates an existing one with the
 * given bias. Elements holding equal biases compare equal and share a hash, so the modifier counts
 * as unchanged.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class VerticalBiasElement(
    val bias: VerticalBias
) : ModifierNodeElement<VerticalBiasNode>() {

    override fun create(): VerticalBiasNode {
        val node = VerticalBiasNode()
        node.bias = bias
        return node
    }

    override fun update(node: VerticalBiasNode) {
        node.bias = bias
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? VerticalBiasElement ?: return false
        return bias == otherModifier.bias
    }

    override fun hashCode(): Int {
        return bias.hashCode()
    }
}
