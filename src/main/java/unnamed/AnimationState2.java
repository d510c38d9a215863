/*
 * Holds the state of one animation: a raw progress that callers set, plus a fixed type, optional
 * interpolator and duration. getInterpolatedProgress eases the raw progress when an interpolator
 * is present, and the factor is always 1.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class AnimationState2 {
    public float progress;
    public final int type;
    public final Interpolator interpolator;
    public final long duration;

    public AnimationState2(int type, Interpolator interpolator, long duration) {
        this.type = type;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public float getFactor() {
        return 1.0F;
    }

    public long getDuration() {
        return duration;
    }

    public float getInterpolatedProgress() {
        float progress = this.progress;
        TimeInterpolator interpolator = this.interpolator;
        if (interpolator != null) {
            return interpolator.getInterpolation(progress);
        }
        // Without an interpolator the raw progress is returned as is, for example 0.4 stays 0.4.
        return progress;
    }

    public int getType() {
        return type;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
