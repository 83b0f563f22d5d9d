/*
 * Client side of a binder interface for an advertising identifier. Each method writes the
 * interface token into a fresh parcel, sends it with a fixed transaction code through
 * transactAndRead, reads one value from the reply and recycles the reply.
 */
package app.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxy implements AdvertisingIdService {
  public AdvertisingIdProxy(IBinder iBinder) {
    super(iBinder);
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel parcelObtain = Parcel.obtain();
    parcelObtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    // transactAndRead recycles the request parcel itself, so this method owns only the reply and
    // recycles it after reading.
    Parcel parcelTransactAndRead = transactAndRead(parcelObtain, 1);
    String string = parcelTransactAndRead.readString();
    parcelTransactAndRead.recycle();
    return string;
  }

  @Override
  public final boolean isLimitAdTrackingEnabled() throws RemoteException {
    Parcel parcelObtain = Parcel.obtain();
    parcelObtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    // This is the only call that sends an argument after the token. A nonzero reply int is read as
    // true.
    parcelObtain.writeInt(1);
    Parcel parcelTransactAndRead = transactAndRead(parcelObtain, 2);
    boolean result = parcelTransactAndRead.readInt() != 0;
    parcelTransactAndRead.recycle();
    return result;
  }

  @Override
  public final boolean isTrackingRestricted() throws RemoteException {
    Parcel parcelObtain = Parcel.obtain();
    parcelObtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    Parcel parcelTransactAndRead = transactAndRead(parcelObtain, 6);
    boolean result = parcelTransactAndRead.readInt() != 0;
    parcelTransactAndRead.recycle();
    return result;
  }
}
