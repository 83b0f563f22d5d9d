// Stand-in for the ads SDK's provider: hands out a value on each get().
package adsinternal;

public interface Provider {
    Object get();
}
