/*
 * Bridges interstitial ad events to the welcome screen. A loaded placement is logged and stored on
 * the activity so the next button can show it. Completion moves the flow to the next screen, and
 * dismissal logs an event and clears the views in the binding's container.
 */
package app.handlers;

import android.view.ViewGroup;

import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.analytics.AnalyticsLogger;
import app.binding.WelcomeActivityBinding;
import app.callback.ActivityCallback;
import mirevel.InterstitialPlacement;
import app.ad.model.AdUnitInfo;
import app.strings.StringDecoder;

import com.ixvelio.bloodpressure.health.view.activity.WelcomeActivity;

public final class WelcomeAdCallback extends ActivityCallback {
    public final WelcomeActivity activity;

    public WelcomeAdCallback(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override // callback.ActivityCallback
    public final void onPlacementLoaded(InterstitialPlacement adHolder) {
        AnalyticsLogger.INSTANCE.getClass();
        AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT);
        // WelcomeNextClickListener reads this field; until it is set, a click at the end of the
        // flow navigates on directly without an ad.
        this.activity.adController = adHolder;
    }

    @Override // callback.ActivityCallback
    public final void onUnitCompleted(AdUnitInfo adUnitInfo) {
        int i = WelcomeActivity.INITIAL_PAGE;
        this.activity.navigateNext();
    }

    @Override // callback.ActivityCallback
    public final void onUnitDismissed(AdUnitInfo adUnitInfo) {
        AnalyticsLogger.INSTANCE.getClass();
        AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT);
        int i = WelcomeActivity.INITIAL_PAGE;
        WelcomeActivityBinding binding = (WelcomeActivityBinding) this.activity.binding;
        if (binding != null) {
            ViewGroup viewGroup = binding.container;
            if (viewGroup != null) {
                // Emptying the container drops every view added to it. Nothing happens if the
                // binding or the container is null.
                viewGroup.removeAllViews();
            }
        }
    }
}
