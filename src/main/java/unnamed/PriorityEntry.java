/*
 * Pairs a FieldKind with an enabled flag and an integer priority that alone decides sort order.
 */
package unnamed;

public final class PriorityEntry implements Comparable {
    public final int priority;
    public final FieldKind item;
    public final boolean enabled;

    public PriorityEntry(int priority, FieldKind item, boolean enabled) {
        this.priority = priority;
        this.item = item;
        this.enabled = enabled;
    }

    @Override
    public final int compareTo(Object obj) {
        // Ascending by priority: priorities 3 against 5 give -2, so the entry with 3 sorts first;
        // equal priorities compare as 0.
        return this.priority - ((PriorityEntry) obj).priority;
    }
}
