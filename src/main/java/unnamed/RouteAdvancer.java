/*
 * Node operation that follows a keyed link: it takes the key from the first argument, looks it up
 * in the state's link table and, when a link exists, pushes the current node onto the state's
 * stack before moving to the link's target.
 */
package unnamed;

import java.util.ArrayList;

public final class RouteAdvancer extends NodeOperation {
    public static final RouteAdvancer INSTANCE = new RouteAdvancer(0, 1, 1);

    @Override
    public final void advance(NodeArgs nodeArgs, NodeContext nodeContext, NodeBuilder nodeBuilder, NodeState nodeState, NodeResult nodeResult) {
        NodeKey nodeKey = (NodeKey) nodeArgs.get(0);
        NodeTable nodeTable = nodeState.links;
        NodeLink nodeLink = nodeTable != null ? (NodeLink) nodeTable.get(nodeKey) : null;
        // A missing table or unknown key leaves the state unchanged.
        if (nodeLink != null) {
            ArrayList stack = nodeState.stack;
            // The stack is created lazily on the first push.
            if (stack == null) {
                stack = new ArrayList();
                nodeState.stack = stack;
            }
            stack.add(nodeState.current);
            nodeState.current = nodeLink.target;
        }
    }

    public RouteAdvancer(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
