/*
 * Creates threads named with a prefix and a running number: true gives WM.task- and false gives
 * androidx.work-. incrementAndGet makes the first name end in 1 and keeps the numbers unique
 * across concurrent calls, so the third thread with false is androidx.work-3.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount;
    public final boolean workManagerPrefix;

    public NamedThreadFactory(boolean z) {
        this.workManagerPrefix = z;
        this.threadCount = new AtomicInteger(0);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, (this.workManagerPrefix ? "WM.task-" : "androidx.work-") + this.threadCount.incrementAndGet());
    }
}
