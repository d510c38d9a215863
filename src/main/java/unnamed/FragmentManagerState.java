/*
 * Holds the saved lists, states and primary-navigation entry of a fragment manager, and flattens
 * them into a Parcel. Reading it back goes through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FragmentManagerState implements Parcelable {

    /**
     * Built as xp7 with selector 7, which it shares with other Parcelable types here.
     */
    public static final Creator<FragmentManagerState> CREATOR = new xp7(7);
    public ArrayList activeNames;
    public ArrayList addedNames;
    public androidx.fragment.app.b[] activeStates;
    public int primaryNavActiveIndex;
    public String primaryNavName;
    public ArrayList backStackNames;
    public ArrayList backStackEntries;
    public ArrayList retainedStates;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Parcel writes carry no field tags, so whatever reads this data back must read these
        // eight values in this same order and with these same types.
        dest.writeStringList(this.activeNames);
        dest.writeStringList(this.addedNames);
        dest.writeTypedArray(this.activeStates, flags);
        dest.writeInt(this.primaryNavActiveIndex);
        dest.writeString(this.primaryNavName);
        dest.writeStringList(this.backStackNames);
        dest.writeTypedList(this.backStackEntries);
        dest.writeTypedList(this.retainedStates);
    }
}
