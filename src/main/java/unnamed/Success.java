/*
 * Result variant carrying a title and an optional id, compared by value.
 */
package unnamed;

public final class Success implements Result {
    public final String id;
    public final String title;

    public Success(String title, String id) {
        this.title = title;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success)) {
            return false;
        }
        Success success = (Success) other;
        if (!Intrinsics.areEqual(this.title, success.title) || !Intrinsics.areEqual(this.id, success.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // title must be non-null or hashCode throws, while a null id adds 0; example: hash =
        // title.hashCode() * 31 + id hash.
        int titleHash = this.title.hashCode() * 31;
        String str = this.id;
        return titleHash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return StringFormat.join("Success(title=", this.title, ", id=", this.id, ")");
    }
}
