/*
 * Holds one ANRStats row: device and user row ids, the time it occurred, its JSON text and its
 * sync and retry bookkeeping.
 */
package com.zoho.apptics.core.exceptions;

public final class ANRStats {
    public final int deviceRowId;
    public final int userRowId;
    public final long timeStamp;

    public int rowId;

    public long firstAttemptTimestamp;

    public long lastAttemptTimestamp;
    public int retryCount;
    public String anrJson;
    public long sessionStartTime;
    public int syncFailedCounter;
    public ANRStats(int deviceRowId, int userRowId, long timeStamp) {
        this.deviceRowId = deviceRowId;
        this.userRowId = userRowId;
        this.timeStamp = timeStamp;
        this.anrJson = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ANRStats)) {
            return false;
        }
        ANRStats anrStats = (ANRStats) obj;
        // Identity uses only the three final fields, so changing rowId or the retry and timing
        // fields does not change equality or the hash.
        return this.deviceRowId == anrStats.deviceRowId && this.userRowId == anrStats.userRowId && this.timeStamp == anrStats.timeStamp;
    }

    @Override
    public final int hashCode() {
        // Example: deviceRowId 1, userRowId 2 and timeStamp 3 give (2 + 1 * 31) * 31 + 3 = 1026.
        return Long.hashCode(this.timeStamp) + ((Integer.hashCode(this.userRowId) + (Integer.hashCode(this.deviceRowId) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ANRStats(deviceRowId=" + this.deviceRowId + ", userRowId=" + this.userRowId + ", timeStamp=" + this.timeStamp + ')';
    }
}
