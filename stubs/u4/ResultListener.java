// Stand-in for the ads SDK: computes a value and is told the result of a request.
package u4;

public interface ResultListener {
    Object computeValue();

    void handleResult(Object obj);
}
