/*
 * Modifier element that creates a ComposeLambda node holding provider and, on update, puts in a
 * changed provider and calls onProviderChanged. Equality and hashing both use provider alone, so
 * two elements with equal providers count as the same.
 */
package unnamed

internal class ValueElement2(val provider: IntrinsicSizeProvider) : NodeElement() {
    override fun create(): ModifierNode {
        val g = ComposeLambda()
        g.provider = provider
        return g
    }

    override fun update(rd: ModifierNode) {
        val g = rd as ComposeLambda
        val gh = g.provider
        val provider = this.provider

        // Compared with equals, so an equal but distinct provider leaves the node and its callback
        // untouched.
        if (provider != gh) {
            g.provider = provider

            g.onProviderChanged()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this===other)
        {
            return true
        }
        if (other !is ValueElement2)
        {
            return false
        }
        return other.provider == provider
    }

    override fun hashCode(): Int {
        return provider.hashCode()
    }
}
