/*
 * Sends a getService request to a remote Google Play services broker binder, packing the callback
 * binder and the request into a Parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
   public final IBinder remote;

   public GmsServiceBrokerProxy(IBinder remote) {
      super();
      this.remote = remote;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   public final void getService(ServiceCallbacks binder, ServiceRequest request) {
      try {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            // The token lets the remote side reject calls meant for another interface.
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            data.writeStrongBinder(binder);
            // Writes 1 before the request to mark a non-null parcelable, as AIDL-generated readers
            // expect.
            data.writeInt(1);
            ServiceRequestWriter.writeToParcel(request, data, 0);
            // Flags 0 makes this a blocking two-way call; readException then rethrows any error
            // the remote side reported.
            this.remote.transact(46, data, reply, 0);
            reply.readException();
         } finally {
            // Both parcels are recycled even when transact throws.
            reply.recycle();
            data.recycle();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions such as RemoteException without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
