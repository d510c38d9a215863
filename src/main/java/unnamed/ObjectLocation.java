/*
 * Immutable pair of a group number and an optional data offset; equality, hashing and printing all
 * use both values.
 */
package unnamed;

public final class ObjectLocation {
    public final int group;

    public final Integer dataOffset;

    public ObjectLocation(
            int group,
            Integer dataOffset) {
        this.group = group;
        this.dataOffset = dataOffset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ObjectLocation)) return false;
        ObjectLocation that = (ObjectLocation) other;
        if (group != that.group) return false;
        if (!Intrinsics.areEqual(this.dataOffset, that.dataOffset)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(group);
        // A null offset adds 0; for example, group 2 with no offset hashes to 2 * 31 = 62.
        result = result * 31 + (dataOffset == null ? 0 : dataOffset.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "ObjectLocation(group=" + group + ", dataOffset=" + dataOffset + ")";
    }
}
