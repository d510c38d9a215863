/*
 * Mutable crash and session counters for one device and user pair, identified by the two row ids
 * fixed at construction.
 */
package unnamed;

public final class CrashStats {
    public int crashCount;
    public final int deviceRowId;
    public String label;
    public long lastCrashMillis;
    public long lastSeenMillis;
    public long firstSeenMillis;
    public int sessionCount;
    public int sessionsWithCrash;
    public final int userRowId;

    public CrashStats(int deviceRowId, int userRowId) {
        this.deviceRowId = deviceRowId;
        this.userRowId = userRowId;
        // The label starts as an empty string, not null.
        this.label = "";
    }

    /**
     * Equality rests only on the two row ids, so records that differ in counters, timestamps or
     * label are still equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CrashStats) {
            CrashStats that = (CrashStats) o;
            return this.deviceRowId == that.deviceRowId && this.userRowId == that.userRowId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: deviceRowId 2 and userRowId 5 hash to 2 * 31 + 5 = 67.
        return Integer.hashCode(this.deviceRowId) * 31 + Integer.hashCode(this.userRowId);
    }

    @Override
    public final String toString() {
        return StringFormat.joinInts(this.deviceRowId, this.userRowId, "CrashStats(deviceRowId=", ", userRowId=", ")");
    }
}
