// Stand-in for the ads SDK: an ad request, by its ad unit.
package adsinternal;

public final class AdRequestInfo {
    public String adUnit;
}
