/*
 * Listener contract extending BaseListener with a single addListener method taking a LayoutNode.
 */
package unnamed;

public interface ListenerRegistry extends BaseListener {
    void addListener(LayoutNode layoutNode);

}
