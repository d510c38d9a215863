/*
 * Describes an animation that repeats forever by wrapping a base spec together with a repeat mode
 * and a start offset. The constructor rejects base specs whose length works out to zero. vectorize
 * wraps the base spec's vectorized form in a VectorizedRepeatable. equals and hashCode both use
 * all three fields.
 */
package unnamed;

public final class InfiniteRepeatableSpec implements AnimationSpec {
    public final AnimationSpecBase animation;
    public final RepeatMode repeatMode;
    public final long startOffset;

    public InfiniteRepeatableSpec(AnimationSpecBase animation, RepeatMode repeatMode, long startOffset) {
        super();

        this.animation = animation;
        this.repeatMode = repeatMode;
        this.startOffset = startOffset;

        boolean isZeroDuration;
        // What counts as zero length depends on the spec type: a DurationSpec needs both duration
        // and delay at 0, a keyframes spec only duration, and a DelayedSpec the duration of its
        // config. Any other type is never rejected; for example duration 0 with delay 100 passes.
        if (animation instanceof DurationSpec) {
            DurationSpec durationSpec = (DurationSpec) animation;
            isZeroDuration = durationSpec.duration == 0 && durationSpec.delay == 0;
        } else if (animation instanceof KeyframesSpecBase) {
            KeyframesSpecBase keyframesSpec = (KeyframesSpecBase) animation;
            isZeroDuration = keyframesSpec.duration == 0;
        } else if (animation instanceof DelayedSpec) {
            DelayedSpec animationSpec = (DelayedSpec) animation;
            isZeroDuration = animationSpec.config.duration == 0;
        } else {
            isZeroDuration = false;
        }

        // A zero-length base spec makes construction fail through Checks.throwIllegalArgument.
        if (isZeroDuration) {
            Checks.throwIllegalArgument("Animation to be infinitely repeated cannot have a 0-duration");
            throw null;
        }

    }

    @Override
    public final VectorizedAnimation vectorize(AnimationVectorizer converter) {
        // Vectorizes the base spec with the same converter on every call, so each call builds a
        // new repeatable wrapper.
        return new VectorizedRepeatable(this.animation.vectorize(converter), this.repeatMode, this.startOffset);
    }

    @Override
    public final boolean equals(Object other) {
        boolean isSameData;
        if (other instanceof InfiniteRepeatableSpec) {
            InfiniteRepeatableSpec otherAnimation = (InfiniteRepeatableSpec) other;
            isSameData = otherAnimation.animation.equals(this.animation) && otherAnimation.repeatMode == this.repeatMode
                    && otherAnimation.startOffset == this.startOffset;
        } else {
            isSameData = false;
        }

        return isSameData;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with the usual 31 multiplier, matching the fields that equals
        // compares.
        return ((this.animation.hashCode() * 31 + this.repeatMode.hashCode()) * 31)
                + Long.hashCode(this.startOffset);
    }
}
