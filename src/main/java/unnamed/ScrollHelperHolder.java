/*
 * Chooses a scroll listener by platform level: API 35 and above get a ScrollFeedbackAdapter bound
 * to the scroll view, and lower levels get a TokenCache.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollHelperHolder {
    public final ScrollListener impl;

    public ScrollHelperHolder(NestedScrollView nestedScrollView) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.impl = new ScrollFeedbackAdapter(nestedScrollView);
        } else {
            this.impl = new TokenCache(11);
        }
    }
}
