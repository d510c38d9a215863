/*
 * Forwards each visibility change to the controller's Handler as a message with what 1 and the
 * boxed flag as obj, so it is handled on that Handler's thread rather than the caller's.
 */
package unnamed;

import android.os.Handler;

public final class VisibilityListener implements VisibilityCallback {
    public final VisibilityController owner;

    public VisibilityListener(VisibilityController controller) {
        this.owner = controller;
    }

    @Override // unnamed.VisibilityCallback
    public final void postVisibility(boolean visible) {
        Boolean bool = Boolean.valueOf(visible);
        VisibilityController controller = this.owner;
        Handler handler = controller.handler;
        handler.sendMessage(handler.obtainMessage(1, bool));
    }
}
