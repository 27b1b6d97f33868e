/*
 * Handles dashboard fragment clicks by kind. Kind 0 logs an event and posts a null result through
 * the view model. Kind 1 and every other kind each log a CLICK event and call the fragment's
 * trackEvent, with BETA and 0 or with GAMMA and 1.
 */
package app.ui;

import android.view.View;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventType;
import app.analytics.EventCategory;
import app.analytics.EventLabel;
import app.ui2.IntentViewModel;
import app.strings.StringDecoder;
import app.viewmodel.DashboardViewModel;

public final class EventClickListener implements View.OnClickListener {
    public final DashboardFragment owner;
    /**
     * Values other than 0 and 1 all reach the default branch.
     */
    public final int kind;

    public EventClickListener(DashboardFragment dashboardFragment, int n) {
        this.kind = n;
        this.owner = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                String event = StringDecoder.decode("");
                EventCategory eventCategory = EventCategory.DEFAULT;
                EventAction eventAction = EventAction.DEFAULT;
                AnalyticsLogger.logEvent2(event, null, eventCategory, eventAction);
                // The view model is cast to DashboardViewModel but used through IntentViewModel;
                // when it is null, the post is skipped.
                IntentViewModel viewModel = (DashboardViewModel) this.owner.viewModel;
                if (viewModel != null) {
                    viewModel.postResult(null);
                }
                return;
            }
            case 1: {
                String event = StringDecoder.decode("");
                EventCategory eventCategory = EventCategory.DEFAULT;
                EventAction eventAction = EventAction.DEFAULT;
                EventType eventType = EventType.CLICK;
                AnalyticsLogger.logWithType(event, eventCategory, eventAction, eventType);
                EventLabel eventLabel = EventLabel.BETA;
                // trackEvent gets the same CLICK type used in the log call; the label and the
                // trailing 0 or 1 tell the two buttons apart.
                this.owner.trackEvent(eventLabel, eventType, 0);
                return;
            }
            default: {
                String event = StringDecoder.decode("");
                EventCategory eventCategory = EventCategory.DEFAULT;
                EventAction eventAction = EventAction.DEFAULT;
                EventType eventType = EventType.CLICK;
                AnalyticsLogger.logWithType(event, eventCategory, eventAction, eventType);
                EventLabel eventLabel = EventLabel.GAMMA;
                this.owner.trackEvent(eventLabel, eventType, 1);
                return;
            }
        }
    }
}
