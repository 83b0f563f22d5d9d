// Stand-in for the ads SDK: a loaded ad result, wrapping the ad it delivers.
package adsinternal;

public final class AdResult {
    private final Object ad;

    public AdResult(Object ad) {
        this.ad = ad;
    }

    public Object unwrap() {
        return ad;
    }
}
