/*
 * Dispatches clicks on the record screen by action index. Action 0 asks the activity to close, and
 * action 1 shows the activity's health menu. Action 2 may log an event and then shows the tag
 * selection dialog with the record's current ids. Any other index shows a date picker seeded from
 * the record time. The menu and tag dialogs are instances owned by the activity and reused across
 * clicks, so each is shown only when not already added. The date picker is created fresh on each
 * click and reports back through RecordActionHandler with index 2.
 */
package app.handlers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.analytics.EventAction;
import app.analytics.EventCategory;
import analytics.Tracking;
import app.dialog.DatePickerDialog;
import app.dialog.HealthMenuFragment;
import app.dialog.TagSelectionDialogFragment;
import app.model2.CacheEntry;
import app.strings.StringDecoder;
import app.viewmodel.RecordOwner;

import com.ixvelio.bloodpressure.health.view.activity.RecordActivity;

public final class RecordClickListener implements View.OnClickListener {
    public final int action;
    public final RecordActivity activity;

    public RecordClickListener(RecordActivity recordActivity, int i) {
        this.action = i;
        this.activity = recordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecordActivity recordActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = RecordActivity.DEFAULT_INDEX;
                // Closing is delegated to the activity rather than calling finish here.
                recordActivity.onCloseRequested();
                return;
            case 1:
                int i2 = RecordActivity.DEFAULT_INDEX;
                recordActivity.getClass();
                try {
                    HealthMenuFragment healthMenuFragment = recordActivity.helper;
                    // Skipping an instance that is already added avoids adding the same fragment
                    // twice, which FragmentManager rejects. Any other exception is printed and
                    // ignored.
                    if (healthMenuFragment.isAdded()) {
                        healthMenuFragment = null;
                    }
                    if (healthMenuFragment != null) {
                        healthMenuFragment.show(recordActivity.getSupportFragmentManager(), (String) null);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                int i3 = RecordActivity.DEFAULT_INDEX;
                RecordOwner recordOwner = (RecordOwner) recordActivity.viewModel;
                if (recordOwner != null) {
                    // The event is logged only when the cached entry exists and is enabled; the
                    // dialog is shown either way.
                    LiveData entryData = recordOwner.cacheEntry;
                    if (entryData != null) {
                        CacheEntry entry = (CacheEntry) entryData.getValue();
                        if (entry != null && entry.getEnabled()) {
                            Tracking.INSTANCE.getClass();
                            Tracking.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT);
                        }
                    }
                }
                try {
                    TagSelectionDialogFragment tagSelectionDialogFragment = recordActivity.pickerHelper;
                    if (tagSelectionDialogFragment.isAdded()) {
                        tagSelectionDialogFragment = null;
                    }
                    if (tagSelectionDialogFragment != null) {
                        FragmentManager supportFragmentManager = recordActivity.getSupportFragmentManager();
                        RecordOwner recordOwner2 = (RecordOwner) recordActivity.viewModel;
                        // The selected ids are set just before show, so the dialog reflects the
                        // latest measurement. A null view model passes null ids.
                        tagSelectionDialogFragment.setSelectedIds(recordOwner2 != null ? recordOwner2.measurement.getIds() : null);
                        tagSelectionDialogFragment.show(supportFragmentManager, (String) null);
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                int i4 = RecordActivity.DEFAULT_INDEX;
                DatePickerDialog.companion.getClass();
                DatePickerDialog datePickerDialog = new DatePickerDialog();
                Bundle bundle = new Bundle();
                RecordOwner recordOwner3 = (RecordOwner) recordActivity.viewModel;
                LiveData liveData = recordOwner3 != null ? recordOwner3.recordTime : null;
                Long l;
                // Uses the stored record time, or the current time when the view model, the
                // LiveData or its value is null.
                bundle.putLong(StringDecoder.decode(""), (liveData == null || (l = (Long) liveData.getValue()) == null) ? System.currentTimeMillis() : l.longValue());
                datePickerDialog.setArguments(bundle);
                datePickerDialog.setListener(new RecordActionHandler(recordActivity, 2));
                try {
                    if (datePickerDialog.isAdded()) {
                        datePickerDialog = null;
                    }
                    if (datePickerDialog != null) {
                        datePickerDialog.show(recordActivity.getSupportFragmentManager(), (String) null);
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }
}
