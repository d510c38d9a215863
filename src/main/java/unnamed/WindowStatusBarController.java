/*
 * Switches light status bar and light navigation bar appearance on a Window by editing its window
 * flags and its decor view's system UI visibility bits.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class WindowStatusBarController extends UrlBuilder {
    public final Window window;

    public WindowStatusBarController(Window window) {
        this.window = window;
    }

    @Override
    public final void setTransparentStatusBar(boolean transparentStatusBar) {
        Window window = this.window;

        if (transparentStatusBar) {
            // Translucent navigation is cleared and system bar background drawing added before the
            // light bit is set, so the window paints the bar's background itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View insetsController = window.getDecorView();
            // The OR keeps every other visibility bit the decor view already had and only adds the
            // light navigation bit.
            insetsController.setSystemUiVisibility(insetsController.getSystemUiVisibility() |
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            View insetsController = window.getDecorView();
            // Disabling only masks the light bit off with AND NOT; the window flags changed when
            // enabling stay as they are.
            insetsController.setSystemUiVisibility(insetsController.getSystemUiVisibility() &
                ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    @Override
    public final void setLightStatusBar(boolean isLightStatusBar) {
        Window window = this.window;

        if (isLightStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View insetsController = window.getDecorView();
            insetsController.setSystemUiVisibility(insetsController.getSystemUiVisibility() |
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            View insetsController = window.getDecorView();
            // Masking with the inverted light status bit leaves all other visibility bits
            // unchanged, including the light navigation bit.
            insetsController.setSystemUiVisibility(insetsController.getSystemUiVisibility() &
                ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
