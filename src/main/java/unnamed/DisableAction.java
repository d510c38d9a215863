/*
 * Turns controls off: kind 0 means target is a ControlPair whose two controls are both disabled,
 * and any other kind treats target as one ToggleControl.
 */
package unnamed;

public final class DisableAction {

    public final int kind;
    public final Object target;

    public DisableAction(ActionOwner owner, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void disable() {
        int k = kind;
        Object obj = target;
        switch (k) {
            case 0:
                ControlPair pair = (ControlPair) obj;
                pair.first.setEnabled(false);
                pair.second.setEnabled(false);
                return;
            // Every nonzero kind takes this branch, not just 1, so target must then be a
            // ToggleControl.
            default:
                ((ToggleControl) obj).setEnabled(false);
                return;
        }
    }

}
