/*
 * Wraps an Intent so it can travel in a Parcel. It writes the Intent as field 1 inside an object
 * section.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcelable extends ParcelableBase {
    /**
     * The creator is a shared ParcelCreator picked by the int argument 17.
     */
    public static final Parcelable.Creator<IntentParcelable> CREATOR = new ParcelCreator(17);
    public final Intent intent;

    public IntentParcelable(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i10) {
        // beginObject returns a position that finishObject needs, so the two calls must stay
        // paired around every field write.
        int iT = CheckUtils.beginObject(parcel, 20293);
        CheckUtils.writeParcelable(parcel, 1, this.intent, i10);
        CheckUtils.finishObject(parcel, iT);
    }
}
