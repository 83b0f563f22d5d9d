package app.mediation;

import k3.AdResult;

/**
 * The type parameters are never used by deliverAd, which takes only an AdResult.
 */
public interface MediationAdLoader<MediationAdT, MediationAdCallbackT> {
  public void deliverAd(AdResult adResult);
}
