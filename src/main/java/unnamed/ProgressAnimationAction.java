/*
 * Manages a qd1 owner's optional xi node from a wr5 configuration that pn7.H finds for the owner.
 * Mode 0 adds or removes that node. Mode 1, used inside the node, supplies the configuration's vr5
 * value or mk7.S as a fallback.
 */
package unnamed;

public final class ProgressAnimationAction implements se2 {
    public final int mode;

    public final qd1 owner;

    public ProgressAnimationAction(final qd1 owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final qd1 owner = this.owner;
        switch (mode) {
            default: {
                // A missing configuration, or one whose b is null, falls back to mk7.S, so this
                // branch never returns null.
                final wr5 configuration = (wr5)pn7.H(owner, bs5.a);
                vr5 b;
                if (configuration != null && (b = configuration.b) != null) {
                    return b;
                }
                b = mk7.S;
                return b;
            }
            case 0: {
                final wr5 configuration = (wr5)pn7.H(owner, bs5.a);
                final xi existing = owner.E;
                // With no configuration, any existing node is detached through R0 and E is
                // cleared. With a configuration and an existing node, nothing changes.
                if (configuration == null) {
                    if (existing != null) {
                        owner.R0(existing);
                    }
                    owner.E = null;
                }
                else if (existing == null) {
                    // The new node gets the owner's B, C and D values, a pd1 callback and a mode-1
                    // action. It is attached through Q0 before being stored in E.
                    final pd1 callback = new pd1(0, owner);
                    final ProgressAnimationAction action = new ProgressAnimationAction(owner, 1);
                    final d33 source = owner.B;
                    final boolean bounded = owner.C;
                    final float radius = owner.D;
                    final c27 spec = as5.a;
                    final xi node = new xi(source, bounded, radius, callback, action);
                    owner.Q0(node);
                    owner.E = node;
                }
                return h77.a;
            }
        }
    }
}
