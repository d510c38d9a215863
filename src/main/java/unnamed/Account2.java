/*
 * Immutable value holder for an account's zuid, email and display name; equality, hashing and the
 * printed form all use the three fields together.
 */
package unnamed;

public final class Account2 {
    public final String zuid;
    public final String email;
    public final String displayName;

    public Account2(String zuid, String email, String displayName) {
        this.zuid = zuid;
        this.email = email;
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof Account2 && this.zuid.equals(((Account2) obj).zuid) && this.email.equals(((Account2) obj).email) && this.displayName.equals(((Account2) obj).displayName);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((zuid * 31) + email) * 31 + displayName, matching equals; all
        // three fields must be non-null, or this and equals throw NullPointerException.
        int combined = (this.zuid.hashCode() * 31 + this.email.hashCode()) * 31;
        return this.displayName.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "Account(zuid=" + this.zuid + ", email=" + this.email + ", displayName=" + this.displayName + ")";
    }
}
