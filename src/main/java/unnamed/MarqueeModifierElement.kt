/*
 * Element for a MarqueeNode with iterations fixed at 1 and delayMillis at 1200. Each update sets
 * the spacing and a fresh AnimationMode. The animation restarts only when one of the four checked
 * settings differs.
 */
package unnamed

internal data class MarqueeModifierElement(
    private val initialDelayMillis: Int,
    private val spacing: MarqueeGap,
    private val velocity: DimensionValue
) : AbstractNodeElement<MarqueeNode>() {
    override fun create() = MarqueeNode(initialDelayMillis, spacing, velocity)

    override fun update(node: MarqueeNode) {
        node.spacingState.value = spacing
        node.animationModeState.value = AnimationMode()
        // Example: if the node already has iterations 1, delay 1200, and the same initial delay
        // and velocity, update returns without a restart. If only the velocity differs, all four
        // values are reassigned and restartAnimation runs.
        if (node.iterations == 1 && node.delayMillis == 1200 &&
            node.initialDelayMillis == initialDelayMillis && node.velocity == velocity
        ) {
            return
        }
        node.iterations = 1
        node.delayMillis = 1200
        node.initialDelayMillis = initialDelayMillis
        node.velocity = velocity
        node.restartAnimation()
    }

    override fun hashCode(): Int {
        // The constants 1, 0 and 1200 are folded in first. equals is still the data-class one over
        // the three properties.
        var result = 1.hashCode()
        result = 31 * result + 0.hashCode()
        result = 31 * result + 1200.hashCode()
        result = 31 * result + initialDelayMillis.hashCode()
        result = 31 * result + spacing.hashCode()
        result = 31 * result + velocity.hashCode()
        return result
    }

    /**
     * The fixed values are written as literals, so they do not come from the node.
     */
    override fun toString(): String =
        "MarqueeModifierElement(iterations=1, animationMode=Immediately, delayMillis=1200, initialDelayMillis=" +
            "$initialDelayMillis, spacing=$spacing, velocity=$velocity)"
}
