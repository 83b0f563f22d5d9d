// Stand-in for the mobile ads SDK: the start-up flags, false unless stored otherwise.
package adsinternal;

public final class InitFlags {
    public static final Flag backgroundInit = new Flag("background_init", false);
    public static final Flag deferredInit = new Flag("deferred_init", false);
}
