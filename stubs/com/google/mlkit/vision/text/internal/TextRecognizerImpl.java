// Stand-in for ML Kit's TextRecognizer: runs the recognizer task on its executor and completes a task.
package com.google.mlkit.vision.text.internal;

import java.util.concurrent.Executor;

import c5.cc;
import i5.x;
import k7.b_2;
import ocr.RecognizedText;

public final class TextRecognizerImpl {
    private final b_2 recognizer;
    private final Executor executor;
    private final cc logger;

    public TextRecognizerImpl(b_2 recognizer, Executor executor, cc logger, l7.a_2 options) {
        this.recognizer = recognizer;
        this.executor = executor;
        this.logger = logger;
    }

    public x w(h7.a_2 image) {
        x task = new x();
        executor.execute(() -> {
            try {
                String text = recognizer.run(image);
                logger.log("read " + text.length() + " characters");
                task.complete(new RecognizedText(text), null);
            } catch (Exception e) {
                logger.log("failed: " + e);
                task.complete(null, e);
            } finally {
                image.file.delete();
            }
        });
        return task;
    }
}
