/*
 * Scales font sizes by one fixed factor: multiplyByFontScale turns a base size into a scaled one
 * and divideByFontScale reverses it.
 */
package unnamed;

public final class LinearFontScaleConverter implements FontScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float f) {
        this.fontScale = f;
    }

    @Override
    public final float divideByFontScale(float f) {
        // A factor of 1.5 maps 24 back to 16. A factor of 0 gives Infinity for non-zero input and
        // NaN for 0, following float division.
        return f / LinearFontScaleConverter.this.fontScale;
    }

    @Override
    public final float multiplyByFontScale(float f) {
        return f * LinearFontScaleConverter.this.fontScale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearFontScaleConverter)) {
            return false;
        }
        // Float.compare makes NaN equal NaN and keeps 0.0 and -0.0 distinct, which matches
        // Float.hashCode below.
        return Float.compare(LinearFontScaleConverter.this.fontScale, ((LinearFontScaleConverter) obj).fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(LinearFontScaleConverter.this.fontScale);
    }

    @Override
    public final String toString() {
        return "LinearFontScaleConverter(fontScale=" + LinearFontScaleConverter.this.fontScale + ")";
    }
}
