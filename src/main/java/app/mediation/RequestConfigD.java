/*
 * Request configuration subtype whose three constructor arguments go unstored here.
 */
package app.mediation;

import adsinternal.RequestConfigBase;

public final class RequestConfigD extends RequestConfigBase {
  public RequestConfigD(boolean plus, int minus, int ampersand) {
  }
}
