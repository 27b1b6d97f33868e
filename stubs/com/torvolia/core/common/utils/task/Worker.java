// Stand-in for the torvolia mediation SDK (com.torvolia.core.common.utils.task): one unit of
// background work the SDK's task manager runs.
package com.torvolia.core.common.utils.task;

public abstract class Worker implements Runnable {
    /** The work itself. */
    public abstract void work();

    @Override
    public final void run() {
        work();
    }
}
