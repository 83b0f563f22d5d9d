// Stand-in for ML Kit's Text result: the text read from the image.
package ocr;

public final class RecognizedText {
    public final String text;

    public RecognizedText(String text) {
        this.text = text;
    }
}
