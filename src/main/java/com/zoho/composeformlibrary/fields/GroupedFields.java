/*
 * Value object naming a group of form fields by id and display name, plus an ifGroup flag. equals,
 * hashCode and toString all cover the three fields, so instances with the same values behave as
 * the same key in hash-based maps and sets.
 */
package com.zoho.composeformlibrary.fields;

public final class GroupedFields {
    public final String groupId;
    public final String groupName;
    public final boolean ifGroup;

    public GroupedFields(String groupId, String groupName, boolean ifGroup) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.ifGroup = ifGroup;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupedFields)) {
            return false;
        }
        GroupedFields groupedFields = (GroupedFields) obj;
        // Both strings must be non-null, since equals here and hashCode below call methods on
        // them.
        return this.groupId.equals(groupedFields.groupId) && this.groupName.equals(groupedFields.groupName) && this.ifGroup == groupedFields.ifGroup;
    }

    @Override
    public int hashCode() {
        return (((this.groupId.hashCode() * 31) + this.groupName.hashCode()) * 31) + Boolean.hashCode(this.ifGroup);
    }

    @Override
    public String toString() {
        return "GroupedFields(groupId=" + this.groupId + ", groupName=" + this.groupName + ", ifGroup=" + this.ifGroup + ')';
    }
}
