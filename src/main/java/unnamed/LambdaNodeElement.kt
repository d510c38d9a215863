/*
 * Creates a LambdaNode that holds a callback. When a different callback instance arrives, it swaps
 * the callback in and remeasures only if the policy it yields changes.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class LambdaNodeElement(
    val callback: (IntrinsicSizeNode) -> ScaffoldMeasurePolicy,
) : ModifierNodeElement<LambdaNode>() {

    override fun create(): LambdaNode = LambdaNode(InitialMeasurePolicy).also { it.callback = callback }

    override fun update(node: LambdaNode) {
        val old = node.callback
        if (old !== callback) {
            node.callback = callback
            // With no density on the node, only the callback is swapped and measurement is left
            // alone.
            node.density?.let {
                val policy = callback(it)
                if (policy != node.policy) {
                    node.policy = policy
                    node.invalidateMeasurement()
                }
            }
        }
    }

    override fun hashCode(): Int = callback.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LambdaNodeElement) return false
        // Equality is by callback identity, so passing a new lambda instance counts as a change
        // and leads to update.
        return callback === other.callback
    }
}
