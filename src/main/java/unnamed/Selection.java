/*
 * Immutable pair of selection anchors plus a handlesCrossed flag, with value equality over all
 * three fields.
 */
package unnamed;

public final class Selection {
    public final SelectionAnchor end;
    public final boolean handlesCrossed;
    public final SelectionAnchor start;

    public Selection(SelectionAnchor start, SelectionAnchor end, boolean z) {

        this.start = start;
        this.end = end;
        this.handlesCrossed = z;
    }

    /**
     * Bit 1 of i keeps the old start and bit 2 keeps the old end in place of the given arguments,
     * while handlesCrossed always comes from the argument. For example, i = 1 with a new end gives
     * the old start, the new end and the passed flag.
     */
    public static Selection copy(Selection selection, SelectionAnchor start, SelectionAnchor end, boolean handlesCrossed, int i) {
        if ((i & 1) != 0) {
            start = selection.start;
        }
        if ((i & 2) != 0) {
            end = selection.end;
        }

        return new Selection(start, end, handlesCrossed);
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Selection)) {
            return false;
        }

        Selection otherSelection = (Selection) obj;
        if (!o43.u(this.start, otherSelection.start)) {
            return false;
        }

        if (!o43.u(this.end, otherSelection.end)) {
            return false;
        }
        return this.handlesCrossed == otherSelection.handlesCrossed;
    }

    @Override
    public final int hashCode() {
        // Combines start, end and the flag with factor 31, using the same fields that equals
        // compares.
        return Boolean.hashCode(this.handlesCrossed) + ((this.end.hashCode() + (this.start.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Selection(start=" + this.start + ", end=" + this.end + ", handlesCrossed=" + this.handlesCrossed + ')';
    }
}
