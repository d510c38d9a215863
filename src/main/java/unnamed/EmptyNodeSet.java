/*
 * A NodeSet with no entries: isEmpty is always true, iteration uses the shared EmptyIterator, find
 * returns null, and contains defers to FlowUtils.nodeSetContains.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyNodeSet implements NodeSet {
    @Override  // unnamed.NodeSet
    public final boolean contains(PathNode pathNode) {
        return FlowUtils.nodeSetContains(this, pathNode);
    }

    @Override  // unnamed.NodeSet
    public final EventSource find(PathNode pathNode) {
        // getClass() serves as a null check, so a null pathNode throws NullPointerException
        // instead of returning null.
        pathNode.getClass();
        return null;
    }

    @Override  // unnamed.NodeSet
    public final boolean isEmpty() {
        return true;
    }

    @Override  // java.lang.Iterable
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final String toString() {
        return "EMPTY";
    }
}
