/*
 * Immutable value that pairs a title with the time in milliseconds at which it was applied;
 * equality, hashing and toString all use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PendingTitleEdit {

    public final long appliedAtMillis;
    public final String title;

    public PendingTitleEdit(String title, long appliedAtMillis) {
        super();
        // Acts as a null check: a null title throws NullPointerException here, so title is never
        // null afterwards.
        title.getClass();
        this.title = title;
        this.appliedAtMillis = appliedAtMillis;
    }

    @Override
    public final String toString() {
        return "PendingTitleEdit(title=" + this.title + ", appliedAtMillis=" + this.appliedAtMillis + ")";
    }

    @Override
    public final int hashCode() {
        // Combines title and time with the usual 31 multiplier, matching the fields that equals
        // compares.
        return this.title.hashCode() * 31 + Long.hashCode(this.appliedAtMillis);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PendingTitleEdit)) {
            return false;
        }

        PendingTitleEdit pendingTitleEdit = (PendingTitleEdit) other;

        // Compares titles by value rather than by reference.
        if (!Intrinsics.areEqual(this.title, pendingTitleEdit.title)) {
            return false;
        }

        if (this.appliedAtMillis != pendingTitleEdit.appliedAtMillis) {
            return false;
        }

        return true;
    }

}
