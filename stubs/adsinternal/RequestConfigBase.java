// Stand-in for the ads SDK: base of the ad request configurations.
package adsinternal;

public abstract class RequestConfigBase {
}
