// Stand-in for the Play services OnSuccessListener: given the recognition result.
package tasks;

public interface ResultListener {
    void onOcrResult(Object result);
}
