/*
 * Walks a list with a cursor that sits between elements. next reads at the cursor and then
 * advances, while previous steps back and then reads, so next followed by previous returns the
 * same element. add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

/**
 * Read-only {@code ListIterator} over the elements of a list.
 */

public final class ListItr extends qq7 implements ListIterator {
    public final mr7 list;

    public final int size;

    public int cursor;


    public ListItr(mr7 list, int index) {
        super(1);
        this.list = list;
        // Size is captured once; hasNext compares against this snapshot, not against the list's
        // current size.
        this.size = list.size();
        // The index may equal size, which starts iteration at the end; for size 3 the accepted
        // range is 0 to 3.
        if (index < 0 || index > this.size) {
            Checks.fail(Messages.indexOutOfRange(index, "index", this.size));
            throw null;
        }
        this.cursor = index;
    }

    public final Object getItem(int index) {
        return list.get(index);
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            return getItem(cursor++);
        } else {
            MultiKeyHandler.throwNoSuchElementEmpty();
            return null;
        }
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return getItem(--cursor);
        } else {
            MultiKeyHandler.throwNoSuchElementEmpty();
            return null;
        }
    }

    @Override
    public final int previousIndex() {
        // This is -1 while the cursor is at the start.
        return cursor - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
