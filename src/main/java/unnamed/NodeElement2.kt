/*
 * Compose modifier element that carries seven values into a NodeElementImpl node. Compose calls
 * create for a new node. When a later element is not equal to the previous one, Compose calls
 * update, which copies the values onto the node already in the tree. That is why equals and
 * hashCode must cover the same fields.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class NodeElement2(
    private val owner: EventFlowHolder?,
    private val zone: Zone?,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val label: String?,
    private val tint: Tint?,
    private val mode: Function0<Unit>
) : ModifierNodeElement<NodeElementImpl>() {

    override fun create(): NodeElementImpl =
        NodeElementImpl(
            owner = owner,
            zone = zone,
            enabled = enabled,
            visible = visible,
            label = label,
            tint = tint,
            mode = mode
        )

    /**
     * Copies the seven fields onto the existing node instead of building a new one.
     */
    override fun update(node: NodeElementImpl) {
        node.update(
            owner = owner,
            zone = zone,
            enabled = enabled,
            visible = visible,
            label = label,
            tint = tint,
            mode = mode
        )
    }

    override fun hashCode(): Int {
        var result = owner?.hashCode() ?: 0
        result = 31 * result + (zone?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (tint?.hashCode() ?: 0)
        // Each field is folded in with the multiplier 31, a null counting as 0, in the same order
        // that equals compares them.
        result = 31 * result + mode.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement2) return false

        return owner == other.owner &&
                zone == other.zone &&
                enabled == other.enabled &&
                visible == other.visible &&
                label == other.label &&
                tint == other.tint &&
                mode === other.mode
    }
}
