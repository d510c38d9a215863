/*
 * Window insets listener that converts platform insets to the compat form, passes them to an
 * InsetsListener and remembers the last insets it saw. Below API 30 it dispatches the raw insets
 * to the view first and calls requestApplyInsets after the listener runs.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {

    public final InsetsListener listener;
    public WindowInsetsCompat lastInsets;
    public final View view;

    public WindowInsetsApplier(View view, InsetsListener insetsListener) {
        this.view = view;
        this.listener = insetsListener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsCompat insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view);
        int i = Build.VERSION.SDK_INT;
        InsetsListener insetsListener = this.listener;
        if (i < 30) {
            ViewCompat2.dispatchInsets(windowInsets, this.view);
            // Below API 30, insets equal to the last ones skip the cache update and the
            // requestApplyInsets call and just return the listener's result.
            if (insetsCompat.equals(this.lastInsets)) {
                return insetsListener.onApplyWindowInsets(view, insetsCompat).toWindowInsets();
            }
        }
        this.lastInsets = insetsCompat;
        WindowInsetsCompat onApplyWindowInsets = insetsListener.onApplyWindowInsets(view, insetsCompat);
        if (i >= 30) {
            return onApplyWindowInsets.toWindowInsets();
        }
        WeakHashMap weakHashMap = ViewSupport.viewMap;
        // Reached only below API 30, after the listener has produced its result.
        view.requestApplyInsets();
        return onApplyWindowInsets.toWindowInsets();
    }
}
