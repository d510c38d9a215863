/*
 * Zero-argument callback that calls target.execute() and returns h77.a. Both branches of the
 * switch do the same thing, so kind does not change the result.
 */
package unnamed;

public final class VoidLambda implements se2 {
    public final int kind;
    public final ActionTarget target;

    public VoidLambda(ActionTarget actionTarget, int i) {
        this.kind = i;
        this.target = actionTarget;
    }

    @Override
    public final Object invoke() {
        h77 unit = h77.a;
        ActionTarget target = this.target;
        switch (this.kind) {
            case 0:
                target.execute();
                return unit;
            default:
                target.execute();
                return unit;
        }
    }
}
