/*
 * Routes clicks from several buttons of a home data fragment, choosing the behavior by the kind
 * fixed at construction. Kind 0 opens the water record screen. Kind 1 builds a detail dialog from
 * two resource strings and the view model's current year, then shows it with a refresh callback
 * bound to the fragment. Kind 2 and any other value each log a CLICK analytics event and forward a
 * tracking call to the fragment, with labels ALPHA and DELTA respectively.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventType;
import app.analytics.EventCategory;
import app.analytics.EventLabel;
import app.dialog.DataUtils;
import app.dialog.WaterDetailDialogFragment;
import model.AppInfo;
import app.strings.StringDecoder;
import app.viewmodel.BloodPressureHistoryViewModel;

import com.ixvelio.bloodpressure.health.view.activity.WaterRecordActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final HomeDataFragment owner;
    /**
     * Selects the branch in onClick; 0, 1 and 2 have their own cases, and every other value,
     * negatives included, reaches the default branch.
     */
    public final int kind;

    public ActivityClickListener(HomeDataFragment homeDataFragment, int n) {
        this.kind = n;
        this.owner = homeDataFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Fragment fragment = this.owner;
                FragmentActivity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, so there would be no
                // context for the Intent; the click is then ignored.
                if (activity != null) {
                    fragment.startActivity(new Intent(activity, WaterRecordActivity.class));
                }
                return;
            }
            case 1: {
                HomeDataFragment homeDataFragment = this.owner;
                String title = homeDataFragment.getString(2131886565);
                String message = homeDataFragment.getString(2131887085);
                BloodPressureHistoryViewModel viewModel = (BloodPressureHistoryViewModel) homeDataFragment.viewModel;
                LiveData liveData;
                Integer year;
                String value;
                // Any null link in the chain falls back to an empty string: no view model, no
                // LiveData, or no year posted yet. A posted Integer otherwise becomes its decimal
                // text, so 7 becomes "7".
                if (viewModel == null || (liveData = viewModel.yearLiveData) == null
                        || (year = (Integer) liveData.getValue()) == null || (value = year.toString()) == null) {
                    value = "";
                }
                AppInfo appInfo = new AppInfo(0, title, message, value);
                WaterDetailDialogFragment waterDetailDialogFragment = DataUtils.newSerializableFragment(appInfo);
                // The listener is attached before show so it is already in place when the dialog
                // can call it.
                waterDetailDialogFragment.listener = new RefreshCallback(homeDataFragment);
                try {
                    // Skip showing when the dialog is already attached
                    if (waterDetailDialogFragment.isAdded()) {
                        waterDetailDialogFragment = null;
                    }
                    if (waterDetailDialogFragment != null) {
                        waterDetailDialogFragment.show(homeDataFragment.getChildFragmentManager(), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                String event = StringDecoder.decode("");
                EventCategory eventCategory = EventCategory.DEFAULT;
                EventAction eventAction = EventAction.DEFAULT;
                EventType eventType = EventType.CLICK;
                AnalyticsLogger.logWithType(event, eventCategory, eventAction, eventType);
                EventLabel eventLabel = EventLabel.ALPHA;
                // trackEvent gets the same CLICK type used for the log call, with 0 here and 1 in
                // the default branch.
                this.owner.trackEvent(eventLabel, eventType, 0);
                return;
            }
            default: {
                String event = StringDecoder.decode("");
                EventCategory eventCategory = EventCategory.DEFAULT;
                EventAction eventAction = EventAction.DEFAULT;
                EventType eventType = EventType.CLICK;
                AnalyticsLogger.logWithType(event, eventCategory, eventAction, eventType);
                EventLabel eventLabel = EventLabel.DELTA;
                this.owner.trackEvent(eventLabel, eventType, 1);
                return;
            }
        }
    }
}
