/*
 * Node element that carries a callback: create puts it on a new FlowNode, and update swaps it on
 * an existing node and then invalidates that node. Equality goes by the callback's identity, and
 * the hash code comes from the same callback.
 */
package unnamed

public class HandlerElement(private val callback: Function1<Any, Unit>) : AbstractNodeElement<FlowNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is HandlerElement) {
            if (this.callback === other.callback) return true
        }
        return false
    }

    override fun create(): FlowNode {
        val node = FlowNode()
        node.callback = this.callback
        return node
    }

    override fun update(node: FlowNode) {
        node.callback = this.callback
        invalidate(node)
    }

    override fun hashCode(): Int {
        return this.callback.hashCode()
    }
}
