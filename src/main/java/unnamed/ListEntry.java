/*
 * Abstract record in a singly linked chain, keyed by a long, with copy hooks for subclasses.
 */
package unnamed;

public abstract class ListEntry {
    public long key;
    public ListEntry next;

    public ListEntry(long key) {
        this.key = key;
    }

    public abstract void copyFrom(ListEntry other);

    public abstract ListEntry createCopy(long id);
}
