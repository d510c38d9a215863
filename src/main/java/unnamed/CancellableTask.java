/*
 * Runs a supplier for a caller and reports the outcome through a callback, unless a shared cancel
 * flag is set. The flag is read once, before the supplier runs, so setting it later does not stop
 * success or failure from being called.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableTask implements Runnable {
    public final int kind;
    public final ResultCallback callback;
    public final Action supplier;
    public final AtomicBoolean cancelled;

    public CancellableTask(AtomicBoolean cancelled, ResultCallback callback, Action supplier, int i) {
        this.kind = i;
        this.cancelled = cancelled;
        this.callback = callback;
        this.supplier = supplier;
    }

    @Override
    public final void run() {
        // Every kind follows the same steps. The supplier's value goes to success, and any
        // Throwable, including one thrown inside success itself, goes to failure.
        switch (this.kind) {
            case 0:
                if (this.cancelled.get()) {
                    return;
                }
                try {
                    this.callback.success(this.supplier.invoke());
                    return;
                } catch (Throwable th) {
                    this.callback.failure(th);
                    return;
                }
            default:
                if (this.cancelled.get()) {
                    return;
                }
                try {
                    this.callback.success(this.supplier.invoke());
                    return;
                } catch (Throwable th) {
                    this.callback.failure(th);
                    return;
                }
        }
    }
}
