package unnamed;

import android.graphics.Rect;

public class GestureExclusionHelper extends GestureHandlerBase {
    // Excludes the whole width x height area from system gestures.
    @Override
    public final void onPageChanged(GestureView view, int width, int height) {
        // A single rect anchored at the origin, e.g. width 1080 and height 2400 give Rect(0, 0,
        // 1080, 2400).
        view.setSystemGestureExclusionRects(ListUtils.listOf(new Rect[]{new Rect(0, 0, width, height)}));
    }

    public GestureExclusionHelper(int mode) {
        super(mode);
    }
}
