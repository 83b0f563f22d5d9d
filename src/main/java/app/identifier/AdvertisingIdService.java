/*
 * Calls for reading an advertising identifier and two tracking flags through a binder, and each
 * call can throw RemoteException.
 */
package app.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
  String getId() throws RemoteException;

  boolean isLimitAdTrackingEnabled() throws RemoteException;

  boolean isTrackingRestricted() throws RemoteException;
}
