/*
 * Map entry that is a node in two structures at once: a binary tree that tracks height (parent,
 * left, right, height) and a circular doubly linked list (prev, next). The header node links only
 * to itself, and each real node splices itself into that ring when it is built. Equality and
 * hashing follow the Map.Entry contract on key and value.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntryNode implements Map.Entry {
    public final Object key;
    public final boolean allowNullValues;
    public LinkedEntryNode left;
    public LinkedEntryNode next;
    public LinkedEntryNode parent;
    public LinkedEntryNode prev;
    public LinkedEntryNode right;
    public Object value;
    public int height;

    /**
     * Header constructor: the key is null and prev and next point to the node itself, forming an
     * empty ring.
     */
    public LinkedEntryNode(boolean z) {
        this.key = null;
        this.allowNullValues = z;
        this.prev = this;
        this.next = this;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object obj2 = this.key;
            if (obj2 == null ? entry.getKey() == null : obj2.equals(entry.getKey())) {
                Object obj3 = this.value;
                if (obj3 == null ? entry.getValue() == null : obj3.equals(entry.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    /**
     * Key hash XOR value hash, with 0 for null, so an entry whose key and value are both null
     * hashes to 0.
     */
    public final int hashCode() {
        int i;
        int i2;
        Object obj = this.key;
        if (obj == null) {
            i = 0;
        } else {
            i = obj.hashCode();
        }
        Object obj2 = this.value;
        if (obj2 == null) {
            i2 = 0;
        } else {
            i2 = obj2.hashCode();
        }
        return i ^ i2;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // Null is accepted only when allowNullValues is set. Otherwise Assertions.fail runs and
        // the stored value is not changed.
        if (obj == null && !this.allowNullValues) {
            Assertions.fail("value == null");
            return null;
        }
        Object obj3 = this.value;
        this.value = obj;
        return obj3;
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }

    /**
     * Inserts the new node between linkedEntryNode3, which comes before it, and linkedEntryNode2,
     * which comes after it; both neighbours must be non-null. Height starts at 1, as for a leaf.
     */
    public LinkedEntryNode(boolean z, LinkedEntryNode linkedEntryNode, Object obj, LinkedEntryNode linkedEntryNode2, LinkedEntryNode linkedEntryNode3) {
        this.parent = linkedEntryNode;
        this.key = obj;
        this.allowNullValues = z;
        this.height = 1;
        this.next = linkedEntryNode2;
        this.prev = linkedEntryNode3;
        linkedEntryNode3.next = this;
        linkedEntryNode2.prev = this;
    }
}
