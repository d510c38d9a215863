/*
 * Provides an immutable hash set with two arrays. The elements array holds the members in order
 * and serves copying, iteration and the internal array. The separate open-addressing table serves
 * only contains. The hash code is stored in advance, and an ordered list view is built on the
 * first iteration and then reused.
 */
package unnamed;

import java.util.Iterator;

public final class HashedImmutableSet extends AbstractImmutableCollection {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * The zero-length table makes contains return false without probing.
     */
    public static final HashedImmutableSet EMPTY_SET = new HashedImmutableSet(0, 0, 0, HashedImmutableSet.EMPTY_ARRAY, HashedImmutableSet.EMPTY_ARRAY);
    public final transient Object[] elements;
    /**
     * This is returned as is by hashCode and is never recomputed from the elements.
     */
    public final transient int hash;
    // Хеш-таблица с открытой адресацией; размер — степень двойки, mask = размер - 1
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    public HashedImmutableSet(int hash, int mask, int size, Object[] elements, Object[] table) {
        super(1);
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public int copyElements(Object[] arr) {
        Object[] elements = this.elements;
        int size = this.size;
        // Only the first size slots are copied, starting at position 0 of arr, so arr must hold at
        // least size entries.
        System.arraycopy(elements, 0, arr, 0, size);
        return size;
    }

    @Override
    public boolean contains(Object o) {
        if (o != null) {
            Object[] table = this.table;
            if (table.length != 0) {
                // Перемешивание хеша перед линейным пробированием
                int index = (int) (Integer.rotateLeft((int) (o.hashCode() * -862048943L), 15) * 461845907L);
                while (true) {
                    // Masking inside the loop wraps index++ from the last slot back to 0.
                    index &= mask;
                    Object element = table[index];
                    // An empty slot ends the probe chain. The loop stops only on a match or a
                    // null, so it relies on the table keeping at least one null slot.
                    if (element == null) {
                        return false;
                    }
                    if (element.equals(o)) {
                        return true;
                    }
                    index++;
                }
            }
        }
        return false;
    }

    @Override
    public int elementCount() {
        return this.size;
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public Iterator iterator() {
        // Список-представление создается лениво и кешируется
        ImmutableList list = this.asList;
        if (list == null) {
            int size = this.size;
            if (size == 0) {
                // An empty set shares the common empty list instead of building a new one.
                list = RegularImmutableList.EMPTY;
            } else {
                list = new RegularImmutableList(size, elements);
            }
            // The view is stored in the inherited asList field, so later iterations reuse it.
            this.asList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public int offset() {
        return 0;
    }

    @Override
    public Object[] internalArray() {
        return this.elements;
    }

    @Override
    public int size() {
        return this.size;
    }
}
