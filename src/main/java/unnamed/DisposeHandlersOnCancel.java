/*
 * On cancellation, disposes the handle of each node in the given array, in array order. A node
 * whose handle is null ends the loop by throwing, so the handles after it are not disposed.
 */
package unnamed;

public final class DisposeHandlersOnCancel implements CancellationHandler {
    public final HandleNode[] handlers;

    public DisposeHandlersOnCancel(HandleNode[] handlers) {
        this.handlers = handlers;
    }

    @Override
    public final void onCancel(Throwable cause) {
        disposeHandlers();
    }

    public final void disposeHandlers() {
        HandleNode[] handlers = this.handlers;
        for (HandleNode node : handlers) {
            Disposable handle = node.handle;
            if (handle == null) {
                CommonKt.throwUninitialized("handle");
                throw null;
            }
            handle.dispose();
        }
    }

    @Override
    public final String toString() {
        // Concatenating an array uses its identity string, not the nodes it holds.
        return "DisposeHandlersOnCancel[" + handlers + "]";
    }
}
