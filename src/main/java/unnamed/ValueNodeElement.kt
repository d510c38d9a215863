/*
 * Modifier element that hands its value function to a CallbackNode and compares by identity.
 * equals uses ===, so elements with distinct function instances are unequal. update swaps the
 * node's callback and calls onCallbackChanged only when a different instance arrives.
 */
package unnamed

internal class ValueNodeElement(val value: Function1<*, *>) : NodeElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ValueNodeElement) {
            return false
        } else {
            return other.value === value
        }
    }

    public override fun create(): ModifierNode {
        val callbackNode = CallbackNode()
        callbackNode.callback = value
        return callbackNode
    }

    public override fun update(node: ModifierNode) {
        val callbackNode = node as CallbackNode
        val oldCallback = callbackNode.callback
        val newCallback = value
        if (newCallback !== oldCallback) {
            callbackNode.callback = newCallback
            callbackNode.onCallbackChanged()
        }
    }

    public override fun hashCode(): Int {
        return value.hashCode()
    }
}
