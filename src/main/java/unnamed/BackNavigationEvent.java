/*
 * Immutable value holding one back-gesture sample, with equality, hashing and text over all five
 * fields.
 */
package unnamed;

/**
 * Properties of a back navigation event: touch position, progress, the edge the swipe
 * started from and the frame time in milliseconds.
 */
public final class BackNavigationEvent {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    /**
     * The constructor takes its parameters in the order swipeEdge, progress, touchX, touchY,
     * frameTimeMillis, which differs from the field order, so positional callers must follow this
     * order.
     */
    public BackNavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class rather than instanceof; because the class is final, both tests
        // accept the same objects.
        if (obj == null || BackNavigationEvent.class != obj.getClass()) {
            return false;
        }
        BackNavigationEvent other = (BackNavigationEvent) obj;
        // Floats are compared with primitive inequality and no tolerance, so 0.5f and 0.50001f
        // make two events unequal.
        if (this.touchX != other.touchX || this.touchY != other.touchY || this.progress != other.progress) {
            return false;
        }
        return this.swipeEdge == other.swipeEdge && this.frameTimeMillis == other.frameTimeMillis;
    }

    @Override
    public final int hashCode() {
        int touchXHash = Float.hashCode(this.touchX);
        int touchYHash = Float.hashCode(this.touchY);
        int progressHash = Float.hashCode(this.progress);
        int swipeEdgeHash = Integer.hashCode(this.swipeEdge);
        int frameTimeHash = Long.hashCode(this.frameTimeMillis);
        // Folds the five hashes in field order with multiplier 31, i.e. touchX*31^4 + touchY*31^3
        // + progress*31^2 + swipeEdge*31 + frameTime, with int overflow wrapping silently.
        return (((touchXHash * 31 + touchYHash) * 31 + progressHash) * 31 + swipeEdgeHash) * 31 + frameTimeHash;
    }

    @Override
    public final String toString() {
        return "NavigationEvent(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ')';
    }

}
