/*
 * Value object for one log entry: the message and timestamp are fixed at construction, while file,
 * function and line start empty and, like sessionStartTime, can be set later. Equality and hashing
 * use only the message and timestamp, so entries that differ only in source location or session
 * compare equal.
 */
package com.zoho.apptics.logger;

public final class AppticsLog {
    public String lineNumber;
    public String functionName;
    public String fileName;
    public final String logMessage;
    public long sessionStartTime;
    public final long timeStamp;

    public AppticsLog(String logMessage, long timeStamp) {
        this.logMessage = logMessage;
        this.timeStamp = timeStamp;
        // Empty strings rather than null keep these fields non-null until a caller fills in the
        // location.
        this.fileName = "";
        this.functionName = "";
        this.lineNumber = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppticsLog)) {
            return false;
        }
        AppticsLog appticsLog = (AppticsLog) obj;
        return this.logMessage.equals(appticsLog.logMessage) && this.timeStamp == appticsLog.timeStamp;
    }

    @Override
    public int hashCode() {
        // Level and tag parts are constants (the DEBUG level's ordinal, 0, and "StatusIQ"), so the
        // hash still agrees with equals.
        return (((((0 * 31) + "StatusIQ".hashCode()) * 31) + this.logMessage.hashCode()) * 31) + Long.hashCode(this.timeStamp);
    }

    @Override
    public String toString() {
        // Prints the fixed level and tag text but none of the location or session fields.
        return "AppticsLog(logLevel=" + "DEBUG" + ", logTag=" + "StatusIQ" + ", logMessage=" + this.logMessage + ", timeStamp=" + this.timeStamp + ')';
    }
}
