// Stand-in for the Play services Task: completed once, then calls its success or its failure listeners.
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import ocr.OcrCallback;

public final class Task {
    private final ArrayList<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private Object result;
    private Exception error;

    public void addOnSuccessListener(Executor executor, ResultListener listener) {
        whenDone(() -> {
            if (error == null) executor.execute(() -> listener.onOcrResult(result));
        });
    }

    public void addOnFailureListener(OcrCallback listener) {
        whenDone(() -> {
            if (error != null) TaskExecutors.MAIN_THREAD.execute(() -> listener.onError(error));
        });
    }

    private synchronized void whenDone(Runnable action) {
        if (done) action.run();
        else waiting.add(action);
    }

    /**
     * A second call here overwrites the result and reruns every waiting listener; a Play services
     * task takes only one result and rejects another.
     */
    public void complete(Object result, Exception error) {
        synchronized (this) {
            this.result = result;
            this.error = error;
            done = true;
        }
        for (Runnable action : waiting) action.run();
    }
}
