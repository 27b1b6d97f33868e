/*
 * Routes taps on the chart screen's buttons to the owning ChartFragment. One listener class serves
 * every button, and the action code given at construction picks the response.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import app.analytics.EventAction;
import app.analytics.EventType;
import app.analytics.EventCategory;
import app.analytics.EventLabel;
import app.analytics.AnalyticsLogger;
import app.strings.StringDecoder;

// Shared click handler for the chart screen; action selects which button was pressed.
public final class BmiChartClickListener implements View.OnClickListener {
    public final int action;
    public final ChartFragment target;

    public BmiChartClickListener(ChartFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Actions 0 and 1 both open an empty record form through openRecord(null). Action 2 closes
        // the host activity. Any other code logs an analytics event and starts a session with zero
        // as its last argument.
        switch (this.action) {
            case 0:
                this.target.openRecord(null);
                return;
            case 1:
                this.target.openRecord(null);
                return;
            case 2:
                Activity activity = this.target.getActivity();
                // getActivity returns null once the fragment is detached, so the tap then does
                // nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                AnalyticsLogger.INSTANCE.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventType.DEFAULT);
                this.target.startSession(EventLabel.DEFAULT, EventType.DEFAULT, 0);
                return;
        }
    }
}
