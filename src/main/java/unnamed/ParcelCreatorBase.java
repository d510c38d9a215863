/*
 * Empty abstract base that subclasses extend to act as Android Parcelable creators.
 */
package unnamed;

import android.os.Parcelable;

public abstract class ParcelCreatorBase implements Parcelable.Creator {
}
