/*
 * Value wrapper around a signature string whose equality, hash code and toString all derive only
 * from that string.
 */
package unnamed;

public final class MemberSignature {
    public final String signature;

    public MemberSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemberSignature)) {
            return false;
        }
        // A null signature makes equals and hashCode throw NullPointerException, so it must be
        // non-null.
        return this.signature.equals(((MemberSignature) other).signature);
    }

    @Override
    public final int hashCode() {
        return this.signature.hashCode();
    }

    @Override
    public final String toString() {
        return TextBuilders.appendAndClose(new StringBuilder("MemberSignature(signature="), this.signature, ')');
    }
}
