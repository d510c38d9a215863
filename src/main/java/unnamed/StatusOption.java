/*
 * Value type for one status choice, pairing an id with a label. Equality needs both to match, and
 * the hash is the label hash plus 31 times the id hash, so id 2 adds 62.
 */
package unnamed;

public final class StatusOption {
    public final String label;
    public final int id;

    public StatusOption(int id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusOption)) {
            return false;
        }
        StatusOption otherOption = (StatusOption) obj;
        if (this.id != otherOption.id || !this.label.equals(otherOption.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.label.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return "StatusOption(id=" + this.id + ", label=" + this.label + ")";
    }
}
