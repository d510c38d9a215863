/*
 * Layout modifier that sizes its child to a fixed width taken from the child's own min or max
 * intrinsic width, chosen by intrinsicSize. Height is left unbounded.
 */
package unnamed;

public final class IntrinsicWidthModifier extends SizeModifierBase {
    public boolean fixedSize;
    public IntrinsicMode intrinsicSize;

    public IntrinsicWidthModifier(int i) {
        super(i);
    }

    @Override
    public final long measure(MeasurableNode measurable, long j) {
        int i;
        // The child is asked for its intrinsic width at the incoming maximum height, so height
        // constraints affect the width chosen.
        if (this.intrinsicSize == IntrinsicMode.Min) {
            i = measurable.minIntrinsicWidth(ConstraintValues.maxHeight(j));
        } else {
            i = measurable.maxIntrinsicWidth(ConstraintValues.maxHeight(j));
        }
        // A negative intrinsic width is clamped to 0. Both width arguments then carry the same
        // value, e.g. an intrinsic width of 120 gives a width range of 120 to 120 and a height
        // range of 0 to Integer.MAX_VALUE.
        int i2 = 0;
        if (i >= 0) {
            i2 = i;
        } else {
            i = 0;
        }
        if (i2 < 0) {
            Checks.illegalArgument("width must be >= 0");
        }
        return ConstraintsFactory.create(i2, i, 0, Integer.MAX_VALUE);
    }

    @Override
    public final boolean getFixedSize() {
        return this.fixedSize;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope measureScope, MeasurableNode measurable, int i) {
        // Both intrinsic queries answer with the chosen mode, so min and max intrinsic width of
        // this node are always equal.
        if (this.intrinsicSize == IntrinsicMode.Min) {
            return measurable.minIntrinsicWidth(i);
        }
        return measurable.maxIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope measureScope, MeasurableNode measurable, int i) {
        if (this.intrinsicSize == IntrinsicMode.Min) {
            return measurable.minIntrinsicWidth(i);
        }
        return measurable.maxIntrinsicWidth(i);
    }
}
