/*
 * Immutable value holding an incident id, a title and a start time as strings, with equality,
 * hashing and a readable form that all cover these three fields.
 */
package unnamed;

public final class AwaitingDuration implements DurationState {
    public final String beganAt;
    public final String incidentId;
    public final String title;

    public AwaitingDuration(String incidentId, String title, String beganAt) {
        this.incidentId = incidentId;
        this.title = title;
        this.beganAt = beganAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AwaitingDuration) {
            AwaitingDuration awaitingDuration = (AwaitingDuration) obj;
            if (Intrinsics.areEqual(this.incidentId, awaitingDuration.incidentId) && this.title.equals(awaitingDuration.title) && Intrinsics.areEqual(this.beganAt, awaitingDuration.beganAt)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combines the fields in order: the incidentId hash times 31, mixed with title through
     * Formatter.mixHash using multiplier 31, then the beganAt hash added, where a null beganAt
     * adds 0; equal instances share all three fields and so share the hash.
     */
    @Override
    public final int hashCode() {
        int j = Formatter.mixHash((this.incidentId.hashCode() + 0) * 31, this.title, 31);
        String str = this.beganAt;
        return j + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtil.builderOf("AwaitingDuration(incidentId=", this.incidentId, ", title=", this.title, ", beganAt=");
        return StringBuilderUtil.appendAndBuild(builder, this.beganAt, ")");
    }
}
