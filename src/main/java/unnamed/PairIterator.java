/*
 * Iterates a flat array of alternating keys and values, returning each adjacent key and value as a
 * Pair built with the entryFactory.
 */
package unnamed;

public final class PairIterator extends AbstractPairIterator {

    public final EntryFactory entryFactory;


    @Override
    public final Object next() {
        // Advances index by 2 on each call; slot i holds a key and slot i+1 holds its value.
        int current = super.index;
        super.index = current + 2;

        Object[] elements = this.elements;
        Object key = elements[current];
        Object value = elements[current + 1];

        EntryFactory factory = this.entryFactory;

        Pair pair = new Pair(factory, key, value);
        return pair;
    }

    public PairIterator(EntryFactory entryFactory) {
        this.entryFactory = entryFactory;
    }
}
