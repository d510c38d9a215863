/*
 * Builds and updates StylusHoverIconNode instances for a modifier chain. The icon is always
 * Analytics.defaultIcon, so touchBoundsExpansion is the only value that varies, and equals,
 * hashCode and toString all follow from it.
 */
package unnamed

class StylusHoverIconElement(
    val touchBoundsExpansion: HoverIcon?
) : AbstractNodeElement() {
    override fun create(): Modifier.Node =
        StylusHoverIconNode(Analytics.defaultIcon, touchBoundsExpansion)

    /**
     * Resets the icon only when it differs and refreshes it only while the node is attached; the
     * override is always reassigned.
     */
    override fun update(node: Modifier.Node): Unit = with(node as StylusHoverIconNode) {
        if (pointerIcon != Analytics.defaultIcon) {
            pointerIcon = Analytics.defaultIcon
            if (isAttached) {
                updateIcon()
            }
        }
        iconOverride = this@StylusHoverIconElement.touchBoundsExpansion
    }

    /**
     * The base value is fixed for every instance, so two elements hash apart only through
     * touchBoundsExpansion, which counts as 0 when null.
     */
    override fun hashCode(): Int {
        var result = Formatter.combine(1022 * 31, false, 31)
        return result + (touchBoundsExpansion?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is StylusHoverIconElement -> false
        Analytics.defaultIcon != Analytics.defaultIcon -> false
        touchBoundsExpansion != other.touchBoundsExpansion -> false
        else -> true
    }

    override fun toString(): String =
        "StylusHoverIconModifierElement(icon=${Analytics.defaultIcon}, overrideDescendants=false, touchBoundsExpansion=$touchBoundsExpansion)"
}
