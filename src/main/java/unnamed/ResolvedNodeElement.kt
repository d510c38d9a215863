/*
 * Modifier element that resolves a dependency from resolver by key and keeps it attached to a
 * DependencyNode. create resolves and attaches once. update resolves again, detaches the node's
 * previous dependency and attaches the new one, so a node holds one attached dependency at a time.
 */
package unnamed

internal class ResolvedNodeElement(
    val key: OutlineProvider,
    val resolver: DependencyResolver
) : NodeElement() {
    /**
     * Elements are equal when both key and resolver are equal, which matches hashCode (resolver
     * hash plus 31 times key hash).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ResolvedNodeElement) {
            return false
        } else {
            val element = other
            val otherKey = element.key
            if (key != otherKey) {
                return false
            } else {
                if (resolver != element.resolver) {
                    return false
                } else {
                    return true
                }
            }
        }
    }

    public override fun create(): ModifierNode {
        val dependency = resolver.resolve(key)
        val dependencyNode = DependencyNode()
        dependencyNode.dependency = dependency
        dependencyNode.attach(dependency)
        return dependencyNode
    }

    public override fun update(node: ModifierNode) {
        val dependencyNode = node as DependencyNode
        val dependency = resolver.resolve(key)
        val oldDependency = dependencyNode.dependency
        // Detaching comes first, so the old dependency is released before the switch even when
        // resolve returns the same one.
        dependencyNode.detach(oldDependency)
        dependencyNode.dependency = dependency
        dependencyNode.attach(dependency)
    }

    public override fun hashCode(): Int {
        val i = key.hashCode()
        return resolver.hashCode() + i * 31
    }
}
