/*
 * Padding values in dp derived from an IntrinsicSizeProvider. Each side asks the provider for a
 * pixel measurement, passing the stored Density, and converts the result with density.toDp. Top
 * and bottom use the max and min intrinsic widths that take no layout direction, while left and
 * right use the variants that also take one. Two instances are equal when both the provider and
 * the density are equal, and hashCode combines the same two fields, so it stays consistent with
 * equals.
 */
package unnamed;

public final class InsetsPaddingValues implements Content {
    public final IntrinsicSizeProvider insets;
    public final Density density;

    public InsetsPaddingValues(IntrinsicSizeProvider insets, Density density) {
        this.insets = insets;
        this.density = density;
    }

    @Override
    public final float getTop() {
        IntrinsicSizeProvider intrinsicSizeProvider = this.insets;
        Density density = this.density;
        return density.toDp(intrinsicSizeProvider.maxIntrinsicWidth(density));
    }

    @Override
    public final float getLeft(LayoutDirection layoutDirection) {
        IntrinsicSizeProvider intrinsicSizeProvider = this.insets;
        Density density = this.density;
        return density.toDp(intrinsicSizeProvider.maxIntrinsicWidthWithConstraints(density, layoutDirection));
    }

    @Override
    public final float getRight(LayoutDirection layoutDirection) {
        IntrinsicSizeProvider intrinsicSizeProvider = this.insets;
        Density density = this.density;
        return density.toDp(intrinsicSizeProvider.minIntrinsicWidthWithConstraints(density, layoutDirection));
    }

    @Override
    public final float getBottom() {
        IntrinsicSizeProvider intrinsicSizeProvider = this.insets;
        Density density = this.density;
        return density.toDp(intrinsicSizeProvider.minIntrinsicWidth(density));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsetsPaddingValues)) {
            return false;
        }
        InsetsPaddingValues insetsPaddingValues = (InsetsPaddingValues) other;
        IntrinsicSizeProvider insets = insetsPaddingValues.insets;
        return Intrinsics.areEqual(this.insets, insets) && Intrinsics.areEqual(this.density, insetsPaddingValues.density);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the insets hash plus the density hash, the same two fields equals
        // compares; both fields must be non-null here.
        int hash = this.insets.hashCode() * 31;
        return this.density.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "InsetsPaddingValues(insets=" + this.insets + ", density=" + this.density + ")";
    }
}
