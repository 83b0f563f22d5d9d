/*
 * Generic loader contract whose single method receives a finished ad result.
 */
package app.mediation;

import adsinternal.AdResult;

public interface MediationAdLoader<MediationAdT, MediationAdCallbackT> {
  public void deliverAd(AdResult adResult);
}
