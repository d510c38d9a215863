/*
 * Immutable group of a device row id, a user row id and a first-attempt timestamp; it defines no
 * equality of its own, so instances compare by reference.
 */
package com.zoho.apptics.core.exceptions;

public final class ExceptionGroups {
    public final int deviceRowId;
    public final int userRowId;
    public final long firstAttemptTimestamp;

    public ExceptionGroups(int deviceRowId, int userRowId, long firstAttemptTimestamp) {
        this.deviceRowId = deviceRowId;
        this.userRowId = userRowId;
        this.firstAttemptTimestamp = firstAttemptTimestamp;
    }
}
