/*
 * Adapts Android's AccessibilityNodeProvider callbacks to a TypedHolder host. Node creation, focus
 * lookup, action handling and extra-data requests are each passed to the host, and the host's
 * NodeInfoWrapper results are unwrapped to the platform AccessibilityNodeInfo.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class AccessibilityNodeBridge extends AccessibilityNodeProvider {
    public final TypedHolder host;

    public AccessibilityNodeBridge(TypedHolder typedHolder2) {
        this.host = typedHolder2;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        this.host.onSessionEvent(i, new NodeInfoWrapper(accessibilityNodeInfo), str, bundle);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        // A null wrapper from the host becomes a null return, which tells the platform there is no
        // node for that virtual id.
        NodeInfoWrapper nodeInfo = this.host.getMenuItemView(i);
        if (nodeInfo != null) {
            return nodeInfo.info;
        }
        return null;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        // Always returns null, so text lookups through this provider never find any nodes.
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        NodeInfoWrapper f = this.host.getItemView(i);
        if (f != null) {
            return f.info;
        }
        return null;
    }

    @Override
    public final boolean performAction(int i, int i1, Bundle bundle) {
        return this.host.onPerformAction(i, i1, bundle);
    }
}
