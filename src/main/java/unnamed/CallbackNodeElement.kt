/*
 * Compose modifier element that builds and refreshes a CallbackNode carrying the onChanged lambda.
 * Both create and update reset the node's lastValue to the same unset marker. Two elements are
 * equal only when they hold the very same lambda instance.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class CallbackNodeElement(
    val onChanged: (Any?) -> Unit
) : ModifierNodeElement<CallbackNode>() {
    override fun create(): CallbackNode {
        val node = CallbackNode()
        node.onChanged = onChanged
        // Int.MIN_VALUE in both packed halves marks the value as unset
        node.lastValue = -9223372034707292160L
        return node
    }

    override fun update(node: CallbackNode) {
        node.onChanged = onChanged
        node.lastValue = -9223372034707292160L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackNodeElement) return false
        // Compares by reference, not structurally, so a lambda recreated on each recomposition
        // makes the elements unequal.
        return onChanged === other.onChanged
    }

    override fun hashCode(): Int {
        return onChanged.hashCode()
    }
}
