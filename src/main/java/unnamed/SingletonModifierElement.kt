package unnamed

object SingletonModifierElement : xd4() {
    /**
     * Singleton modifiers should be equivalent on reference equality, so multiple instances of it
     * are non-equivalent when they are not the same instance
     */
    override fun g(): rd4 = SingletonModifierNode()

    override fun h(node: rd4) {
        node as SingletonModifierNode
    }

    /**
     * The identity hash matches the reference equality used in equals.
     */
    override fun hashCode(): Int = System.identityHashCode(this)

    override fun equals(other: Any?) = other === this
}
