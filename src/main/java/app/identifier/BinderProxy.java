/*
 * Holds one binder and sends transactions through it, returning the reply parcel for subclasses to
 * read.
 */
package app.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

  public final IBinder binder;

  public BinderProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  /**
   * The request parcel is recycled in every case. The reply goes back to the caller to recycle,
   * except when a runtime exception is rethrown, in which case it is recycled here first.
   */
  public final Parcel transactAndRead(Parcel parcel, int i) throws RemoteException {
    Parcel parcel2 = Parcel.obtain();
    try {
      binder.transact(i, parcel, parcel2, 0);
      // Rethrows any exception the remote side wrote into the reply before a caller reads values.
      parcel2.readException();
      return parcel2;
    } catch (RuntimeException e) {
      parcel2.recycle();
      throw e;
    } finally {
      parcel.recycle();
    }
  }
}
