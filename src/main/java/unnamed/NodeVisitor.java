/*
 * A one-argument callback applied to nodes in a traversal over x13 nodes. Variant 0 pushes the
 * owner's z value down into each visited node's y, and any other variant copies the visited node's
 * z into the owner's y.
 */
package unnamed;

public final class NodeVisitor implements ve2 {
    public final int variant;
    public final x13 node;

    public NodeVisitor(x13 x13Node, int n) {
        variant = n;
        node = x13Node;
    }

    @Override
    public final Object invoke(Object object) {
        int n = variant;
        x13 owner = node;
        h17 visited = (h17)object;
        switch (n) {
            case 0: {
                visited.getClass();
                x13 child = (x13)visited;
                gh7 value = owner.z;
                // The value is written, and R0 called, only when it differs, so unchanged nodes
                // are left alone; the visited node's subtree is then skipped.
                if (!o43.u(child.y, value)) {
                    child.y = value;
                    child.R0();
                }
                return g17.SkipSubtreeAndContinueTraversal;
            }
            default: {
                visited.getClass();
                x13 child = (x13)visited;
                // This variant reads from the visited node and writes to the owner, the reverse of
                // variant 0.
                owner.y = child.z;
                return Boolean.FALSE;
            }
        }
    }
}
