/*
 * Reacts to an interstitial ad's load, dismissal and load failure on behalf of a timer fragment.
 * Load success and load failure each log an analytics event tagged with the fragment's mode.
 * Success stores the placement in the fragment's pendingResult. Failure posts a count update to
 * the fragment's handler with a 500 ms delay. Dismissal launches a throttle coroutine for four
 * mode values, and it always posts Flag(false) on the default EventBus.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import mirevel.InterstitialPlacement;
import app.ad.model.AdUnitInfo;
import app.ads.ActivityCallback;
import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.analytics.EventLabel;
import app.strings.StringDecoder;
import values.Flag;

import org.greenrobot.eventbus.EventBus;

public final class EventCallbackListener extends ActivityCallback {
    public final BaseTimerFragment owner;
    /**
     * Passed to the fragment's view model through DeferredCallRunnable when loading fails.
     */
    public final int index;

    public EventCallbackListener(BaseTimerFragment baseTimerFragment, int n) {
        this.owner = baseTimerFragment;
        this.index = n;
    }

    @Override
    public final void onLoaded(InterstitialPlacement interstitialPlacement) {
        BaseTimerFragment fragment = this.owner;
        if (fragment.phase == 0) {
            String event = StringDecoder.decode("");
            EventCategory eventCategory = EventCategory.DEFAULT;
            EventAction eventAction = EventAction.DEFAULT;
            EventLabel eventLabel = fragment.mode;
            AnalyticsLogger.logWithFrom(event, eventCategory, eventAction, eventLabel);
        } else {
            String event = StringDecoder.decode("");
            EventCategory eventCategory = EventCategory.DEFAULT;
            EventAction eventAction = EventAction.DEFAULT;
            EventLabel eventLabel = fragment.mode;
            AnalyticsLogger.logWithFrom(event, eventCategory, eventAction, eventLabel);
        }
        // The placement is kept on the fragment; this callback does not show it.
        fragment.pendingResult = interstitialPlacement;
    }

    @Override
    public final void onDismissed(String string, boolean bl) {
        // The base class handles the dismissal first, before the fragment-specific steps.
        super.onDismissed(string, bl);
        BaseTimerFragment fragment = this.owner;
        // The switch uses the mode enum's ordinals 23 to 26, so reordering EventLabel's constants
        // changes which modes start the coroutine.
        switch (fragment.mode.ordinal()) {
            case 23:
            case 24:
            case 25:
            case 26:
                // launchWhenResumed holds the coroutine until the fragment's lifecycle is at least
                // resumed, so it does not run while the fragment is in the background.
                LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenResumed(new ThrottleCoroutine(fragment, null));
                break;
            default:
                break;
        }
        // The flag is posted after every dismissal, whatever the mode.
        EventBus.getDefault().post(new Flag(false));
    }

    @Override
    public final void onLoadFailed(AdUnitInfo adUnitInfo) {
        BaseTimerFragment fragment = this.owner;
        if (fragment.phase == 0) {
            String event = StringDecoder.decode("");
            EventCategory eventCategory = EventCategory.DEFAULT;
            EventAction eventAction = EventAction.DEFAULT;
            EventLabel eventLabel = fragment.mode;
            AnalyticsLogger.logWithFrom(event, eventCategory, eventAction, eventLabel);
        } else {
            String event = StringDecoder.decode("");
            EventCategory eventCategory = EventCategory.DEFAULT;
            EventAction eventAction = EventAction.DEFAULT;
            EventLabel eventLabel = fragment.mode;
            AnalyticsLogger.logWithFrom(event, eventCategory, eventAction, eventLabel);
        }
        // DeferredCallRunnable kind 1 calls onCountChanged with index on the fragment's view model
        // after 500 ms, and skips the call if the view model is null at that time.
        fragment.handler.postDelayed(new DeferredCallRunnable(this.index, 1, fragment), 500L);
    }
}
