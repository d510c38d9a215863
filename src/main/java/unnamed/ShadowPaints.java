/*
 * Holds the reusable path, paints and colors for drawing shadows. The three shadow colors share
 * one base color and differ only in alpha (68 ambient, 20 spot, 0 clear). The color arrays start
 * zero-filled, with lengths matching their stop arrays: three for the shadow stops and four for
 * the spot stops.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPaints {
    public static final int[] ShadowColors = new int[3];
    public static final float[] ShadowStops = {0.0f, 0.5f, 1.0f};
    public static final int[] SpotColorsTransparent = new int[4];
    /**
     * The first two stops are both 0.0, so the first two colors of the four-color spot array start
     * at the same position.
     */
    public static final float[] SpotStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path path = new Path();
    public final Paint transparentPaint = new Paint();
    public final Paint ambientPaint = new Paint();
    public final int ambientColor = ColorHelper.withAlpha(-16777216, 68);
    public final int spotColor = ColorHelper.withAlpha(-16777216, 20);
    public final int clearColor = ColorHelper.withAlpha(-16777216, 0);
    public final Paint blurPaint;
    public final Paint spotPaint;

    public ShadowPaints() {
        ambientPaint.setColor(ambientColor);
        transparentPaint.setColor(0);
        blurPaint = new Paint(4);
        blurPaint.setStyle(Paint.Style.FILL);
        // The copy constructor takes blurPaint's flags and fill style at this point, so later
        // changes to either paint do not affect the other.
        spotPaint = new Paint(blurPaint);
    }
}
