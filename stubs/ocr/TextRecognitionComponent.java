// Stand-in for ML Kit's text recognition component: makes recognizer tasks (`tasks`) and picks their executor (`executorSelector`).
package ocr;

public final class TextRecognitionComponent {
    public final Tasks tasks = new Tasks();
    public final ExecutorSelector executorSelector = new ExecutorSelector();

    public static final class Tasks {
        public TextRecognizerTask create(TextRecognizerOptions options) {
            return new TextRecognizerTask();
        }
    }
}
