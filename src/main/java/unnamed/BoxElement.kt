/*
 * Holds eight layout and drawing parameters and turns them into a LayoutStateNode. createNode
 * copies each parameter onto a new node, and updateNode passes the same eight to an existing node
 * through updateParams. equals and hashCode both cover all eight fields. When changing fields,
 * keep the constructor, both node paths, equals and hashCode in step.
 */
package unnamed

internal class BoxElement(
    private val semantics: Semantics?,
    private val background: DecayAnimationSpec?,
    private val border: Border?,
    private val padding: EventFlowHolder?,
    private val direction: Orientation,
    private val shape: ContentAnimator,
    private val clipToBounds: Boolean,
    private val visible: Boolean
) : AbstractNodeElement() {
    override fun createNode(): ModifierNode = LayoutStateNode().apply {
        shape = this@BoxElement.shape
        direction = this@BoxElement.direction
        clipToBounds = this@BoxElement.clipToBounds
        border = this@BoxElement.border
        padding = this@BoxElement.padding
        background = this@BoxElement.background
        visible = this@BoxElement.visible
        semantics = this@BoxElement.semantics
    }
    /**
     * updateParams takes visible before clipToBounds, which is the reverse of the constructor
     * order, so keep the two boolean arguments in this position.
     */
    override fun updateNode(node: ModifierNode) { (node as LayoutStateNode).updateParams(semantics, background, border, padding, direction, shape, visible, clipToBounds) }
    override fun hashCode(): Int {
        var i = 31 * (31 * shape.hashCode() + direction.hashCode())
        // The false.hashCode() term is a constant and depends on no field; a null border, padding,
        // background or semantics adds 0.
        i = 31 * (31 * (i + clipToBounds.hashCode()) + false.hashCode()) + (border?.hashCode() ?: 0)
        i = 31 * (31 * i + (padding?.hashCode() ?: 0))
        i = 31 * (i + (background?.hashCode() ?: 0)) + visible.hashCode()
        return 31 * i + (semantics?.hashCode() ?: 0)
    }
    override fun equals(other: Any?): Boolean = this === other || (other is BoxElement && shape == other.shape && direction == other.direction && clipToBounds == other.clipToBounds && border == other.border && padding == other.padding && background == other.background && visible == other.visible && semantics == other.semantics)
}
