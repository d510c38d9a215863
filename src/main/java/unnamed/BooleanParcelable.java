/*
 * Wraps one boolean as a Parcelable whose equality and hash depend only on that value.
 * writeToParcel writes an object header, then field 1 as a 4-byte int holding 1 or 0, then closes
 * the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new IndexedCreator(20);
    public final boolean value;

    public BooleanParcelable(boolean value) {
        super();
        this.value = Boolean.valueOf(value);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BooleanParcelable)) {
            return false;
        }
        BooleanParcelable that = (BooleanParcelable) other;
        return value == that.value;
    }

    @Override
    public final int hashCode() {
        Object[] elements = new Object[1];
        elements[0] = Boolean.valueOf(this.value);
        int hashCode = Arrays.hashCode(elements);
        return hashCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start offset returned here is handed back to finishObjectHeader once the field is
        // written, so every field write must sit between these two calls.
        int headerStart = CheckUtils.beginObjectHeader(parcel, 20293);
        CheckUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(value ? 1 : 0);
        CheckUtils.finishObjectHeader(parcel, headerStart);
    }
}
