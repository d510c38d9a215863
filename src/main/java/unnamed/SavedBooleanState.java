/*
 * Parcelable saved state that adds one boolean to the base state, written after it as the int 1 or
 * 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedBooleanState extends SavedStateBase {
    public static final Parcelable.Creator<SavedBooleanState> CREATOR = new StateCreator(3);
    public boolean enabled;

    public SavedBooleanState(Parcel source, ClassLoader loader) {
        super(source, loader);
        if (loader == null) {
            loader = SavedBooleanState.class.getClassLoader();
        }
        // Any value other than 1 reads as false. This read must follow the base read, mirroring
        // writeToParcel.
        this.enabled = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.enabled ? 1 : 0);
    }

    public SavedBooleanState(Parcelable superState) {
        // enabled starts false here.
        super(superState);
    }
}
