/*
 * Declares the callback methods that a remote peer can invoke through Android's Binder. Extending
 * IInterface and declaring RemoteException on every method lets implementations be called across
 * process boundaries.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {

    void extraCallback(String callbackName, Bundle args) throws RemoteException;

    /**
     * This is the only method here that returns a value: a Bundle handed back to the caller.
     */
    Bundle extraCallbackWithResult(String callbackName, Bundle args) throws RemoteException;

    void onMessageChannelReady(Bundle extras) throws RemoteException;

    void onNavigationEvent(int navigationEvent, Bundle extras) throws RemoteException;

    void onPostMessage(String message, Bundle extras) throws RemoteException;

    void onRelationshipValidationResult(int relation, Uri requestedOrigin,
                                        boolean result, Bundle extras) throws RemoteException;
}
