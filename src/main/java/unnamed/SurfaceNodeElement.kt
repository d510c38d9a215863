/*
 * Describes a SurfaceNode's inputs so that a node can be built once and then refreshed in place.
 * create copies every field into a new node, update pushes values into an existing one, and equals
 * and hashCode decide whether two descriptions match.
 */
package unnamed

internal class SurfaceNodeElement(
    val checked: Boolean,
    val interactionSource: EventFlowHolder?,
    val enabled: Boolean,
    val colors: SurfaceColors,
    val shape: Function1<*, *>
) : AbstractNodeElement<SurfaceNode>() {

    override fun create(): SurfaceNode {
        return SurfaceNode(
            checked = checked,
            interactionSource = interactionSource,
            enabled = enabled,
            colors = colors,
            shape = shape
        )
    }

    override fun update(node: SurfaceNode) {
        // Only a change of checked calls CheckUtils.invalidate; shape is reassigned every time.
        if (node.checked != checked) {
            node.checked = checked
            CheckUtils.invalidate(node)
        }
        node.shape = shape
        // Read stateHolder after a potential invalidate() call
        val stateHolder = node.stateHolder
        node.updateState(
            interactionSource = interactionSource,
            flow = null,
            manageLifeCycle = false,
            enabled = enabled,
            lifecycleScope = null,
            colors = colors,
            existingSi = stateHolder
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurfaceNodeElement) return false

        if (checked != other.checked) return false
        if (interactionSource != other.interactionSource) return false
        if (enabled != other.enabled) return false
        if (colors != other.colors) return false
        // shape is compared by identity, so two distinct function instances make the elements
        // unequal.
        if (shape !== other.shape) return false

        return true
    }

    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        // The running hash is multiplied by 961, which is 31 squared, before the constant false
        // and then enabled are mixed in.
        result = HashMixer.combine(HashMixer.combine(result * 961, false, 31), enabled, 31)
        result = ValueHasher.combine(colors.value, result, 31)
        return shape.hashCode() + result
    }
}
