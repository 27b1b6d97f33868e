/*
 * Runs one of four water-screen reactions, chosen by the kind given at construction, as a Kotlin
 * one-argument function returning Unit. Kind 0 ignores its argument and posts a task on the water
 * cup view. Kinds 1, 2 and any other value act only when their Boolean argument is true: they open
 * a loading dialog, a confirm message dialog or a detail dialog on the activity's fragment
 * manager. Each dialog gets a WaterRecordListener bound to the same activity.
 */
package app.handlers;

import app.binding.WaterTrackerBinding;

import android.view.View;

import com.ixvelio.bloodpressure.health.R;
import com.ixvelio.bloodpressure.health.view.activity.WaterRecordActivity;

import app.dialog.WaterDetailDialogFragment;
import app.dialog.DataUtils;
import app.dialog.LoadingDialog;
import app.dispatch2.RunnableDispatcher;
import app.model2.DialogStyle;
import app.model2.QueryRecord;
import app.strings.StringDecoder;
import com.facebook.DialogFactory;
import model.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WaterRecordDialogAction implements Function1 {
    public final int kind;
    public final WaterRecordActivity activity;

    public WaterRecordDialogAction(WaterRecordActivity waterRecordActivity, int i) {
        this.kind = i;
        this.activity = waterRecordActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        WaterRecordActivity waterRecordActivity = this.activity;
        // Shared by the two guarded show paths. It starts true on every call and is cleared only
        // when the fragment is already added.
        boolean shouldShow = true;
        switch (i) {
            case 0:
                int initialType = WaterRecordActivity.INITIAL_TYPE;
                WaterTrackerBinding waterTrackerBinding = (WaterTrackerBinding) waterRecordActivity.binding;
                if (waterTrackerBinding != null) {
                    // Posting defers the task to the view's message queue instead of running it
                    // now. Nothing happens if the binding or the view is null.
                    View view = waterTrackerBinding.waterCup;
                    if (view != null) {
                        view.post(new RunnableDispatcher(view, 26));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // The argument is unboxed here, so kinds other than 0 need a non-null Boolean.
                if (((Boolean) obj).booleanValue()) {
                    String decoded = StringDecoder.decode("");
                    LoadingDialog createFragment = DataUtils.createFragment(LoadingDialog.defaultInstance, decoded);
                    createFragment.callback = new WaterRecordListener(waterRecordActivity);
                    try {
                        if (createFragment.isAdded()) {
                            shouldShow = false;
                        }
                        if (shouldShow) {
                            createFragment.show(waterRecordActivity.getSupportFragmentManager(), null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    QueryRecord queryRecord = new QueryRecord(DialogStyle.CONFIRM.value, waterRecordActivity.getString(R.string.information), waterRecordActivity.getString(R.string.please_turn_on_reminders_water), waterRecordActivity.getString(R.string.enable));
                    // Unlike the other dialog branches, this show is not wrapped in a try block,
                    // so an exception from it reaches the caller.
                    DialogFactory.newMessageDialog(queryRecord, new WaterRecordListener(waterRecordActivity)).show(waterRecordActivity.getSupportFragmentManager(), null);
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    AppInfo appInfo = new AppInfo(1, waterRecordActivity.getString(R.string.add_more_notification), waterRecordActivity.getString(R.string.dragg_sort_in_alarm_items), "");
                    WaterDetailDialogFragment newSerializableFragment = DataUtils.newSerializableFragment(appInfo);
                    newSerializableFragment.listener = new WaterRecordListener(waterRecordActivity);
                    try {
                        if (newSerializableFragment.isAdded()) {
                            shouldShow = false;
                        }
                        if (shouldShow) {
                            newSerializableFragment.show(waterRecordActivity.getSupportFragmentManager(), null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
