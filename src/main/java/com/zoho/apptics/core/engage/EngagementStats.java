/*
 * Holds one stored batch of engagement data as JSON text with its retry and sync bookkeeping,
 * keyed for equality by device and user row ids.
 */
package com.zoho.apptics.core.engage;

public final class EngagementStats {
    public final int deviceRowId;
    public final int userRowId;

    public long firstAttemptTimestamp;

    public long lastAttemptTimestamp;
    public int retryCount;
    public int rowId;

    public String statsJson;
    public long sessionStartTime;
    public int syncFailedCounter;

    public EngagementStats(int deviceRowId, int userRowId) {
        this.deviceRowId = deviceRowId;
        this.userRowId = userRowId;
        // statsJson starts empty rather than null; the counters and timestamps start at zero.
        this.statsJson = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EngagementStats)) {
            return false;
        }
        EngagementStats engagementStats = (EngagementStats) obj;
        return this.deviceRowId == engagementStats.deviceRowId && this.userRowId == engagementStats.userRowId;
    }

    @Override
    public final int hashCode() {
        // Example: deviceRowId 3 and userRowId 4 give 4 + 3 * 31 = 97.
        return Integer.hashCode(this.userRowId) + (Integer.hashCode(this.deviceRowId) * 31);
    }

    @Override
    public final String toString() {
        return "EngagementStats(deviceRowId=" + this.deviceRowId + ", userRowId=" + this.userRowId + ')';
    }
}
