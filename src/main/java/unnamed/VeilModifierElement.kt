/*
 * Modifier element that creates and refreshes a VeilModifierNode from its animation, enter, exit
 * and transform-state values. Equality and hashing cover all five constructor properties, so the
 * element counts as changed when any one of them differs.
 */
package unnamed

internal class VeilModifierElement(
    val transition: ExtendFlowState,
    val veilAnimation: VeilAnimation,
    val enter: EnterTransition,
    val exit: ExitTransition,
    val transformState: TransformState
) : NodeElement<VeilModifierNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VeilModifierElement) return false
        if (transition != other.transition) return false
        if (veilAnimation != other.veilAnimation) return false
        if (enter != other.enter) return false
        if (exit != other.exit) return false
        if (transformState != other.transformState) return false
        return true
    }

    /**
     * Builds a fresh node and copies the element's veil animation, enter, exit and transform state
     * onto it.
     */
    override fun create() = VeilModifierNode().apply {
        this.veilAnimation = this@VeilModifierElement.veilAnimation
        this.enter = this@VeilModifierElement.enter
        this.exit = this@VeilModifierElement.exit
        this.transformState = this@VeilModifierElement.transformState
    }

    /**
     * Reuses an existing node by overwriting the same four properties that create sets.
     */
    override fun update(node: VeilModifierNode) {
        node.veilAnimation = this.veilAnimation
        node.enter = this.enter
        node.exit = this.exit
        node.transformState = this.transformState
    }

    override fun hashCode(): Int {
        // Folds each property's hash with a multiplier of 31, in the same order equals compares
        // them, so equal elements get equal hashes.
        var result = transition.hashCode()
        result = 31 * result + veilAnimation.hashCode()
        result = 31 * result + enter.hashCode()
        result = 31 * result + exit.hashCode()
        result = 31 * result + transformState.hashCode()
        return result
    }

    override fun toString(): String {
        return "VeilModifierElement(transition=$transition, veilAnimation=$veilAnimation, enter=$enter, exit=$exit, mutableTransformState=$transformState)"
    }
}
