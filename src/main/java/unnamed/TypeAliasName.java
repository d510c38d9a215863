/*
 * Value object for a type alias name. Equality compares only name through o43.u, and toString
 * prints "TypeAlias(name=...)".
 */
package unnamed;

public final class TypeAliasName extends ih3 {
    public final String name;

    public TypeAliasName(String name) {
        super();
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeAliasName)) {
            return false;
        }
        return o43.u(this.name, ((TypeAliasName) obj).name);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on name directly, so name must be non-null for this to return.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return lf0.l(new StringBuilder("TypeAlias(name="), this.name, ')');
    }
}
