/*
 * Builds and refreshes a PointerInputNode from up to two keys and a handler. create passes all
 * three to a new node. update compares the new values with the node's current ones and resets the
 * node's handler state before storing the new handler. equals checks the handler by identity,
 * while update compares handlers only by class.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal class PointerInputElement(
    val key1: Any?,
    val key2: Any? = null,
    val pointerInputHandler: PointerInputEventHandler
) : AbstractNodeElement() {
    override fun create(): ModifierNode {
        return PointerInputNode(key1, key2, pointerInputHandler)
    }

    override fun update(node: ModifierNode) {
        val pointerNode = node as PointerInputNode
        val property = pointerNode.key1 != key1
        pointerNode.key1 = key1

        // A change in either key forces a reset; property carries the key1 result into this flag.
        var property2 = pointerNode.key2 != key2 || property
        pointerNode.key2 = key2

        // Handlers are compared by type, not by instance.
        if (pointerNode.pointerInputHandler.javaClass != pointerInputHandler.javaClass) {
            property2 = true
        }

        // The reset happens before the new handler is assigned below, so it runs while the node
        // still holds its old handler.
        if (property2) {
            pointerNode.resetPointerInputHandler()
        }

        pointerNode.pointerInputHandler = pointerInputHandler
    }

    public override fun hashCode(): Int {
        var result = key1?.hashCode() ?: 0
        result = result * 31 + (key2?.hashCode() ?: 0)
        // 961 is 31 × 31, so the result is (key1Hash × 31 + key2Hash) × 961 + handlerHash; a null
        // key counts as 0.
        result *= 961
        return result + pointerInputHandler.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerInputElement) return false
        return key1 == other.key1 && key2 == other.key2 && pointerInputHandler === other.pointerInputHandler
    }
}
