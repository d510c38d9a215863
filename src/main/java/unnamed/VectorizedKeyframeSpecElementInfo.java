/*
 * Value pair of a vector value and an easing. Equality, hashing and text are all built from both
 * parts.
 */
package unnamed;

public final class VectorizedKeyframeSpecElementInfo {
    public final VectorValue vectorValue;
    public final Easing easing;

    public VectorizedKeyframeSpecElementInfo(VectorValue vectorValue, Easing easing) {
        this.vectorValue = vectorValue;
        this.easing = easing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VectorizedKeyframeSpecElementInfo)) {
            return false;
        }
        VectorizedKeyframeSpecElementInfo vectorizedKeyframeSpecElementInfo = (VectorizedKeyframeSpecElementInfo) obj;
        return Intrinsics.areEqual(this.vectorValue, vectorizedKeyframeSpecElementInfo.vectorValue) && Intrinsics.areEqual(this.easing, vectorizedKeyframeSpecElementInfo.easing);
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(0) is 0, so the hash is (vectorValue hash * 31 + easing hash) * 31.
        // Equal pairs therefore hash equally.
        return Integer.hashCode(0) + ((this.easing.hashCode() + (this.vectorValue.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The arc mode shown here is fixed text, not a field of this object.
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vectorValue + ", easing=" + this.easing + ", arcMode=" + "ArcMode(value=0)" + ")";
    }
}
