/*
 * Passes a possibly null EventFlowHolder to a FlowCollectorTask node: create builds the task with
 * the holder and the fixed arguments 1 and null, and update hands a new holder to the existing
 * task.
 */
package unnamed

internal class ModifierHolderElement(
    val value: EventFlowHolder?,
) : NodeElement<FlowCollectorTask>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierHolderElement) return false
        val otherValue = other.value
        if (this.value != otherValue) return false
        return true
    }

    override fun create(): FlowCollectorTask {
        return FlowCollectorTask(value, 1, null)
    }

    override fun update(node: ModifierNode) {
        (node as FlowCollectorTask).updateHolder(value)
    }

    /**
     * A null holder hashes to 0, so two null-holder elements, which equals treats as equal, hash
     * alike.
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0
}
