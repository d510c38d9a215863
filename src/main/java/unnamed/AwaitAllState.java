package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

// Holds the awaited values and a counter of those not yet completed.
public final class AwaitAllState {

    public final ValueProducer[] deferreds;
    private volatile int notCompletedCount$volatile;

    public AwaitAllState(final ValueProducer[] deferreds) {
        this.deferreds = deferreds;
        // The counter starts at the number of deferreds, which is zero for an empty array.
        this.notCompletedCount$volatile = deferreds.length;
    }

    /**
     * Atomic changes to the counter go through this updater. The name string must match the
     * volatile field exactly.
     */
    public static final AtomicIntegerFieldUpdater notCompletedCountUpdater =
            AtomicIntegerFieldUpdater.newUpdater(AwaitAllState.class, "notCompletedCount$volatile");
}
