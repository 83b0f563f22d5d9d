/*
 * Abstract binder base for the service side of the identifier interface.
 */
package app.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements AdvertisingIdService, IInterface {
  public static final int DEFAULT_TRANSACTION = 0;
}
