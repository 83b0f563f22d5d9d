// Stand-in for ML Kit's executor selector: `defaultExecutor` gives the background thread that recognition runs on.
package ocr;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class ExecutorSelector {
    private final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "text-recognition");
        thread.setDaemon(true);
        return thread;
    });
    public final Supplier<Executor> defaultExecutor = () -> executor;
}
