/*
 * Wraps a draw function as a node element: create builds a node with a fresh DrawCacheScope, and
 * update swaps the function in and resets the node.
 */
package unnamed

internal class FunctionNodeElement(val function: (DrawCacheScope) -> Unit) :
    AbstractNodeElement<DrawBlockNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionNodeElement) return false
        // Equal only for the same function instance.
        return function === other.function
    }

    override fun create(): DrawBlockNode {
        return DrawBlockNode(DrawCacheScope(), function)
    }

    override fun update(node: DrawBlockNode) {
        node.drawBlock = function
        node.reset()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
