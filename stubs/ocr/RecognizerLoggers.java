// Stand-in for ML Kit's logger registry: gives the recognizer a logger under its options' name.
package ocr;

public final class RecognizerLoggers {
    public static RecognizerLogger forName(String name) {
        return new RecognizerLogger(name);
    }
}
