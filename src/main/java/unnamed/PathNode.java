/*
 * Path nodes that wrap a PathSegment. The parent link is either given at creation or derived
 * lazily from the segment and then cached.
 */
package unnamed;

public final class PathNode {
    public static final PathNode ROOT = new PathNode("");
    public final PathSegment segment;
    /**
     * Not serialized. It stays null until getParent fills it, unless a constructor supplied it.
     */
    public transient PathNode parent;

    public PathNode(PathSegment pathSegment) {
        this.segment = pathSegment;
    }

    public PathNode(PathSegment pathSegment, PathNode pathNode) {
        this.segment = pathSegment;
        this.parent = pathNode;
    }

    /**
     * The segment is built with a reference back to this node. A null string fails at getClass.
     */
    public PathNode(String str) {
        str.getClass();
        this.segment = new PathSegment(this, str);
    }

    /**
     * The child keeps this node as its parent, so calling getParent on the child needs no
     * recomputation.
     */
    public final PathNode resolveChild(Dispatcher dispatcher) {
        dispatcher.getClass();
        return new PathNode(this.segment.resolve(dispatcher), this);
    }

    /**
     * A root segment has no parent and falls through to Checks.fail. The trailing null is reached
     * only if that call returns.
     */
    public final PathNode getParent() {
        PathNode pathNode = this.parent;
        if (pathNode != null) {
            return pathNode;
        }
        PathSegment pathSegment = this.segment;
        if (!pathSegment.isRoot()) {
            PathNode pathNode2 = new PathNode(pathSegment.parentSegment());
            this.parent = pathNode2;
            return pathNode2;
        }
        Checks.fail("root");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PathNode)) {
            return false;
        }
        PathNode pathNode = (PathNode) obj;
        if (!Intrinsics.areEqual(this.segment, pathNode.segment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.segment.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.segment.toString();
    }
}
