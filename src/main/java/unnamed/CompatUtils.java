/*
 * Static wrappers around two platform calls: marking an accessibility node as a text-entry key,
 * and enabling TLS session tickets on an SSL socket.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.view.accessibility.AccessibilityNodeInfo;

import javax.net.ssl.SSLSocket;

public abstract class CompatUtils {
    public static void markAsTextEntry(AccessibilityNodeInfo node) {
        node.setTextEntryKey(true);
    }

    public static void enableSessionTickets(SSLSocket s) {
        SSLSockets.setUseSessionTickets(s, true);
    }
}
