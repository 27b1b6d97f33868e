/*
 * A thread whose mode is chosen by the constructor: the name constructor runs a watchdog loop that
 * fires polled ClearTasks, and the Runnable constructor runs the Runnable at a lowered priority.
 */
package bytes.io;

import kotlin.Unit;

public final class TimeoutThread extends Thread {
    // 0: watchdog loop that fires expired timeouts; 1: runs the given runnable at a lowered priority
    public final int mode;

    public TimeoutThread(Runnable r) {
        super(r);
        mode = 1;
    }

    public TimeoutThread(String name) {
        super(name);
        mode = 0;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                while (true) {
                    // An interrupt is caught and ignored, so the loop keeps polling.
                    try {
                        ClearTask task;
                        synchronized (ClearTask.class) {
                            task = ChartUpdateCallback.poll();
                            // The poll happens under the ClearTask class lock; when it returns the
                            // current head, the head is cleared and the thread exits. Any other
                            // non-null task is fired after leaving the lock.
                            if (task == ClearTask.getHead()) {
                                ClearTask.setHead(null);
                                return;
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                        if (task != null) {
                            task.timedOut();
                        }
                    } catch (InterruptedException e) {
                    }
                }
            default:
                // Android thread priorities are nice values, so 9 runs below the default of 0 and
                // just above background level 10.
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
        }
    }
}
