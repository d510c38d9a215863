/*
 * Event record with final fields: a transport name, an optional code, an encoded payload, two
 * timestamps and a metadata map of strings. Metadata lookups fall back to "" or 0 when a key is
 * absent. toBuilder copies every field into an EventBuilder and gives the builder its own copy of
 * the map. equals and hashCode cover all six fields, and code is the only one handled null-safely.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    public final Map autoMetadata;
    public final Integer code;
    public final long eventMillis;
    public final EncodedPayload encodedPayload;
    public final long uptimeMillis;
    public final String transportName;

    public EventInternal(String transportName, Integer code, EncodedPayload encodedPayload, long eventMillis, long uptimeMillis, HashMap autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    public final String getMetadata(String key) {
        String value = (String) this.autoMetadata.get(key);
        return value == null ? "" : value;
    }

    /**
     * A missing key gives 0, while a present value goes through Integer.valueOf, so "42" gives 42
     * and a non-numeric value throws NumberFormatException.
     */
    public final int getMetadataInt(String key) {
        String value = (String) this.autoMetadata.get(key);
        if (value == null) {
            return 0;
        }
        return Integer.valueOf(value).intValue();
    }

    /**
     * If transportName or encodedPayload is null, NullChecks.fail is called with a message and
     * null is returned, so no builder is returned without them.
     */
    public final EventBuilder toBuilder() {
        EventBuilder builder = new EventBuilder(2);
        String name = this.transportName;
        if (name == null) {
            NullChecks.fail("Null transportName");
            return null;
        }
        builder.transportName = name;
        builder.code = this.code;
        EncodedPayload payload = this.encodedPayload;
        if (payload == null) {
            NullChecks.fail("Null encodedPayload");
            return null;
        }
        builder.encodedPayload = payload;
        builder.eventMillis = Long.valueOf(this.eventMillis);
        builder.uptimeMillis = Long.valueOf(this.uptimeMillis);
        // The map is copied, so later edits through the builder do not reach this event's
        // metadata.
        builder.autoMetadata = new HashMap(this.autoMetadata);
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventInternal) {
            EventInternal eventInternal = (EventInternal) obj;
            if (this.transportName.equals(eventInternal.transportName)) {
                Integer num = this.code;
                Integer code = eventInternal.code;
                if (num == null ? code == null : num.equals(code)) {
                    if (this.encodedPayload.equals(eventInternal.encodedPayload) && this.eventMillis == eventInternal.eventMillis && this.uptimeMillis == eventInternal.uptimeMillis && this.autoMetadata.equals(eventInternal.autoMetadata)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value and multiplied by 1000003, and a null code
        // contributes 0.
        int nameHash = (this.transportName.hashCode() ^ 1000003) * 1000003;
        Integer num = this.code;
        int payloadHash = (((nameHash ^ (num == null ? 0 : num.hashCode())) * 1000003) ^ this.encodedPayload.hashCode()) * 1000003;
        long j = this.eventMillis;
        // Each long is folded to an int by XORing its high and low halves, the same result
        // Long.hashCode gives.
        int i = (payloadHash ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        long j2 = this.uptimeMillis;
        return ((i ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.autoMetadata.hashCode();
    }

    @Override
    public final String toString() {
        return "EventInternal{transportName=" + this.transportName + ", code=" + this.code + ", encodedPayload=" + this.encodedPayload + ", eventMillis=" + this.eventMillis + ", uptimeMillis=" + this.uptimeMillis + ", autoMetadata=" + this.autoMetadata + "}";
    }
}
