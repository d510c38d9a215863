/*
 * Parcelable record for one full-span item: its position, gap direction, an unwanted-gap flag and
 * a per-span gap array, with a readable toString for debugging.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FullSpanItem implements Parcelable {

    public static final Creator<FullSpanItem> CREATOR = new xp7(18);
    public int position;
    public int gapDir;
    public boolean hasUnwantedGapAfter;
    public int[] gapPerSpan;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "FullSpanItem{mPosition=" + this.position + ", mGapDir=" + this.gapDir + ", mHasUnwantedGapAfter=" + this.hasUnwantedGapAfter + ", mGapPerSpan=" + Arrays.toString(this.gapPerSpan) + '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeInt(this.gapDir);
        // The boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(this.hasUnwantedGapAfter ? 1 : 0);
        int[] spans = this.gapPerSpan;
        // A null or empty array is written as a single 0. Otherwise the length is written first,
        // and writeIntArray then adds its own length and the values, so {4,0,2} is written as 3,
        // 3, 4, 0, 2.
        if (spans == null || spans.length <= 0) {
            dest.writeInt(0);
        } else {
            dest.writeInt(spans.length);
            dest.writeIntArray(this.gapPerSpan);
        }
    }
}
