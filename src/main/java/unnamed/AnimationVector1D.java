/*
 * Single-float animation vector. Only index 0 maps to the stored value: get returns 0 for any
 * other index and set ignores it. newVector gives a fresh zero-valued vector of the same size.
 * equals compares the floats with ==.
 */
package unnamed;

public final class AnimationVector1D extends AnimationVector {
    public float value;

    @Override // unnamed.AnimationVector
    public final int getSize() {
        // Always one component, so callers iterating 0 until getSize touch only index 0.
        return 1;
    }

    public AnimationVector1D(float f) {
        this.value = f;
    }

    @Override // unnamed.AnimationVector
    public final float get(int i) {
        if (i == 0) {
            return this.value;
        }
        return 0.0f;
    }

    @Override // unnamed.AnimationVector
    public final void set(int i, float f) {
        if (i == 0) {
            this.value = f;
        }
    }

    @Override // unnamed.AnimationVector
    public final void reset() {
        this.value = 0.0f;
    }

    @Override // unnamed.AnimationVector
    public final AnimationVector newVector() {
        return new AnimationVector1D(0.0f);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof AnimationVector1D) && ((AnimationVector1D) obj).value == this.value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }
}
