package app.sdk.core.device.config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Hands out ConfigStore executors: each runs its tasks one after another, in submission order, on
 * its own background thread.
 */
public class ConfigFactory {

    private static ConfigStore instance;

    /**
     * The shared store.
     */
    public static synchronized ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    /**
     * A store of its own, so its tasks do not queue behind those of other users.
     */
    public static ConfigStore create() {
        return new ConfigStore();
    }

    public static class ConfigStore {

        private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "ConfigStore");
                thread.setDaemon(true);
                return thread;
            }
        });

        public void execute(Runnable task) {
            executor.execute(task);
        }
    }
}
