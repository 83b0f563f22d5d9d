// Stand-in for the mobile ads SDK: a named flag with its default value.
package adsinternal;

import ads.AdsClient;

public final class Flag {
    public final String name;
    public final Object defaultValue;

    public Flag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return AdsClient.instance.flags.read(this);
    }
}
