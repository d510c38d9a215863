/*
 * Wraps a DataNode together with an integer kind that, as the code stands, changes nothing.
 * getNode returns the wrapped node for every kind, and clone returns copy() for every kind.
 */
package unnamed;

public final class SwitchedNodeHolder extends DataNodeHolder implements DataNodeSource {

    public final int kind;

    public SwitchedNodeHolder(DataNode node, int kind) {
        super(node);
        this.kind = kind;
    }

    // Every kind shares the same behaviour.
    @Override
    public final DataNode getNode() {
        switch (this.kind) {
            case 0:
                return this.node;
            case 1:
                return this.node;
            case 2:
                return this.node;
            default:
                return this.node;
        }
    }

    /**
     * Cloning goes through copy() in every branch, so Object.clone and its Cloneable check are
     * never reached.
     */
    @Override
    public final Object clone() {
        switch (this.kind) {
            case 0:
                return copy();
            case 1:
                return copy();
            case 2:
                return copy();
            default:
                return copy();
        }
    }
}
