/*
 * AbstractNode that returns its stored NodeKey as a NodeProvider and implements clone() through
 * copy().
 */
package unnamed;

public final class KeyedNode extends AbstractNode implements NodeProvider {
    @Override
    public final NodeKey getNode() {
        return node;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public KeyedNode(NodeKey element) {
        super(element);
    }
}
