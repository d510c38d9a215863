/*
 * Holds the inputs of a styled text node and reconciles them onto an existing StyledTextNode.
 * create copies all eleven values into a fresh node. update compares each incoming value with the
 * node's current one, writes back what differs (style is always written), and sorts the
 * differences into text, layout and callback changes. Those flags then decide whether the node's
 * delegate is reconfigured and which of semantics, measurement and drawing are invalidated, the
 * latter only while the node is attached.
 */
package unnamed

class StyledTextElement(
    val text: cn,
    val style: us6,
    val fontResolver: qa2,
    val onTextLayout: Function1<Any?, Unit>?,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val placeholders: List<Any>?,
    val onPlaceholderLayout: Function1<List<Any>, Unit>?,
    val onSelectionChange: Function1<List<Any>, Unit>?,
) : NodeElement<StyledTextNode>() {
    override fun create(): StyledTextNode {
        return StyledTextNode().apply {
            text = this@StyledTextElement.text
            style = this@StyledTextElement.style
            fontResolver = this@StyledTextElement.fontResolver
            onTextLayout = this@StyledTextElement.onTextLayout
            overflow = this@StyledTextElement.overflow
            softWrap = this@StyledTextElement.softWrap
            maxLines = this@StyledTextElement.maxLines
            minLines = this@StyledTextElement.minLines
            placeholders = this@StyledTextElement.placeholders
            onPlaceholderLayout = this@StyledTextElement.onPlaceholderLayout
            onSelectionChange = this@StyledTextElement.onSelectionChange
        }
    }

    override fun update(node: ModifierNode) {
        val textNode = node as StyledTextNode
        // The old style is captured before the node's style is replaced below. changedText
        // compares the a parts only when the style instance differs, so reusing the same instance
        // leaves it false.
        val oldStyle = textNode.style
        var changedLayout = false
        var changedText = false
        var changedSizeOrSemantics = false

        if (this.style !== oldStyle) {
            changedText = !this.style.a.b(oldStyle.a)
        }

        // Text counts as changed when either its l or its k part differs. semanticsText is cleared
        // only when l differs, so a change in k alone keeps it.
        val textEq = textNode.text.l == this.text.l
        val linksEq = textNode.text.k == this.text.k
        val textChanged = !(textEq && linksEq)

        if (textChanged) {
            textNode.text = this.text
        }
        if (!textEq) {
            textNode.semanticsText = null
        }

        // This check reads the node's old style before the assignment. The new style is stored
        // even when c finds no layout difference.
        if (!textNode.style.c(this.style)) changedLayout = true
        textNode.style = this.style

        if (textNode.placeholders != this.placeholders) {
            textNode.placeholders = this.placeholders
            changedLayout = true
        }
        if (textNode.minLines != this.minLines) {
            textNode.minLines = this.minLines
            changedLayout = true
        }
        if (textNode.maxLines != this.maxLines) {
            textNode.maxLines = this.maxLines
            changedLayout = true
        }
        if (textNode.softWrap != this.softWrap) {
            textNode.softWrap = this.softWrap
            changedLayout = true
        }
        if (textNode.fontResolver != this.fontResolver) {
            textNode.fontResolver = this.fontResolver
            changedLayout = true
        }
        if (textNode.overflow != this.overflow) {
            textNode.overflow = this.overflow
            changedLayout = true
        }
        // Callbacks are compared by identity, so a freshly created lambda counts as a change even
        // if it behaves the same.
        if (textNode.onTextLayout !== this.onTextLayout) {
            textNode.onTextLayout = this.onTextLayout
            changedSizeOrSemantics = true
        }
        if (textNode.onPlaceholderLayout !== this.onPlaceholderLayout) {
            textNode.onPlaceholderLayout = this.onPlaceholderLayout
            changedSizeOrSemantics = true
        }
        if (textNode.onSelectionChange !== this.onSelectionChange) {
            textNode.onSelectionChange = this.onSelectionChange
            changedSizeOrSemantics = true
        }

        // The delegate receives the node's fields after all the assignments above, once per update
        // and only when something differed. For example, changing only maxLines from 1 to 2 sets
        // changedLayout and reaches this call.
        if (textChanged || changedLayout || changedSizeOrSemantics) {
            textNode.delegate().update(
                textNode.text, textNode.style, textNode.fontResolver, textNode.overflow, textNode.softWrap,
                textNode.maxLines, textNode.minLines, textNode.placeholders,
            )
        }

        // Invalidation runs only for attached nodes. In the maxLines example, measurement and
        // drawing are invalidated but semantics are not, unless changedText is set and a
        // semanticsLayoutResult exists.
        if (textNode.isAttached) {
            if (textChanged || (changedText && textNode.semanticsLayoutResult != null)) {
                CheckUtils.invalidateSemantics(textNode)
            }
            if (textChanged || changedLayout || changedSizeOrSemantics) {
                NodeUtils.invalidateMeasurement(textNode)
                DrawUtils.invalidateDraw(textNode)
            }
            // A changedText result on its own triggers a redraw without remeasuring.
            if (changedText) {
                DrawUtils.invalidateDraw(textNode)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyledTextElement) return false
        if (text != other.text) return false
        if (style != other.style) return false
        if (placeholders != other.placeholders) return false
        if (fontResolver != other.fontResolver) return false
        // Callbacks compare by reference here too, as in update.
        if (onTextLayout !== other.onTextLayout) return false
        if (onSelectionChange !== other.onSelectionChange) return false
        if (overflow != other.overflow) return false
        if (softWrap != other.softWrap) return false
        if (maxLines != other.maxLines) return false
        if (minLines != other.minLines) return false
        if (onPlaceholderLayout !== other.onPlaceholderLayout) return false
        return true
    }

    /**
     * Nullable fields contribute 0 when null, and the Int fields are added as their raw values.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + fontResolver.hashCode()
        result = 31 * result + (onTextLayout?.hashCode() ?: 0)
        result = 31 * result + overflow
        result = 31 * result + softWrap.hashCode()
        result = 31 * result + maxLines
        result = 31 * result + minLines
        result = 31 * result + (placeholders?.hashCode() ?: 0)
        result = 31 * result + (onPlaceholderLayout?.hashCode() ?: 0)
        result = 31 * 31 * 31 * result + (onSelectionChange?.hashCode() ?: 0)
        return result
    }
}
