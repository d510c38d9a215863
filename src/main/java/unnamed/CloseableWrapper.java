/*
 * Adapts a ManagedResource to java.io.Closeable, so closing the wrapper closes the wrapped
 * resource.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableWrapper implements Closeable {
    public final ManagedResource delegate;

    public CloseableWrapper(ManagedResource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void close() {
        this.delegate.close();
    }
}
