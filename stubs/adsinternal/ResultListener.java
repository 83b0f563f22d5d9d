// Stand-in for the ads SDK: computes a value and is told the result of a request.
package adsinternal;

public interface ResultListener {
    Object computeValue();

    void handleResult(Object obj);
}
