/*
 * Claims one value from a b56. a succeeds only while pendingTimestamp is negative: it stores s and
 * lowers t to s when t is larger. b resets the slot and returns u of the stored value.
 */
package unnamed;

public final class PendingTimestampTracker extends x2 {
    public long pendingTimestamp = -1L;
    public xg0 pendingBuffer;

    @Override
    public final boolean a(w2 slotPool) {
        b56 eventFlow = (b56) slotPool;
        if (pendingTimestamp >= 0L) {
            return false;
        }
        long j = eventFlow.s;
        if (j < eventFlow.t) {
            eventFlow.t = j;
        }
        pendingTimestamp = j;
        return true;
    }

    @Override
    public final m11[] b(w2 slotPool) {
        b56 eventFlow = (b56) slotPool;
        long j = pendingTimestamp;
        pendingTimestamp = -1L;
        pendingBuffer = null;
        return eventFlow.u(j);
    }

}
