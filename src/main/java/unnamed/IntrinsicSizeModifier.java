/*
 * Makes content as tall as its own intrinsic height. At the incoming max width, it asks the child
 * for its min or max intrinsic height, depending on intrinsicSize, and returns constraints that
 * leave width open but fix height to that value. Both intrinsic-height overrides report the same
 * chosen measure, so a parent asking for either one gets the height this modifier will impose.
 */
package unnamed;

public final class IntrinsicSizeModifier extends SizeModifierBase {
    public boolean enabled;
    public IntrinsicSize intrinsicSize;

    @Override
    public final long measureIntrinsicSize(Measurable measurable, long constraints) {
        int height;
        if (this.intrinsicSize == IntrinsicSize.Min) {
            height = measurable.minIntrinsicHeight(Constraints.getMaxWidth(constraints));
        } else {
            height = measurable.maxIntrinsicHeight(Constraints.getMaxWidth(constraints));
        }
        // A negative intrinsic height is clamped to zero; for example, -3 gives height constraints
        // of 0 to 0.
        if (height < 0) {
            height = 0;
        }
        if (height < 0) {
            ErrorHelper.throwIllegalArgument("height must be >= 0");
        }
        // Any width, height fixed to the intrinsic height.
        return ConstraintsKt.Constraints(0, Integer.MAX_VALUE, height, height);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final int maxIntrinsicHeight(MeasureScope measureScope, Measurable measurable, int i) {
        return this.intrinsicSize == IntrinsicSize.Min ? measurable.minIntrinsicHeight(i) : measurable.maxIntrinsicHeight(i);
    }

    @Override
    public final int minIntrinsicHeight(MeasureScope measureScope, Measurable measurable, int i) {
        return this.intrinsicSize == IntrinsicSize.Min ? measurable.minIntrinsicHeight(i) : measurable.maxIntrinsicHeight(i);
    }

    public IntrinsicSizeModifier(int i) {
        super(i);
    }
}
