/*
 * Value object pairing a maintenance request draft with the section type being changed. Two
 * instances are equal when their drafts are equal and they hold the same section constant. The
 * hash is the draft hash times 31 plus the field hash, so equal objects hash alike.
 */
package unnamed;

public final class ChangingFieldValue implements ChangeTracker {
    public final MaintenanceRequest draft;
    public final SectionType field;

    public ChangingFieldValue(MaintenanceRequest maintenanceRequest, SectionType sectionType) {
        // A null draft is rejected here with NullPointerException.
        maintenanceRequest.getClass();
        this.draft = maintenanceRequest;
        this.field = sectionType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangingFieldValue)) {
            return false;
        }
        ChangingFieldValue other = (ChangingFieldValue) obj;
        if (Intrinsics.areEqual(this.draft, other.draft) && this.field == other.field) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.field.hashCode() + (this.draft.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ChangingField(draft=");
        sb.append(this.draft);
        sb.append(", field=");
        sb.append(this.field);
        sb.append(")");
        return sb.toString();
    }
}
