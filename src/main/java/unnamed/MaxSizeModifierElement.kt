/*
 * Element that sets an IntrinsicWidthModifier to the Max intrinsic size with fixedSize true. It
 * has no fields, so every instance equals every other and hashCode returns a constant.
 */
package unnamed

private class MaxSizeModifierElement : AbstractNodeElement<IntrinsicWidthModifier>() {
    override fun create() = IntrinsicWidthModifier(
        0
    ).also {
        it.intrinsicSize = IntrinsicSizeMode.Max
        it.fixedSize = true
    }

    override fun update(node: IntrinsicWidthModifier) {
        with(node) {
            intrinsicSize = IntrinsicSizeMode.Max
            fixedSize = true
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MaxSizeModifierElement
    }

    override fun hashCode(): Int {
        val result = IntrinsicSizeMode.Max.hashCode()
        return true.hashCode() + (result * 31)
    }
}
