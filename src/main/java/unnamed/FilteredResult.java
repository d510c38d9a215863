/*
 * Collects the data of the nodes gathered from a tree node that pass a predicate, keeping the
 * order collectNodes returns them in, and stores the node's root alongside the matches.
 */
package unnamed;

import java.util.List;

public final class FilteredResult {

    public final TreeRoot root;
    public final NodeList matches;

    public FilteredResult(TreeNode node, NodePredicate predicate) {
        super();
        this.root = node.root;
        List nodes = TreeNode.collectNodes(4, node);
        // Sized to the count of all collected nodes, which is an upper bound on the number of
        // matches.
        this.matches = new NodeList(nodes.size());
        int size = nodes.size();

        for (int i = 0; i < size; i++) {
            TreeNode child = (TreeNode) nodes.get(i);
            if (predicate.test(child.data)) {
                this.matches.add(child.data);
            }
        }
    }
}
