/*
 * Builds a TargetNode holding target with scale fixed at 1f, and rewrites both on update. Equality
 * compares target by reference, and hashCode mixes in 1f's hash to match.
 */
package unnamed

// Modifier element that attaches [target] at scale 1 to a [TargetNode].
class TargetNodeElement(
    val target: Target
) : xd4<TargetNode>() {

    override fun g(): TargetNode {
        return TargetNode().apply {
            this.target = this@TargetNodeElement.target
            this.scale = 1f
        }
    }

    override fun h(node: TargetNode) {
        node.target = target
        node.scale = 1f
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TargetNodeElement) return false
        return target === other.target
    }

    override fun hashCode(): Int {
        return target.hashCode() * 31 + 1f.hashCode()
    }
}
