/*
 * Hands a pager layout info, holder and orientation to a ParamsNode. create builds a new node from
 * the three values, and update writes them onto an existing node. equals and hashCode cover the
 * same three values, so elements built from equal inputs compare equal.
 */
package unnamed

internal class ParamsElement(
    val layoutInfo: PagerLayoutInfo,
    val holder: TypedHolder,
    val orientation: Orientation
) : AbstractNodeElement() {
    override fun create(): ModifierNode {
        val paramsNode = ParamsNode()
        paramsNode.layoutInfo = layoutInfo
        paramsNode.holder = holder
        paramsNode.orientation = orientation
        return paramsNode
    }

    override fun update(node: ModifierNode) {
        val paramsNode = node as ParamsNode
        paramsNode.layoutInfo = layoutInfo
        paramsNode.holder = holder
        paramsNode.orientation = orientation
    }

    public override fun hashCode(): Int {
        var result = layoutInfo.hashCode() * 31
        result = Formatter.combineHash((holder.hashCode() + result) * 31, false, 31)
        return orientation.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParamsElement) return false
        // Orientation is compared by identity, while the other two values use equals.
        return layoutInfo == other.layoutInfo && holder == other.holder && orientation === other.orientation
    }
}
