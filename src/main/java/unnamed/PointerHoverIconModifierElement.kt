/*
 * Carries a single icon value. g builds a b45 node from it, and h copies a changed icon into an
 * existing node. Equality depends only on icon.
 */
package unnamed

class PointerHoverIconModifierElement(
    @JvmField val icon: ji,
) : xd4() {

    override fun g(): rd4 = b45(
        icon,
        null
    )

    override fun h(node: rd4) {
        node as b45
        // Only push the new icon to the node when it actually changed
        if (node.z != icon) {
            node.z = icon
            // Even when the icon changes, S0 runs only if the node's A flag is set.
            if (node.A) {
                node.S0()
            }
        }
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        // The constant false matches the fixed overrideDescendants=false shown by toString.
        result = 31 * result + false.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? PointerHoverIconModifierElement ?: return false
        return icon == otherModifier.icon
    }

    override fun toString(): String =
        "PointerHoverIconModifierElement(icon=$icon, overrideDescendants=false)"
}
