/*
 * Node element holding a LayerBlock: createNode wraps the block in a ValueNode, and updateNode
 * swaps a new block into an existing node. Equality compares the blocks by identity while hashCode
 * uses the block's own hash, so equal elements share a hash.
 */
package unnamed

internal class ValueElement(val value: LayerBlock) : NodeElement() {
   override fun createNode(): ElementNode {
      return ValueNode(value)
   }

   override fun updateNode(node: ElementNode) {
      val valueNode = node as ValueNode
      valueNode.value = value
      // Pushes the new block to the wrapped coordinator once the node is attached
      if (valueNode.node.isAttached) {
         valueNode.requireCoordinator(2).wrapped?.updateLayerBlock(value, true)
      }
   }

   override fun hashCode(): Int {
      return value.hashCode()
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is ValueElement) {
         return false
      } else {
         return value === other.value
      }
   }
}
