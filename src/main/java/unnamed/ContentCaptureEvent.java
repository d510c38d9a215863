/*
 * Immutable value record of an id, a timestamp, an event type and an optional wrapped structure.
 * Equality and hashing cover all four fields, and toString prints each of them.
 */
package unnamed;

public final class ContentCaptureEvent {
    public final int id;
    public final long timestamp;
    public final EventType type;
    public final ObjectWrapper structureCompat;

    public ContentCaptureEvent(int i, long j, EventType eventType, ObjectWrapper objectWrapper) {
        this.id = i;
        this.timestamp = j;
        this.type = eventType;
        this.structureCompat = objectWrapper;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once. Otherwise the other object must be the same class and
        // every field must match: type by reference, structureCompat through Intrinsics.areEqual.
        if (this != obj) {
            return (obj instanceof ContentCaptureEvent) && this.id == ((ContentCaptureEvent) obj).id && this.timestamp == ((ContentCaptureEvent) obj).timestamp && this.type == ((ContentCaptureEvent) obj).type && Intrinsics.areEqual(this.structureCompat, ((ContentCaptureEvent) obj).structureCompat);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the id hash and the timestamp through StringFormat.combine, adds the type hash,
        // multiplies by 31 and adds the structure hash. A null structureCompat contributes 0, so
        // it never throws.
        int combine = StringFormat.combine(Integer.hashCode(this.id) * 31, 31, this.timestamp);
        ObjectWrapper objectWrapper = this.structureCompat;
        return ((this.type.hashCode() + combine) * 31) + (objectWrapper == null ? 0 : objectWrapper.hashCode());
    }

    @Override
    public final String toString() {
        return "ContentCaptureEvent(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }
}
