package app.util.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one pool that runs the app's work off the main thread (sharing, photo processing,
 * start-up chores).
 */
public class BackgroundExecutor {

    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
