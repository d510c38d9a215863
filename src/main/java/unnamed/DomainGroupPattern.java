/*
 * Immutable value pair of a prefix and a grouped name, with equality and hashing over both fields.
 */
package unnamed;

public final class DomainGroupPattern {
    public final String groupedName;
    public final String prefix;

    public DomainGroupPattern(String prefix, String groupedName) {
        this.prefix = prefix;
        this.groupedName = groupedName;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DomainGroupPattern)) {
            return false;
        }
        DomainGroupPattern domainGroupPattern = (DomainGroupPattern) obj;
        // The constructor accepts null, but both fields are dereferenced here and in hashCode, so
        // a null prefix or groupedName throws NullPointerException.
        return this.prefix.equals(domainGroupPattern.prefix) && this.groupedName.equals(domainGroupPattern.groupedName);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: prefix hash 2 and groupedName hash 5 give 5 + 2 * 31 = 67.
        return this.groupedName.hashCode() + (this.prefix.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DomainGroupPattern(prefix=" + this.prefix + ", groupedName=" + this.groupedName + ")";
    }
}
