/*
 * AbstractNode variant wrapping a NodeKey, served by getNode, with clone() delegating to copy().
 */
package unnamed;

public final class ListNode extends AbstractNode implements NodeProvider {
    @Override
    public final NodeKey getNode() {
        return node;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public ListNode(NodeKey element) {
        super(element);
    }
}
