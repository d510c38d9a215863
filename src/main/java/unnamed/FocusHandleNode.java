/*
 * Modifier node that owns a focus tracker and keeps one attached focus handle in step with it. The
 * constructor registers the tracker as a delegate, with this node's focus-state callback, and then
 * stores it in focusTarget. onResetFocus looks for a handle among descendants, then swaps it in
 * only while the tracker reports focus.
 */
package unnamed;

public final class FocusHandleNode extends ModifierNodeBase implements FocusEventListener, DragHandler {
    public FocusHandle focusHandle;
    public final FocusTracker focusTarget;

    public FocusHandleNode() {
        FocusTracker tracker = new FocusTracker(0,
                new FocusStateReference(2, this, FocusHandleNode.class, "onFocusStateChange",
                "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0,
                0), 9);
        delegate(tracker);
        this.focusTarget = tracker;
    }

    @Override
    public final void onResetFocus() {
        ObjectHolder holder = new ObjectHolder();
        TrieIndex.visitDescendants(this, new DispatchingFunction(23, holder, this));
        FocusHandle newHandle = (FocusHandle) holder.value;
        // When the tracker is not focused, focusHandle is left unchanged even if a different
        // handle was found.
        if (this.focusTarget.getFocusState().isFocused()) {
            FocusHandle focus = this.focusHandle;
            if (focus != null) {
                focus.detach();
            }
            if (newHandle != null) {
                newHandle.attach();
            } else {
                newHandle = null;
            }
            this.focusHandle = newHandle;
        }
    }
}
