/*
 * Presents the keys of a KeyStorage as a java.util.Set, with reads going to readStorage and writes
 * to writeStorage, which the constructor sets to the same storage. Bulk changes report their
 * result by comparing storage.count before and after, so they return true when the number of keys
 * moved. retainAll walks the storage's control words directly, one byte per slot and eight slots
 * per long, and removes each occupied slot whose key the given collection lacks. Equality and hash
 * delegate to the storage.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySetView implements FlowMarker, Set, ClosableIterator {
    public final KeyStorage readStorage;
    public final KeyStorage writeStorage;

    @Override
    public final Object[] toArray() {
        return CoroutineUtils.toArray(this);
    }

    public KeySetView(KeyStorage storage) {
        this.readStorage = storage;
        writeStorage = storage;
    }

    @Override
    public final boolean add(Object element) {
        return writeStorage.add(element);
    }

    @Override
    public final boolean addAll(Collection collection) {
        KeyStorage storage = this.writeStorage;
        int count = storage.count;
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            storage.insert(iterator.next());
        }
        // Any change in count means some insert altered the storage, so the result comes from one
        // comparison instead of each insert's return value.
        return count != storage.count;
    }

    @Override
    public final void clear() {
        writeStorage.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return readStorage.contains(element);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for (Object element : collection) {
            if (!readStorage.contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            // Exact class match, so a different Set implementation holding the same keys is never
            // equal to this view.
            if (KeySetView.class == otherClass) {
                KeySetView view = (KeySetView) other;
                return readStorage.equals(view.readStorage);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return readStorage.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return readStorage.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this);
    }

    @Override
    public final boolean remove(Object element) {
        return writeStorage.remove(element);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Iterable elements = (Iterable) collection;
        KeyStorage storage = this.writeStorage;
        int count = storage.count;
        for (Object element : elements) {
            storage.discard(element);
        }
        // For example, a count of 5 before and 3 after returns true; removing only absent elements
        // leaves the count at 5 and returns false.
        return count != storage.count;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        KeyStorage storage = this.writeStorage;
        Object[] keys = storage.keys;
        int count = storage.count;
        long[] control = storage.control;
        // lastGroup is the array length minus 2, so a control array shorter than 2 skips the scan
        // and the method returns false.
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = control[group];
                // Skips groups in which no slot is occupied
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Before the last group, group minus lastGroup is negative, its complement is
                    // nonnegative and shifts to 0, giving 8 slots; at the last group ~0 is -1 and
                    // shifts to 1, giving 7.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // The slot holds a key
                        if ((0xffL & word) < 128L) {
                            // Each group covers eight key slots, so group 2, slot 3 is key index
                            // 19.
                            int index = (group << 3) + slot;
                            if (!SortUtils.containsElement((Iterable) collection, keys[index])) {
                                // Removing a slot does not move other keys here, since the scan
                                // keeps using the word it already loaded.
                                storage.removeSlot(index);
                            }
                        }
                        // Moves the next slot's control byte into the low 8 bits for the test
                        // above.
                        word >>= 8;
                    }
                    // Only the shortened last group has fewer than 8 slots, so this ends the scan
                    // after it.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return count != storage.count;
    }

    @Override
    public final int size() {
        // The size is the storage's key count, read without walking the slots.
        return readStorage.count;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CoroutineUtils.toArray(this, array);
    }

    @Override
    public final String toString() {
        return readStorage.toString();
    }
}
