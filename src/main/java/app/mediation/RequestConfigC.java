/*
 * Request configuration subtype built from one flag and two int values.
 */
package app.mediation;

import adsinternal.RequestConfigBase;

public final class RequestConfigC extends RequestConfigBase {
  public RequestConfigC(boolean plus, int minus, int ampersand) {
  }
}
