/*
 * Applies a target to every child action in array order, so one composite stands in for many.
 */
package unnamed;

public final class CompositeAction implements yp1 {
    public final yp1[] children;

    public CompositeAction(yp1[] children) {
        this.children = children;
    }

    @Override
    public final void a(or1 target) {
        for (yp1 child : this.children) {
            child.a(target);
        }
    }
}
