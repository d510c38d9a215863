/*
 * Holds one stored crash record with its JSON text and sync bookkeeping, identified only by device
 * and user row ids.
 */
package com.zoho.apptics.core.exceptions;

public final class CrashStats {
    public final int deviceRowId;
    public final int userRowId;
    public int rowId;
    public long firstAttemptTimestamp;

    public long lastAttemptTimestamp;
    public int retryCount;

    public String crashJson;

    public long sessionStartTime;
    public int syncFailedCounter;

    public CrashStats(int deviceRowId, int userRowId) {
        this.deviceRowId = deviceRowId;
        this.userRowId = userRowId;
        this.crashJson = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CrashStats)) {
            return false;
        }
        CrashStats crashStats = (CrashStats) obj;
        // Two records for the same device and user compare equal whatever their rowId or JSON, so
        // a hash set keeps only one of them.
        return this.deviceRowId == crashStats.deviceRowId && this.userRowId == crashStats.userRowId;
    }

    @Override
    public final int hashCode() {
        // Example: deviceRowId 2 and userRowId 5 give 5 + 2 * 31 = 67.
        return Integer.hashCode(this.userRowId) + (Integer.hashCode(this.deviceRowId) * 31);
    }

    @Override
    public final String toString() {
        return "CrashStats(deviceRowId=" + this.deviceRowId + ", userRowId=" + this.userRowId + ')';
    }
}
