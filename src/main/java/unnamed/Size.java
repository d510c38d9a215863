/*
 * Pairs a width and height dimension with value-based equality, hashing and string form; ZERO uses
 * the ZeroDimension instance for both.
 */
package unnamed;

public final class Size {
    public static final Size ZERO;
    public final SizeDimension width;
    public final SizeDimension height;

    static {
        ZeroDimension zero = ZeroDimension.INSTANCE;
        ZERO = new Size(zero, zero);
    }

    public Size(SizeDimension width, SizeDimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size)) {
            return false;
        }
        Size size = (Size) obj;
        return this.width.equals(size.width) && this.height.equals(size.height);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with a 31 multiplier; equal sizes hash alike because equals
        // compares the same two fields.
        return this.height.hashCode() + (this.width.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
