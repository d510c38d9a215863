/*
 * Equality and hashing both depend on key and selected, so a new element with the same pair
 * matches the old one, while a change to either value makes it unequal and its values get copied
 * onto the existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

// Modifier element that creates and updates a FlaggedNode with its key and flag.
class FlaggedNodeElement(
    val key: IntWrapper,
    val selected: Boolean,
) : ModifierNodeElement<FlaggedNode>() {
    /**
     * Only another FlaggedNodeElement with an equal key and the same selected flag matches; any
     * other type, including null, returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FlaggedNodeElement) {
            if (key == other.key && selected == other.selected) {
                return true
            }
        }
        return false
    }

    override fun create(): FlaggedNode {
        return FlaggedNode().apply {
            key = this@FlaggedNodeElement.key
            selected = this@FlaggedNodeElement.selected
        }
    }

    override fun update(node: FlaggedNode) {
        // Both values are overwritten on the reused node, so a new key or flag takes effect
        // without creating a node.
        node.key = key
        node.selected = selected
    }

    override fun hashCode(): Int {
        val combined = HashUtils.combine(key.hashCode() * 31, false, 31)
        return selected.hashCode() + combined
    }
}
