/*
 * Holds at most one pending job, guarded by a private lock, and clears it on request. It also
 * keeps a SwitchFlow cache built at construction and two static constants.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class RequestCanceller {
    public static final int STABILITY;
    public static final long DEFAULT_TIMEOUT;
    public final SwitchFlow cache;
    public final Object lock;
    public PendingResult pendingJob;

    static {
        STABILITY = 0;
        DurationCompanion companion = Durations.Companion;
        // DEFAULT_TIMEOUT is twenty seconds, as produced by DurationUnits.seconds.
        DEFAULT_TIMEOUT = DurationUnits.seconds(20);
    }

    public RequestCanceller() {
        CacheOptions cacheOptions = new CacheOptions(2, null, 13);
        this.cache = new SwitchFlow(5, cacheOptions);
        this.lock = new Object();
    }

    public final void cancelPending() {
        // Under the lock, an active pending job is closed after Synchronization.sync(); an
        // inactive one is simply dropped. The field is reset to null in every case, so a second
        // call finds nothing to close.
        synchronized (this.lock) {
            EventChannel eventChannel = this.pendingJob;
            if (eventChannel != null) {
                if (!eventChannel.isActive()) {
                    eventChannel = null;
                }
                if (eventChannel != null) {
                    LinkedHashSet pending = Registry.pending;
                    Synchronization.sync();
                    eventChannel.close(null);
                }
            }
            this.pendingJob = null;
        }
    }
}
