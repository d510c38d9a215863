/*
 * Supplies a color from an Android color resource id, resolving it against the given Context at
 * each call and converting the int to a long through a helper. Equality and hashing depend only on
 * the id, so two providers for the same resource compare equal.
 */
package unnamed;

import android.content.Context;

public final class ColorResourceProvider implements as0 {
    public final int resId;

    public ColorResourceProvider(int resId) {
        this.resId = resId;
    }

    @Override // unnamed.as0
    public final long a(Context context) {
        return b91.c(context.getColor(this.resId));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorResourceProvider)) {
            return false;
        }
        return this.resId == ((ColorResourceProvider) obj).resId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    public final String toString() {
        return RegexHelper.appendAndClose(new StringBuilder("ResourceColorProvider(resId="), this.resId, ')');
    }
}
