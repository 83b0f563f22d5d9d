// Stand-in for the ads SDK's configuration.
package adsinternal;

public interface AdConfiguration {
}
