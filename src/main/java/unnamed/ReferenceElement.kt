/*
 * Node element that creates a ReferenceNode for owner; updateNode only casts the node, equality is
 * identity, and hashCode follows owner.
 */
package unnamed

class ReferenceElement constructor(val owner: ReferenceTarget) : NodeElement() {
   public override fun createNode(): ElementNode {
      return ReferenceNode(owner)
   }

   public override fun updateNode(node: ElementNode) {
      node as ReferenceNode
   }

   public override fun equals(other: Any?): Boolean {
      return other === this
   }

   public override fun hashCode(): Int {
      return owner.hashCode()
   }
}
