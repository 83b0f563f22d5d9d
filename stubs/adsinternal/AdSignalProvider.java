// Stand-in for the ads SDK: gives the signals of an ad unit.
package adsinternal;

public interface AdSignalProvider {
    Object getSignals(String adUnit);
}
