/*
 * Serves two water screens with one click listener, chosen by action index. Action 0 treats the
 * target as the water record screen and opens a choice dialog whose callback is a
 * WaterRecordListener on that screen. Any other value treats the target as the history screen and
 * finishes it.
 */
package app.handlers;

import android.view.View;

import app.ui2.BindingActivity;
import app.dialog.ChoiceDialogFragment;

import com.ixvelio.bloodpressure.health.view.activity.WaterHistoryActivity;
import com.ixvelio.bloodpressure.health.view.activity.WaterRecordActivity;

public final class WaterClickListener implements View.OnClickListener {
    public final int action;
    public final BindingActivity target;

    public WaterClickListener(BindingActivity bindingActivity, int i) {
        this.action = i;
        this.target = bindingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BindingActivity bindingActivity = this.target;
        switch (this.action) {
            case 0:
                int i = WaterRecordActivity.INITIAL_TYPE;
                // The cast requires that action 0 is only ever paired with a WaterRecordActivity;
                // any other pairing throws ClassCastException here.
                WaterRecordActivity waterRecordActivity = (WaterRecordActivity) bindingActivity;
                waterRecordActivity.getClass();
                WaterRecordListener chartDataModel = new WaterRecordListener(waterRecordActivity);
                ChoiceDialogFragment choiceDialogFragment = new ChoiceDialogFragment();
                // The callback is set on the field before show, so the dialog already has it when
                // it first reports a choice.
                choiceDialogFragment.callback = chartDataModel;
                choiceDialogFragment.show(waterRecordActivity.getSupportFragmentManager(), (String) null);
                return;
            default:
                int i2 = WaterHistoryActivity.INITIAL_INDEX;
                ((WaterHistoryActivity) bindingActivity).finish();
                return;
        }
    }
}
