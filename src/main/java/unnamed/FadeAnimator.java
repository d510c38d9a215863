/*
 * Turns a timestamp into an alpha value: 0 before startTime, then a rise over duration scaled by
 * one half, then after fadeStartTime a blend over fadeDuration. A negative fadeStartTime keeps the
 * value in the rising phase.
 */
package unnamed;

public final class FadeAnimator {
    public long startTime;
    public int duration;
    public float startAlpha;
    public float endAlpha;
    public long endTime;
    public int loopCount;
    public long fadeStartTime;
    public int fadeDuration;
    public float fadeAlpha;

    public final float alphaAt(long now) {
        if (now < startTime) {
            return 0.0f;
        }
        // Before the fade starts, the value rises to at most one half
        if (fadeStartTime < 0L || now < fadeStartTime) {
            float fadeInAlpha = (float)(now - startTime) / (float)duration;
            return 0.5f * qw3.b(fadeInAlpha, 0.0f, 1.0f);
        }
        // The result is fadeAlpha times the bounded progress plus 1 - fadeAlpha; with fadeAlpha
        // 0.8 and progress 0.5, that gives 0.4 + 0.2 = 0.6.
        float fadeOutProgress = (float)(now - fadeStartTime) / (float)fadeDuration;
        float fadeOutAlpha = qw3.b(fadeOutProgress, 0.0f, 1.0f);
        return fadeAlpha * fadeOutAlpha + (1.0f - fadeAlpha);
    }
}
