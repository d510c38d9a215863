/*
 * Wraps another xt6 and forwards both r0 and t0 to it, then shuts down the given thread pool
 * whatever the forwarded call does.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownDelegate extends xt6 {
    public final xt6 delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownDelegate(xt6 delegate, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = delegate;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void r0(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        // Shutdown sits in finally, so the pool stops even when the delegate throws; the exception
        // still propagates.
        try {
            this.delegate.r0(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void t0(x16 t) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.t0(t);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
