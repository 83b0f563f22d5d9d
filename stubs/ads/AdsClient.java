// Stand-in for the mobile ads SDK client: holds the flag store.
package ads;

import adsinternal.FlagStore;

public final class AdsClient {
    public static final AdsClient instance = new AdsClient();

    public final FlagStore flags = new FlagStore();
}
