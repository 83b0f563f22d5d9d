// Stand-in for the Play services OnFailureListener: told why recognition failed.
package ocr;

public interface OcrCallback {
    void onError(Exception e);
}
