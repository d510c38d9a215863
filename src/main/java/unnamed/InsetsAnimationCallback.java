/*
 * Adapts the platform `WindowInsetsAnimation.Callback` to an `InsetsAnimationListener` that works
 * on compat types. Each platform animation is mapped to one cached `InsetsAnimation`, so the
 * listener sees the same object from `onPrepare` through `onEnd`, when the entry is dropped.
 * `onProgress` refreshes each wrapper's fraction and passes the listener a reused read-only list.
 * `onStart` converts the bounds the listener returns back to platform bounds.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final InsetsAnimationListener callback;
    public List runningAnimations;
    public ArrayList animationsBuffer;
    /**
     * Cache of one compat wrapper per platform animation, filled on first sight and emptied per
     * animation in `onEnd`.
     */
    public final HashMap animations = new HashMap();

    public InsetsAnimationCallback(InsetsAnimationListener callback) {
        // The platform callback uses the listener's dispatch mode unchanged.
        super(callback.dispatchMode);
        this.callback = callback;
    }

    public final InsetsAnimation getCompatAnimation(WindowInsetsAnimation windowInsetsAnimation) {
        HashMap hashMap = this.animations;
        InsetsAnimation compat = (InsetsAnimation) hashMap.get(windowInsetsAnimation);
        if (compat == null) {
            // The wrapper's `impl` is replaced with one that wraps the platform animation.
            InsetsAnimation created = new InsetsAnimation(0, null, 0L);
            created.impl = new InsetsAnimationImpl(windowInsetsAnimation);
            hashMap.put(windowInsetsAnimation, created);
            compat = created;
        }
        return compat;
    }

    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        this.callback.onEnd(getCompatAnimation(windowInsetsAnimation));
        // The wrapper is removed only after the listener has received it; a later lookup would
        // build a fresh wrapper.
        this.animations.remove(windowInsetsAnimation);
    }

    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        this.callback.onPrepare(getCompatAnimation(windowInsetsAnimation));
    }

    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        ArrayList buffer = this.animationsBuffer;
        // The buffer and its read-only view are created once and reused on later frames. The
        // listener's list therefore changes contents on the next call and should not be kept.
        if (buffer == null) {
            ArrayList created = new ArrayList(list.size());
            this.animationsBuffer = created;
            this.runningAnimations = Collections.unmodifiableList(created);
        } else {
            buffer.clear();
        }
        // The loop walks backwards, so platform order [A, B] becomes compat order [B', A'].
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimation animation = (WindowInsetsAnimation) list.get(size);
            InsetsAnimation compat = getCompatAnimation(animation);
            // The current fraction is copied into the cached wrapper on every frame.
            compat.impl.setFraction(animation.getFraction());
            this.animationsBuffer.add(compat);
        }
        return this.callback.onProgress(CompatInsets.toCompat(windowInsets, null), this.runningAnimations).toWindowInsets();
    }

    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        InsetsAnimation compat = getCompatAnimation(windowInsetsAnimation);
        AnimationBounds animationBounds = new AnimationBounds(bounds);
        AnimationBounds result = this.callback.onStart(compat, animationBounds);
        // Fails with `NullPointerException` if the listener returns null bounds.
        result.getClass();
        BoundsFactory.prepare();
        return BoundsFactory.createBounds(((InsetValues) result.lowerBound).toPlatformInsets(), ((InsetValues) result.upperBound).toPlatformInsets());
    }
}
