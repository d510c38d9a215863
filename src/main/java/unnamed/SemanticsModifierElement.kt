/*
 * Describes a semantics modifier: g makes a MergingSemanticsNode from mergeDescendants and
 * properties, h copies both into an existing node, and f builds a fresh SemanticsConfig from them.
 */
package unnamed

class SemanticsModifierElement(
    val properties: Function1<SemanticsConfig, Unit>,
    val mergeDescendants: Boolean,
) : NodeElement(), SemanticsProvider {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticsModifierElement) return false
        val element = other
        // properties is compared by reference, so an element rebuilt with a new lambda instance is
        // unequal even if that lambda does the same thing.
        return mergeDescendants == element.mergeDescendants && properties === element.properties
    }

    override fun f(): SemanticsConfig {
        val config = SemanticsConfig()
        // m is set before properties runs, so properties can overwrite it.
        config.m = mergeDescendants
        properties.invoke(config)
        return config
    }

    override fun g(): ModifierNode {
        val props = properties
        val merge = mergeDescendants
        return MergingSemanticsNode(merge, false, props)
    }

    override fun h(existing: ModifierNode) {
        val node = existing as MergingSemanticsNode
        node.y = mergeDescendants
        node.A = properties
    }

    override fun hashCode(): Int {
        var hash: Int = if (mergeDescendants) 1231 else 1237
        val base = hash * 31
        hash = properties.hashCode()
        return base + hash
    }

}
