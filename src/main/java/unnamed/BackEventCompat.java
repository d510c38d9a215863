/*
 * Immutable snapshot of one back-navigation gesture: the constructor copies the touch point,
 * progress, swipe edge and frame time out of a BackNavigationEvent, and toString prints all five
 * in the fixed order touchX, touchY, progress, swipeEdge, frameTimeMillis.
 */
package unnamed;

public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BackEventCompat(touchX=");
        stringBuilder.append(this.touchX);
        stringBuilder.append(", touchY=");
        stringBuilder.append(this.touchY);
        stringBuilder.append(", progress=");
        stringBuilder.append(this.progress);
        stringBuilder.append(", swipeEdge=");
        stringBuilder.append(this.swipeEdge);
        stringBuilder.append(", frameTimeMillis=");
        stringBuilder.append(this.frameTimeMillis);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    /**
     * All five values are primitives copied at construction, so later changes to the source event
     * do not reach this object.
     */
    public BackEventCompat(BackNavigationEvent backNavigationEvent) {
        float f = backNavigationEvent.touchX;
        float f2 = backNavigationEvent.touchY;
        float f3 = backNavigationEvent.progress;
        int n = backNavigationEvent.swipeEdge;
        long l2 = backNavigationEvent.frameTimeMillis;
        this.touchX = f;
        this.touchY = f2;
        this.progress = f3;
        this.swipeEdge = n;
        this.frameTimeMillis = l2;
    }
}
