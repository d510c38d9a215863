/*
 * Client-side binder proxy that sends a string array to the remote object as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements vs2 {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void b(String[] values) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(vs2.a);
            parcelObtain.writeStringArray(values);
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not
            // wait.
            this.remote.transact(1, parcelObtain, null, 1);
        } finally {
            // Recycling in finally returns the parcel even if transact throws.
            parcelObtain.recycle();
        }
    }
}
