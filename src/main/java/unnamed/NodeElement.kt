/*
 * Carries nine settings into a ModifierNodeImpl: create builds a new node from them, and update
 * reuses an existing node by overwriting each of its fields in place. equals and hashCode decide
 * when two elements count as the same.
 */
package unnamed

class NodeElement(
    val subject: ExtendFlowState,
    val start: NodeOffset?,
    val end: NodeOffset?,
    val pivot: NodeOffset?,
    val config: NodeConfig,
    val spec: NodeSpec,
    val style: NodeStyle,
    val slot: Action,
    val matcher: NodeMatcher
) : AbstractNodeElement() {

    override fun create() =
        ModifierNodeImpl(subject, start, end, pivot, config, spec, style, slot, matcher)

    override fun update(node: ElementNode) {
        // Throws ClassCastException if node is not a ModifierNodeImpl.
        val modifierNode = node as ModifierNodeImpl
        modifierNode.subject = subject
        modifierNode.start = start
        modifierNode.end = end
        modifierNode.pivot = pivot
        modifierNode.config = config
        modifierNode.spec = spec
        modifierNode.style = style
        modifierNode.slot = slot
        modifierNode.matcher = matcher
    }

    override fun hashCode(): Int {
        // config and spec enter through their data fields, and a null offset adds 0.
        var result = subject.hashCode()
        result = 31 * result + (start?.hashCode() ?: 0)
        result = 31 * result + (end?.hashCode() ?: 0)
        result = 31 * result + (pivot?.hashCode() ?: 0)
        result = 31 * result + config.data.hashCode()
        result = 31 * result + spec.data.hashCode()
        result = 31 * result + slot.hashCode()
        // matcher and style share the last factor of 31
        result = 31 * (result + matcher.hashCode())
        // style is added after the last multiply, so the result is 31*(r + matcher) + style.
        return result + style.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is NodeElement) return false
        // subject, style and slot must be the very same instances, while the offsets, config, spec
        // and matcher need only be equal by ==, and two null offsets match.
        return other.subject === subject &&
                other.start == start &&
                other.end == end &&
                other.pivot == pivot &&
                other.config == config &&
                other.spec == spec &&
                other.style === style &&
                other.slot === slot &&
                other.matcher == matcher
    }
}
