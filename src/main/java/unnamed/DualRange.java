/*
 * Holds an immutable pair of ranges over a CharSource: (rangeStart, rangeEnd) and (otherStart,
 * otherEnd). The Unspecified instance sets all four positions to -1 over the empty source. The
 * public constructor rejects negative positions, so -1 only ever appears in Unspecified. equals
 * and hashCode look at the four positions only, and toString prints "first=second".
 */
package unnamed;

public final class DualRange {
    public static final DualRange Unspecified;
    public final int otherEnd;
    public final int otherStart;
    public final int rangeEnd;
    public final int rangeStart;
    public final CharSource source;

    static {
        DualRange dualRange = new DualRange();
        Unspecified = dualRange;
    }

    public DualRange() {
        CharSource emptySource = AttributeRange.EMPTY_SOURCE;
        this.source = emptySource;
        this.rangeStart = -1;
        this.rangeEnd = -1;
        this.otherStart = -1;
        this.otherEnd = -1;
    }

    public DualRange(CharSource source, int rangeStart, int rangeEnd, int otherStart, int otherEnd) {
        this.source = source;
        // All four positions must be zero or more; for example, (source, 0, 3, -1, 2) is rejected.
        if (rangeStart >= 0 && rangeEnd >= 0 && otherStart >= 0 && otherEnd >= 0) {
            this.rangeStart = rangeStart;
            this.rangeEnd = rangeEnd;
            this.otherStart = otherStart;
            this.otherEnd = otherEnd;
        } else {
            Checks.illegalArgument("Attribute range positions must be non-negative");
            // Reached only if illegalArgument returns; throw null then raises a
            // NullPointerException.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly. The source is not compared, so equal positions over
        // different sources count as equal.
        if (obj != null && DualRange.class == obj.getClass()) {
            DualRange dualRange = (DualRange) obj;
            if (this.rangeStart != dualRange.rangeStart) {
                return false;
            }
            if (this.rangeEnd != dualRange.rangeEnd) {
                return false;
            }
            if (this.otherStart != dualRange.otherStart) {
                return false;
            }
            return this.otherEnd == dualRange.otherEnd;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Example: positions (1, 2, 3, 4) give ((1*31+2)*31+3)*31+4 = 31810.
        return ((((this.rangeStart * 31) + this.rangeEnd) * 31) + this.otherStart) * 31 + this.otherEnd;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.obtain();
        CharSource source = this.source;
        // Checking rangeStart alone is enough, because constructors set either all four positions
        // to -1 or all four to non-negative values.
        int i = this.rangeStart;
        return StringBuilders.release(sb.append(i != -1 ? new AttributeRange(source, i, this.rangeEnd) : AttributeRange.UNSPECIFIED).append('=')
                .append(i != -1 ? new AttributeRange(source, this.otherStart, this.otherEnd) : AttributeRange.UNSPECIFIED));
    }
}
