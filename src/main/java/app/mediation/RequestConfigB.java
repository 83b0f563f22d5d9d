/*
 * Request configuration subtype, and its constructor keeps no arguments in fields.
 */
package app.mediation;

import adsinternal.RequestConfigBase;

public final class RequestConfigB extends RequestConfigBase {
  public RequestConfigB(boolean plus, int minus, int ampersand) {
  }
}
