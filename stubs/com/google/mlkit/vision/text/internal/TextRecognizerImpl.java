// Stand-in for ML Kit's TextRecognizer: runs the recognizer task on its executor and completes a task.
package com.google.mlkit.vision.text.internal;

import java.util.concurrent.Executor;

import ocr.InputImage;
import ocr.RecognizedText;
import ocr.RecognizerLogger;
import ocr.TextRecognizerOptions;
import ocr.TextRecognizerTask;
import tasks.Task;

public final class TextRecognizerImpl {
    private final TextRecognizerTask recognizer;
    private final Executor executor;
    private final RecognizerLogger logger;

    public TextRecognizerImpl(TextRecognizerTask recognizer, Executor executor, RecognizerLogger logger, TextRecognizerOptions options) {
        this.recognizer = recognizer;
        this.executor = executor;
        this.logger = logger;
    }

    public Task process(InputImage image) {
        Task task = new Task();
        executor.execute(() -> {
            try {
                String text = recognizer.run(image);
                logger.log("read " + text.length() + " characters");
                task.complete(new RecognizedText(text), null);
            } catch (Exception e) {
                logger.log("failed: " + e);
                task.complete(null, e);
            } finally {
                // The image's file is deleted after every run, on success or failure, which ML
                // Kit's recognizer never does to its input.
                image.file.delete();
            }
        });
        return task;
    }
}
