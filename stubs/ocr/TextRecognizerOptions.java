// Stand-in for ML Kit's text recognizer options: the default (Latin) options, no executor of their own.
package ocr;

import java.util.concurrent.Executor;

public final class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();
    public Executor executor;

    public String getLoggerName() {
        return "TextRecognizer";
    }
}
