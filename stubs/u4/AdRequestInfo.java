// Stand-in for the ads SDK: an ad request, by its ad unit.
package u4;

public final class AdRequestInfo {
    public String adUnit;
}
