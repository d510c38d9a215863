/*
 * Wraps one packed int; equality, hashing and the text form all depend only on that value, so two
 * instances holding the same int are interchangeable.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public final int hashCode() {
        return Integer.hashCode(this.packedValue);
    }

    public final String toString() {
        return StringFormat.join("PointerKeyboardModifiers(packedValue=", this.packedValue, ")");
    }

    public PointerKeyboardModifiers(int n) {
        this.packedValue = n;
    }

    public final boolean equals(Object object) {
        if (object instanceof PointerKeyboardModifiers && this.packedValue == ((PointerKeyboardModifiers)object).packedValue) {
            return true;
        }
        return false;
    }
}
