package com.zaldefen.ulifeplus.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App-wide background executor for short jobs (store access, file work, HTTP checks).
 */
public class TaskExecutor {

    private static TaskExecutor instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
