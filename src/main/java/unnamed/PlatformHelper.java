/*
 * Thin static wrappers over Android text-layout, window, intent and build APIs, mostly fixing
 * arguments that callers would otherwise repeat.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.net.URLEncoder;
import java.nio.charset.Charset;

public abstract class PlatformHelper {
    public static BoringLayout.Metrics getBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passes true for fallback line spacing and no metrics object to reuse. The framework
        // returns null when the text cannot use a boring layout.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static String encodeModel(Charset charset) {
        // URL-encodes the device model with the given charset so that it can be placed in a URL
        // query component.
        return URLEncoder.encode(Build.MODEL, charset);
    }

    public static String encodeManufacturer(Charset charset) {
        return URLEncoder.encode(Build.MANUFACTURER, charset);
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int outerWidth, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // Line spacing is fixed at multiplier 1.0 and extra 0. The final true turns on fallback
        // line spacing, matching getBoringMetrics.
        return new BoringLayout(charSequence, textPaint, outerWidth, alignment, 1.0f, 0.0f, metrics, includePad, truncateAt, ellipsizedWidth, true);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, mo callback) {
        // 1000000 is the value of OnBackInvokedDispatcher.PRIORITY_OVERLAY, and mo is passed as
        // the OnBackInvokedCallback.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static OnBackInvokedCallback toBackInvokedCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Object getTargetExtra(Intent intent) {
        // This typed lookup returns null when the extra is absent or is not an Intent.
        return intent.getParcelableExtra("com.zoho.mestatusiq.push.EXTRA_TARGET", Intent.class);
    }
}
