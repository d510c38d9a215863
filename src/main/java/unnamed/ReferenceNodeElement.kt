package unnamed

import androidx.compose.ui.node.ModifierNodeElement

// Modifier element that creates and updates a ReferenceNode with its target.
data class ReferenceNodeElement(
    val target: ReferenceTarget,
) : ModifierNodeElement<ReferenceNode>() {
    override fun create(): ReferenceNode {
        return ReferenceNode().apply { target = this@ReferenceNodeElement.target }
    }

    /**
     * As a data class, equality rests on target, so update runs only when target differs.
     */
    override fun update(node: ReferenceNode) {
        node.target = target
        CheckUtils.onNodeUpdated(node)
    }
}
