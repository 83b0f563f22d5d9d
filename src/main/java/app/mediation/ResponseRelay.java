/*
 * One object that plays several listener roles through two untyped fields whose meaning depends on
 * the constructor used. The no-argument form sets kind 1 and pairs a 512-byte buffer with a data
 * stream writing into it. The other forms take payload, sink and kind as given. Each callback
 * casts the fields to the type it needs, so an instance works only in the roles its fields
 * actually fit.
 */
package app.mediation;

import android.os.RemoteException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;

import adsinternal.AdDeliveryListener;
import adsinternal.AdRequestInfo;
import adsinternal.AdResult;
import adsinternal.AdResultSink;
import adsinternal.AdSignalProvider;
import adsinternal.ErrorListener;
import adsinternal.EventCallback;
import adsinternal.Logger;
import adsinternal.ResponseData;
import adsinternal.ResultListener;
import adsinternal.WebEventTarget;

public final class ResponseRelay implements AdDeliveryListener, MediationAdLoader, ResultListener, ErrorListener {
  /**
   * Selector that handleResult switches on, set to 1 by the no-argument constructor.
   */
  public final int kind;
  public final Object payload;
  public final Object sink;

  public ResponseRelay() {
    this.kind = 1;
    this.payload = new ByteArrayOutputStream(512);
    this.sink = new DataOutputStream((OutputStream) this.payload);
  }

  public ResponseRelay(Object payload, int kind, Object sink) {
    this.kind = kind;
    this.payload = payload;
    this.sink = sink;
  }

  /**
   * Differs from the constructor above only in argument order and stores the same three values.
   */
  public ResponseRelay(Object payload, Object sink, int kind) {
    this.kind = kind;
    this.payload = payload;
    this.sink = sink;
  }

  @Override
  public final void deliverAd(AdResult adResult) {
    try {
      ((AdResultSink) this.payload).deliver(adResult.unwrap());
    } catch (RemoteException e) {
      // A remote failure is logged with an empty message and not passed on to the caller.
      Logger.error("", e);
    }
  }

  @Override
  public final void onError(Throwable th) {
  }

  @Override
  public final Object computeValue() {
    AdRequestInfo adRequestInfo = (AdRequestInfo) this.payload;
    AdSignalProvider adSignalProvider = (AdSignalProvider) this.sink;
    // Needs payload to be the request info and sink the signal provider, and returns that
    // provider's signals for the request's ad unit.
    return adSignalProvider.getSignals(adRequestInfo.adUnit);
  }

  @Override
  public final void handleResult(Object obj) {
    switch (this.kind) {
      case 6: {
        ResponseData responseData = (ResponseData) obj;
        return;
      }
      default: {
        ResponseData responseData = (ResponseData) obj;
        return;
      }
    }
  }

  @Override
  public final void dispatch(Object obj) {
    ((WebEventTarget) obj).addEventListener((String) this.payload, (EventCallback) this.sink);
  }
}
