/*
 * Wraps a platform DisplayCutout, reports its safe insets as InsetsCompat, and delegates equality,
 * hashing and string form to the wrapped cutout.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    public final InsetsCompat getSafeInsets() {
        // Below API 30 nothing is read from the cutout and InsetsCompat.NONE is returned.
        if (Build.VERSION.SDK_INT >= 30) {
            return InsetsCompat.of(CutoutHelper.getInsets(this.cutout));
        }
        return InsetsCompat.NONE;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact class rather than instanceof; equals and hashCode both need a
        // non-null cutout.
        if (other == null || DisplayCutoutCompat.class != other.getClass()) {
            return false;
        }
        return this.cutout.equals(((DisplayCutoutCompat) other).cutout);
    }

    @Override
    public final int hashCode() {
        return this.cutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }

}
