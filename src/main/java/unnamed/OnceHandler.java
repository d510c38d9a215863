/*
 * A job node that forwards cancellation to its completion handler at most once. Unsafe does a
 * compare-and-swap on a volatile int flag, at a field offset resolved when the class loads.
 */
package unnamed;

public final class OnceHandler extends JobNode {
    public static final long invokedOffset;
    private volatile int _invoked$volatile;
    public final CompletionHandler handler;

    static {
        try {
            invokedOffset = UnsafeAccess.unsafe.objectFieldOffset(OnceHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable t) {
            // A failed lookup is rethrown unchanged, even if it is a checked throwable.
            throw rethrow(t);
        }
    }

    public OnceHandler(final CompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean handlesCancelling() {
        // Returning true means the node is notified when its job starts cancelling.
        return true;
    }

    @Override
    public final void onCancelled(final Throwable t) {
        // only the first call reaches the handler
        if (UnsafeAccess.unsafe.compareAndSwapInt(this, OnceHandler.invokedOffset, 0, 1)) {
            // The flag moves from 0 to 1 just once, so later calls find 1 and return without
            // calling the handler.
            this.handler.invoke((Object)t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
