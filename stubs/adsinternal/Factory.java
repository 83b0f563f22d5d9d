// Stand-in for the ads SDK's factory: a provider that builds a new value on each get().
package adsinternal;

public interface Factory extends Provider {
}
