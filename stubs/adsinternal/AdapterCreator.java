// Stand-in for the mobile ads SDK: the mediation adapter creator; there are no adapters here.
package adsinternal;

public final class AdapterCreator {
}
