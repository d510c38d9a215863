/*
 * Holds a text field's semantics inputs and keeps a u21 node in step with them. g() builds a fresh
 * node from the nine constructor properties, and h() copies the same properties onto an existing
 * node. Both methods store s21 wrapping the node in manager.f: g() passes 4 and always does this,
 * while h() passes 0 and does it only when the manager instance changed. equals and hashCode cover
 * every property.
 */
package unnamed

internal class CoreTextFieldSemanticsModifier(
    val transformedText: yz6,
    val value: ir6,
    val state: nt3,
    val readOnly: Boolean,
    val enabled: Boolean,
    val offsetMapping: vr4,
    val manager: xq6,
    val imeOptions: wv2,
    val focusRequester: x92
) : xd4() {

    /**
     * Creates the node with all nine properties set, then stores s21(node, 4) in manager.f before
     * returning the node.
     */
    override fun g(): rd4 {
        val coreTextFieldSemanticsModifierNode = u21()
        coreTextFieldSemanticsModifierNode.A = transformedText
        coreTextFieldSemanticsModifierNode.B = value
        coreTextFieldSemanticsModifierNode.C = state
        coreTextFieldSemanticsModifierNode.D = readOnly
        coreTextFieldSemanticsModifierNode.E = enabled
        coreTextFieldSemanticsModifierNode.F = offsetMapping
        coreTextFieldSemanticsModifierNode.G = manager
        coreTextFieldSemanticsModifierNode.H = imeOptions
        coreTextFieldSemanticsModifierNode.I = focusRequester
        manager.f = s21(coreTextFieldSemanticsModifierNode, 4)
        return coreTextFieldSemanticsModifierNode
    }

    override fun h(rd: rd4) {
        val coreTextFieldSemanticsModifierNode = rd as u21
        // The old enabled, readOnly, imeOptions and manager values must be read before the
        // assignments below overwrite them, because the checks at the end compare old against new.
        val previousSemantics: Boolean = coreTextFieldSemanticsModifierNode.E

        val previousSelectable = previousSemantics && !coreTextFieldSemanticsModifierNode.D
        val previousImeOptions = coreTextFieldSemanticsModifierNode.H
        val previousManager = coreTextFieldSemanticsModifierNode.G
        val readOnly = this.readOnly
        val enabled = this.enabled
        // selectable is true only when enabled and not readOnly; for example enabled=true with
        // readOnly=true gives false.
        val selectable = enabled && !readOnly
        coreTextFieldSemanticsModifierNode.A = transformedText
        coreTextFieldSemanticsModifierNode.B = value
        coreTextFieldSemanticsModifierNode.C = state
        coreTextFieldSemanticsModifierNode.D = readOnly
        coreTextFieldSemanticsModifierNode.E = enabled
        coreTextFieldSemanticsModifierNode.F = offsetMapping
        coreTextFieldSemanticsModifierNode.G = manager
        coreTextFieldSemanticsModifierNode.H = imeOptions
        coreTextFieldSemanticsModifierNode.I = focusRequester
        // c74.u runs when enabled, selectable or imeOptions changed, or when ls6.d(value.b) is
        // false. Example: enabled stays true but readOnly flips from false to true, so selectable
        // goes from true to false and the call runs.
        if (enabled != previousSemantics || selectable != previousSelectable || imeOptions != previousImeOptions ||
            !ls6.d(value.b)
        ) {
            c74.u(coreTextFieldSemanticsModifierNode)
        }
        // This is an identity check, so a different but equal manager still gets manager.f set to
        // s21(node, 0), while the same instance is left as it is.
        if (manager !== previousManager) {
            manager.f = s21(coreTextFieldSemanticsModifierNode, 0)
        }
    }


    /**
     * state and manager are compared by reference, and the other seven properties with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoreTextFieldSemanticsModifier) return false

        if (transformedText != other.transformedText) return false
        if (value != other.value) return false
        if (state !== other.state) return false
        if (readOnly != other.readOnly) return false
        if (enabled != other.enabled) return false
        if (offsetMapping != other.offsetMapping) return false
        if (manager !== other.manager) return false
        if (imeOptions != other.imeOptions) return false
        if (focusRequester != other.focusRequester) return false

        return true
    }

    /**
     * Combines the properties in declaration order by multiplying by 31 at each step, with a
     * constant false inserted between enabled and offsetMapping.
     */
    override fun hashCode(): Int {
        var result = transformedText.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + readOnly.hashCode()
        result = 31 * result + enabled.hashCode()
        // isPassword is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + offsetMapping.hashCode()
        result = 31 * result + manager.hashCode()
        result = 31 * result + imeOptions.hashCode()
        result = 31 * result + focusRequester.hashCode()
        return result
    }

    override fun toString(): String =
        "CoreTextFieldSemanticsModifier(" +
                "transformedText=$transformedText, " +
                "value=$value, " +
                "state=$state, " +
                "readOnly=$readOnly, " +
                "enabled=$enabled, " +
                "isPassword=false, " +
                "offsetMapping=$offsetMapping, " +
                "manager=$manager, " +
                "imeOptions=$imeOptions, " +
                "focusRequester=$focusRequester" +
                ")"
}
