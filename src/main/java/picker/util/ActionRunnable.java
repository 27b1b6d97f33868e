package picker.util;

import app.cache.ConnectivityMonitor;
import app.thread.ThreadChecks;

import com.bumptech.glide.manager.jj_2;
import com.bumptech.glide.manager.ss;
import com.bumptech.glide.manager.uuu;
import com.loper7.date_time_picker.number_picker.NumberPicker;

/**
 * kind 0 repeats a picker step, kind 1 updates connectivity state, and any other kind forwards
 * value to the target.
 */
public final class ActionRunnable implements Runnable
{
    public final Object target;
    public final int kind;
    public boolean value;

    public ActionRunnable(int kind, Object target, boolean initialValue)
    {
        this.kind = kind;
        this.target = target;
        this.value = initialValue;
    }

    @Override public void run()
    {
        final Object t = this.target;

        switch (kind)
        {
        case 0:
            NumberPicker picker = (NumberPicker) t;

            picker.eee(value);
            // Reposts itself with picker.VV as the delay, so it repeats until removed from the
            // view's queue.
            picker.postDelayed(this, picker.VV);
            break;

        case 1:
            ss helper = (ss) t;

            // The connectivity update must run on the main thread.
            ThreadChecks.assertMainThread();

            ConnectivityMonitor monitor = helper.eee;
            boolean wasOnline = monitor.isConnected;

            monitor.isConnected = value;
            // The new value is always stored, but the listener hears only of actual changes.
            if (wasOnline == value) break;

            jj_2 listener = (jj_2) monitor.source;
            listener.eee(value);
            break;

        default:
            ((uuu) t).EE.eee(value);
        }
    }

    public ActionRunnable(NumberPicker picker)
    {
        this(0, picker, false);
    }
}
