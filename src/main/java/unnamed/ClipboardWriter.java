/*
 * Puts an event's clip data on the system clipboard, or empties the clipboard when the event is
 * null.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;

public final class ClipboardWriter implements EventSink {
    public final AndroidClipboard clipboardHost;

    public ClipboardWriter(AndroidClipboard clipboardHost) {
        this.clipboardHost = clipboardHost;
    }

    public final void setClip(EventData eventData) {
        AndroidClipboard clipboardHost = this.clipboardHost;
        if (eventData == null) {
            // clearPrimaryClip exists from API 28 onward; older versions overwrite the clipboard
            // with an empty plain-text clip instead.
            if (Build.VERSION.SDK_INT >= 28) {
                clipboardHost.getClipboardManager().clearPrimaryClip();
                return;
            } else {
                clipboardHost.getClipboardManager().setPrimaryClip(ClipData.newPlainText("", ""));
                return;
            }
        }
        clipboardHost.getClipboardManager().setPrimaryClip(eventData.clipData);
    }
}
