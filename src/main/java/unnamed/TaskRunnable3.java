/*
 * Callback whose kind selects the work: kinds 0, 1 and 2 each set done on a CompletionFlag target,
 * and any other kind syncs an AnimatedDrawableState's fullyShown flag with its animation. The
 * target must be of the type its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

public final class TaskRunnable3 implements UpdateCallback {
    public final int kind;
    public final Object target;

    public TaskRunnable3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        boolean z = true;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((CompletionFlag) obj).done = true;
                return;
            case 1:
                ((CompletionFlag) obj).done = true;
                return;
            case 2:
                ((CompletionFlag) obj).done = true;
                return;
            default:
                AnimatedDrawableState drawableState = (AnimatedDrawableState) obj;
                // fullyShown counts only an exact fraction of 1.0, so 0.999 leaves it false.
                if (drawableState.animation.fraction() != 1.0f) {
                    z = false;
                }
                // Redraw only when the finished state actually changes
                if (z != drawableState.fullyShown) {
                    drawableState.fullyShown = z;
                    drawableState.drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }
}
