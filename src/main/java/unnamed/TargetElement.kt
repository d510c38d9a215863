/*
 * Wraps a single Content target: createNode builds a TargetNode holding it, updateNode reassigns
 * it, and equality and hashing depend only on that target.
 */
package unnamed

internal class TargetElement(private val target: Content) : AbstractNodeElement() {
    override fun createNode(): ModifierNode = TargetNode().apply { 
        this.target = this@TargetElement.target 
    }
    override fun updateNode(node: ModifierNode) { (node as TargetNode).target = target }
    override fun hashCode(): Int = target.hashCode()
    override fun equals(other: Any?): Boolean = (other as? TargetElement)?.target == target
}
