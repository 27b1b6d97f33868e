// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): a piece of SDK start-up work
// run once on the SDK's executor (R8 name UU_2); yy runs it, a second run does nothing.
package com.facebook.internal;

public final class UU_2 {
    private final Runnable work;
    private boolean done;

    public UU_2(Runnable work) {
        this.work = work;
    }

    public static void yy(UU_2 task) {
        synchronized (task) {
            if (task.done) {
                return;
            }
            task.done = true;
        }
        task.work.run();
    }
}
