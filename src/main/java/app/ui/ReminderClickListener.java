/*
 * Handles clicks for one fragment by switching on an int code fixed at construction. Code 0 asks
 * the fragment's view model to open history. Code 1 starts AlarmActivity with an int extra of 1.
 * Code 2 shows a tag selection dialog built from the view model's rows. Any other code logs an
 * analytics event and then asks the fragment for a permission.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvelio.bloodpressure.health.view.activity.AlarmActivity;

import java.util.ArrayList;

import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.analytics.EventLabel;
import app.analytics.AnalyticsLogger;
import app.dialog.TagSelectDialog;
import app.viewmodel.HistoryViewModel;
import app.strings.StringDecoder;

// Shared click handler for the home screen; action selects which button was pressed.
public final class ReminderClickListener implements View.OnClickListener {
    /**
     * Codes other than 0, 1 and 2 all take the default branch.
     */
    public final int action;
    public final BloodPressureFragment target;

    public ReminderClickListener(BloodPressureFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BloodPressureFragment homeFragment = this.target;
                HistoryViewModel historyViewModel = (HistoryViewModel) homeFragment.viewModel;
                // While the fragment has no view model the click does nothing.
                if (historyViewModel != null) {
                    historyViewModel.openHistory();
                    return;
                }
                return;
            case 1:
                Fragment fragment = this.target;
                // getActivity is null when the fragment is detached, and the Intent needs it as a
                // Context, so the click is dropped.
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), AlarmActivity.class);
                    intent.putExtra(StringDecoder.decode(""), 1);
                    fragment.startActivity(intent);
                    return;
                }
                return;
            case 2:
                BloodPressureFragment commentsFragment = this.target;
                try {
                    HistoryViewModel vm = (HistoryViewModel) commentsFragment.viewModel;
                    if (vm != null) {
                        ArrayList currentCommentList = vm.rows;
                        if (currentCommentList != null) {
                            // An empty list opens no dialog
                            if (currentCommentList.isEmpty()) {
                                currentCommentList = null;
                            }
                            // This is null both when rows was never set and when it was emptied
                            // above.
                            if (currentCommentList != null) {
                                ActionCallback callback = new ActionCallback(commentsFragment, 3);
                                TagSelectDialog dialog = new TagSelectDialog();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(StringDecoder.decode(""), currentCommentList);
                                dialog.setArguments(bundle);
                                dialog.listener = callback;
                                // Showing through the child fragment manager ties the dialog to
                                // this fragment rather than to the activity.
                                dialog.show(commentsFragment.getChildFragmentManager(), null);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // The event is logged before the permission request, so it is recorded even if the
                // request itself fails.
                AnalyticsLogger.INSTANCE.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.PRIMARY);
                this.target.requestPermission();
                return;
        }
    }
}
