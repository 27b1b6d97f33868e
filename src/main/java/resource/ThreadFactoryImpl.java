package resource;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes the background thread that clears released resources from the cache. */
public final class ThreadFactoryImpl implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "active-resources");
    }
}
