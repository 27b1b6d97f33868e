/*
 * Base for timed pages whose view model is a CountViewModel. startSession records the session's
 * label, sub-mode and phase, stamps the start time, arms a timeout message on the main looper,
 * posts a Flag event, logs the session and then launches a ConfigSync request. The request's
 * EventCallbackListener carries this fragment and the phase. Subclasses start a session from click
 * handlers, either directly or through the two forwarding methods. Messages posted to the handler
 * are handled by a MessageDispatcher built with this fragment.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import mirevel.InterstitialPlacement;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventType;
import app.analytics.EventCategory;
import app.analytics.EventLabel;
import app.bootstrap.IapSetup;
import app.chart.ConfigSync;
import app.chart.MessageDispatcher;
import app.strings.StringDecoder;
import app.ui2.BindingFragment;
import app.ui2.IntentViewModel;
import app.viewmodel.CountViewModel;

import values.Flag;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseTimerFragment<VM extends IntentViewModel, B extends ViewDataBinding> extends BindingFragment<VM, B> {

    /**
     * Label of the current session. It is DEFAULT until the first startSession call and is
     * overwritten by each later call.
     */
    public EventLabel mode;
    /** 与 mode 配套的子模式（{@link EventType}），在 {@link #startSession(EventLabel, EventType, int)} 中写入 */
    public EventType subMode;
    /**
     * Cleared to null at the start of every session. Nothing in this class sets it to a non-null
     * value.
     */
    public InterstitialPlacement pendingResult;
    /**
     * The same message code is used to cancel and to post the timeout, so a new session replaces
     * any timeout still pending from an earlier one.
     */
    public final int timeoutWhat;
    /**
     * Bound to the main looper, so the timeout message is delivered on the UI thread. A
     * MessageDispatcher created with this fragment and kind 4 handles it.
     */
    public final Handler handler;
    /**
     * Phase of the current session. 0 selects the first branch of the launch key choice, and any
     * other value selects the second.
     */
    public int phase;

    /**
     * Passes the view-model class and layout resource to BindingFragment. Both labels start as
     * DEFAULT so they are never null before the first session.
     */
    public BaseTimerFragment(Class vmClass, int layoutRes) {
        super(vmClass, layoutRes);
        this.timeoutWhat = 2313;
        this.mode = EventLabel.DEFAULT;
        this.subMode = EventType.DEFAULT;
        this.handler = new Handler(Looper.getMainLooper(), new MessageDispatcher(this, 4));
    }

    /** 开始一次会话：记录参数、重置超时计时并打点 */
    public final void startSession(EventLabel label,
                                   EventType action,
                                   int phase) {
        // Cleared before anything else, so even the early return below leaves no result from an
        // earlier session behind.
        pendingResult = null;
        this.mode = label;
        this.subMode = action;
        this.phase = phase;
        FragmentActivity host = getActivity();
        // Without a host activity the parameters are still recorded, but no timer, event, log or
        // launch happens.
        if (host == null) return;
        // viewModel must be a CountViewModel or this cast throws. A null view model skips the
        // timer and the label-specific state below.
        CountViewModel v = (CountViewModel) viewModel;
        if (v != null) {
            // startTime marks the session start. The old timeout is then removed, so at most one
            // is pending per fragment.
            long now = System.currentTimeMillis();
            v.startTime = now;
            // With limit 30 the delay is 30 * 1000L = 30000 ms. The long literal makes the product
            // a long, so large limits do not overflow int.
            handler.removeMessages(timeoutWhat);
            // limit 秒后发出超时消息
            handler.sendEmptyMessageDelayed(timeoutWhat, v.limit * 1000L);
        }
        CountViewModel vm = (CountViewModel) viewModel;
        if (vm != null) {
            // Every session with a view model posts Flag(true) to the default EventBus before any
            // label-specific change.
            EventBus.getDefault().post(new Flag(true));
            // Labels with ordinal 23 or 24 switch loadingLiveData on, and labels with ordinal 25
            // or 26 switch flagLiveData on. Each of these also logs with the sub-mode. Any other
            // label changes neither value.
            switch (label.ordinal()) {
                case 23:
                    vm.loadingLiveData.setValue(true);
                    AnalyticsLogger.INSTANCE.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, action);
                    break;
                case 24:
                    vm.loadingLiveData.setValue(true);
                    AnalyticsLogger.INSTANCE.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, action);
                    break;
                case 25:
                    vm.flagLiveData.setValue(true);
                    AnalyticsLogger.INSTANCE.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, action);
                    break;
                case 26:
                    vm.flagLiveData.setValue(true);
                    AnalyticsLogger.INSTANCE.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, action);
                    break;
                default:
                    break;
            }
        }
        if (phase == 0) {
            AnalyticsLogger.INSTANCE.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, label);
        } else {
            AnalyticsLogger.INSTANCE.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, label);
        }
        // Runs last, after all state is set. It passes the cache component, the host activity, a
        // key chosen by phase, and a listener holding this fragment and the phase.
        ConfigSync.launchInActivity(IapSetup.getCacheComponent(), host,
                phase == 0 ? StringDecoder.decode("") : StringDecoder.decode(""),
                new EventCallbackListener(this, phase));
    }

    /** {@link #startSession} under the names the pages' click listeners call. */
    public final void trackEvent(EventLabel label, EventType action, int phase) {
        startSession(label, action, phase);
    }

    /**
     * Only forwards to startSession with the same arguments. No permission is checked in this
     * method.
     */
    public final void checkBluetoothPermissionSafe(EventLabel label, EventType action, int phase) {
        startSession(label, action, phase);
    }

}
