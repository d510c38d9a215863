/*
 * Pairs a fixed key with an index and value that may change.
 */
package unnamed;

public final class Slot {
    public final NodeKey key;
    public int index;
    public Object value;

    public Slot(NodeKey nodeKey, int i, Object obj) {
        this.key = nodeKey;
        this.index = i;
        this.value = obj;
    }
}
