/*
 * An immutable value holder whose constructor stores its six arguments as given, with no checks or
 * conversion.
 */
package unnamed;

/**
 * A record that ShortcutHelper.buildRecordShortcut pins a shortcut for.
 */
public final class RecordItem {
    public final String recordId;
    public final String title;
    public final String recordType;
    public final boolean maintenance;
    /**
     * Kept as a String rather than a number, so parsing it is left to the reader.
     */
    public final String beganAtMillis;
    public final String statusPageId;

    /**
     * Any string argument may be null and is stored as null.
     */
    public RecordItem(String recordId, String title, String recordType, boolean maintenance, String beganAtMillis, String statusPageId) {
        this.recordId = recordId;
        this.title = title;
        this.recordType = recordType;
        this.maintenance = maintenance;
        this.beganAtMillis = beganAtMillis;
        this.statusPageId = statusPageId;
    }
}
