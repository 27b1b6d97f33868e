/*
 * Routes clicks on the glucose chart screen by an index fixed at construction. Index 0 closes the
 * host activity, and index 1 opens a record picker dialog fed from the fragment's view model.
 * Every other index logs a click event and asks the fragment to check Bluetooth permission.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventType;
import app.analytics.EventCategory;
import app.analytics.EventLabel;
import app.dialog.CheckedItem;
import app.strings.StringDecoder;
import app.viewmodel.GlucoseChartViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 or 1, negatives included, takes the
     * permission path.
     */
    public final int index;
    public final GlucoseChartFragment fragment;
    public ClickHandler(GlucoseChartFragment store, int i) {  this.index = i; this.fragment = store; }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            Activity activity = this.fragment.getActivity();
            // A detached fragment has no activity, so the click does nothing instead of throwing.
            if (activity != null) {
                activity.finish();
                return;
            }
            return;
        }
        if (i != 1) {
            AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventType.CLICK);
            this.fragment.checkBluetoothPermissionSafe(EventLabel.CHART, EventType.CLICK, 0);
            return;
        }
        final GlucoseChartFragment chartFragment = this.fragment;
        try {
            GlucoseChartViewModel viewModel = (GlucoseChartViewModel) chartFragment.viewModel;
            if (viewModel != null) {
                List list = viewModel.records;
                if (list != null) {
                    // An empty list is turned into null, so the dialog opens only when at least
                    // one record exists.
                    if (list.isEmpty()) {
                        list = null;
                    }
                    if (list != null) {
                        // Any exception in this block, a failed cast of a list that is not an
                        // ArrayList included, is printed and the click is dropped.
                        ArrayList arrayList = (ArrayList) list;
                        final RecordPickListener recordPickListener = new RecordPickListener(chartFragment);
                        final CheckedItem recordPickerDialog = new CheckedItem();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(StringDecoder.decode(""), arrayList);
                        recordPickerDialog.setArguments(bundle);
                        // Set before show, so a pick made in the dialog reaches the fragment
                        // through RecordPickListener.
                        recordPickerDialog.recordChangeListener = recordPickListener;
                        recordPickerDialog.show(chartFragment.getChildFragmentManager(), (String) null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
