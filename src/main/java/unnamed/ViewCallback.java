/*
 * Holds two callbacks on an of owner, chosen by mode. Mode 0 forwards an accessibility event to
 * the parent of owner.n through requestSendAccessibilityEvent and returns the parent's answer. Any
 * other mode checks that layer.l still contains the layer; if so, it passes the layer, owner.W and
 * a new ue to the snapshot observer's a.d, then returns Unit.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class ViewCallback implements Function1 {
    public final of owner;

    public final int mode;

    public ViewCallback(of owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.mode;
        of owner = this.owner;
        switch (kind) {
            case 0:
                AccessibilityEvent accessibilityEvent = (AccessibilityEvent) obj;
                View view = owner.n;
                return Boolean.valueOf(view.getParent().requestSendAccessibilityEvent(view, accessibilityEvent));
            default:
                ay5 layer = (ay5) obj;
                if (layer.l.contains(layer)) {
                    kw4 snapshot = owner.n.getSnapshotObserver();
                    ViewCallback viewCallback = owner.W;
                    ue dispatchingFunction = new ue(1, layer, owner);
                    snapshot.a.d(layer, viewCallback, dispatchingFunction);
                }
                return Unit.INSTANCE;
        }
    }
}
