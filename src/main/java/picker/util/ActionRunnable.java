/*
 * A Runnable whose kind selects its work. Kind 0 passes value to a NumberPicker's eee and reposts
 * itself after the picker's VV delay, so it reschedules itself each time it runs. Kind 1 updates a
 * connectivity monitor's state. Other kinds forward value to a holder's listener. value is not
 * final, so it can change between runs.
 */
package picker.util;

import app.cache.ConnectivityMonitor;
import app.thread.ThreadChecks;

import com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener;
import com.bumptech.glide.manager.ConnectivityListenerHolder;
import com.bumptech.glide.manager.MonitorNetworkCallback;
import com.loper7.date_time_picker.number_picker.NumberPicker;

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
            picker.postDelayed(this, picker.VV);
            break;

        case 1:
            MonitorNetworkCallback helper = (MonitorNetworkCallback) t;

            ThreadChecks.assertMainThread();

            // The listener hears only real changes: if the stored state already equals value, the
            // field is rewritten and nothing is sent.
            ConnectivityMonitor monitor = helper.monitor;
            boolean wasOnline = monitor.isConnected;

            monitor.isConnected = value;
            if (wasOnline == value) break;

            ConnectivityListener listener = (ConnectivityListener) monitor.source;
            listener.onConnectivityChanged(value);
            break;

        default:
            ((ConnectivityListenerHolder) t).listener.onConnectivityChanged(value);
        }
    }

    public ActionRunnable(NumberPicker picker)
    {
        this(0, picker, false);
    }
}
