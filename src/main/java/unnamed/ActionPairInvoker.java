/*
 * Two-argument composable callback that type-checks its Integer parameter and then passes a fixed
 * value from nf3.C, the stored action and the stored callback to one of two functions. Kind 1 uses
 * nf3.C(1) with o43.o, and kind 0 uses nf3.C(49) with hm0.h; only the constructor's argument order
 * decides the kind.
 */
package unnamed;

public final class ActionPairInvoker implements gf2 {
    public final int kind;
    public final ve2 callback;
    public final se2 action;

    public ActionPairInvoker(ve2 callback, se2 action, int index) {
        this.kind = 0;
        this.callback = callback;
        this.action = action;
    }

    public ActionPairInvoker(se2 action, ve2 callback, int index) {
        this.kind = 1;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object receiver, Object param) {
        qg2 composer = (qg2) receiver;
        ((Integer) param).getClass();
        switch (this.kind) {
            case 1:
                h77 result = h77.a;
                int changed = nf3.C(1);
                o43.o(changed, this.action, this.callback, composer);
                return result;
            default:
                h77 result2 = h77.a;
                int changed2 = nf3.C(49);
                hm0.h(changed2, this.action, this.callback, composer);
                return result2;
        }
    }
}
