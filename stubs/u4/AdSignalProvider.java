// Stand-in for the ads SDK: gives the signals of an ad unit.
package u4;

public interface AdSignalProvider {
    Object getSignals(String adUnit);
}
