// Stand-in for the ads SDK: hands an event listener on to its target.
package adsinternal;

public interface AdDeliveryListener {
    void dispatch(Object target);
}
