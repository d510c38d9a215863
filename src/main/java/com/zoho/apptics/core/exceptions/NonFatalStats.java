/*
 * Holds one stored non-fatal exception record with its JSON text and sync bookkeeping, identified
 * by device row, user row and session id.
 */
package com.zoho.apptics.core.exceptions;

public final class NonFatalStats {
    public final int deviceRowId;
    public final int userRowId;
    public final long sessionId;

    public int rowId;

    public long firstAttemptTimestamp;
    public long lastAttemptTimestamp;
    public int retryCount;

    public String nonFatalJson;
    public long sessionStartTime;
    public int syncFailedCounter;

    public NonFatalStats(int deviceRowId, int userRowId, long sessionId) {
        this.deviceRowId = deviceRowId;
        this.userRowId = userRowId;
        this.sessionId = sessionId;
        // nonFatalJson starts empty instead of null; rowId, the retry count, the counters and the
        // timestamps start at zero.
        this.nonFatalJson = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NonFatalStats)) {
            return false;
        }
        NonFatalStats nonFatalStats = (NonFatalStats) obj;
        // Because sessionId is part of the key, records from different sessions stay distinct even
        // for the same device and user.
        return this.deviceRowId == nonFatalStats.deviceRowId && this.userRowId == nonFatalStats.userRowId && this.sessionId == nonFatalStats.sessionId;
    }

    @Override
    public final int hashCode() {
        // Example: deviceRowId 1, userRowId 2 and sessionId 5 give (2 + 31) * 31 + 5 = 1028.
        return Long.hashCode(this.sessionId) + ((Integer.hashCode(this.userRowId) + (Integer.hashCode(this.deviceRowId) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "NonFatalStats(deviceRowId=" + this.deviceRowId + ", userRowId=" + this.userRowId + ", sessionId=" + this.sessionId + ')';
    }
}
