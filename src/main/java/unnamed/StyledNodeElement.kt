/*
 * Describes a selectable node for the modifier system. create builds a LinkedRegionNode from the
 * seven parameters, and update pushes new values into an existing one. equals and hashCode cover
 * the same seven fields, and equals compares layout by reference.
 */
package unnamed

/**
 * Modifier element for a selectable node: creates a [LinkedRegionNode] and pushes
 * changed parameters into an existing one.
 */
internal class StyledNodeElement(
    val selected: Boolean,
    val shape: EventFlowHolder?,
    val colors: IndicationFactory?,
    val enabled: Boolean,
    val active: Boolean,
    val interaction: FlowState?,
    val layout: Action
) : NodeElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // The classes must match exactly, so an instance of a subclass is never equal to this one.
        if (StyledNodeElement::class != other::class) return false
        other as StyledNodeElement
        return selected == other.selected &&
            shape == other.shape &&
            colors == other.colors &&
            enabled == other.enabled &&
            active == other.active &&
            interaction == other.interaction &&
            layout === other.layout
    }

    override fun hashCode(): Int {
        var result = selected.hashCode()
        result = 31 * result + (shape?.hashCode() ?: 0)
        result = 31 * result + (colors?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + (interaction?.hashCode() ?: 0)
        result = 31 * result + layout.hashCode()
        return result
    }

    /**
     * The fifth constructor argument is always null here, as it is in update. selected is set as a
     * property after construction.
     */
    override fun create(): ModifierNode {
        val node = LinkedRegionNode(shape, colors, enabled, active, null, interaction, layout)
        node.selected = selected
        return node
    }

    override fun update(node: ModifierNode) {
        val regionNode = node as LinkedRegionNode

        // Only a change in selected triggers invalidate. The other parameters always go to the
        // node's own update.
        if (regionNode.selected != selected) {
            regionNode.selected = selected
            CheckUtils.invalidate(regionNode)
        }
        regionNode.update(shape, colors, enabled, active, null, interaction, layout)
    }
}
