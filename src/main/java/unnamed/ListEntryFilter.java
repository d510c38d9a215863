/*
 * Answers questions about a list of entries by testing each entry's target for equality with a
 * path node. Every method rejects a null path node first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public final class ListEntryFilter implements EntryFilter {
    public final ArrayList items;

    public ListEntryFilter(ArrayList list) {
        this.items = list;
    }

    @Override
    public final boolean isUnregistered(PathNode pathNode) {
        Objects.requireNonNull(pathNode);
        if (this.items.isEmpty()) {
            return true;
        }
        for (Object entry : this.items) {
            if (Intrinsics.areEqual(((Entry) entry).target, pathNode)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void collectMatches(PathNode pathNode, ArrayList accumulator) {
        Objects.requireNonNull(pathNode);
        for (Object entry : this.items) {
            if (Intrinsics.areEqual(((Entry) entry).target, pathNode)) {
                accumulator.add(entry);
            }
        }
    }

    @Override
    public final Collection observeMatches(PathNode pathNode, Function1 observerMapper) {
        Objects.requireNonNull(pathNode);
        ReaderSource source = new ReaderSource(1, this.items);
        Transform transform = Transform.IDENTITY;
        Mapper mapper = new Mapper(source, transform);
        EntryTargetMatcher matcher = new EntryTargetMatcher(pathNode, 1);
        return Sequences.collectAll(new FilteredSequence(mapper, true, matcher));
    }
}
