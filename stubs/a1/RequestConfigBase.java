// Stand-in for the ads SDK: base of the ad request configurations.
package a1;

public abstract class RequestConfigBase {
}
