/*
 * Array-backed list indexed by position that grows on demand; count tracks filled slots, not the
 * highest index used.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class ElementList extends IndexedCollection {
    public Object[] elements;
    public int count;

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final void set(int index, ListItem obj) {
        Object[] objArr = this.elements;
        if (objArr.length <= index) {
            int length = objArr.length;
            // grow by doubling until the index fits
            do {
                length *= 2;
            } while (length <= index);
            objArr = Arrays.copyOf(this.elements, length);
            this.elements = objArr;
        }
        // Only a write into an empty slot raises count, so replacing an item leaves size
        // unchanged.
        if (objArr[index] == null) {
            this.count++;
        }
        objArr[index] = obj;
    }

    @Override
    public final Object get(int index) {
        return ArrayUtils.getOrNull(index, this.elements);
    }

    @Override
    public final Iterator iterator() {
        return new ArrayIterator(this);
    }
}
