/*
 * Marker whose instances all equal one another and share the constant hash code 1.
 */
package unnamed;

public final class TypeMarker {
    public final boolean equals(Object other) {
        if (other instanceof TypeMarker) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(1);
    }
}
