// Stand-in for the torvolia mediation SDK (com.torvolia.core.common.utils.task): the SDK's background
// executor. Workers run on one pool; the level (4 normal, 5 high) orders nothing here, all run in turn.
package com.torvolia.core.common.utils.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void runWorker(Worker worker, int level) {
        executor.execute(worker);
    }

    public void runTask(Runnable task, int level) {
        executor.execute(task);
    }
}
