// Stand-in for ML Kit's text recognizer task: reads the image file with Debian's tesseract.
package ocr;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class TextRecognizerTask {
    public String run(InputImage image) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("tesseract", image.file.getPath(), "stdout").start();
        String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String error = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("tesseract: " + error.trim());
        }
        return text.trim();
    }
}
