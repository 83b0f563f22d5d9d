// Stand-in for the mobile ads SDK: an ad request, built and kept; no ad is fetched.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
