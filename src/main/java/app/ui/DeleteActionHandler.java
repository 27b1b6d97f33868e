/*
 * Handles the three answers of a delete and confirm dialog on a selection screen. On delete it
 * removes the view model's selected record inside a database transaction and deletes the alarms
 * found by the record's start time. It then drops entries with that timestamp from a shared live
 * list and posts a null result. Cancel only posts the null result, and confirm asks the view model
 * to save and sync; every path does nothing when the fragment has no view model.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;

import app.ui2.IntentViewModel;
import ad.data.RecordRepository;
import app.bootstrap.IapSetup;
import ad.data.Repository;
import app.binding.CheckedItem;
import app.database.MultiEntityDeleteUpdateAdapter;
import app.dialog.ConfirmCallback;
import app.dialog.DeleteListener;
import app.entity.AlarmTime;
import app.entity.MeasurementRecord;
import app.entity.RecordInfo;
import app.model2.MutableState;
import app.viewmodel.MedicationViewModel;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteActionHandler implements DeleteListener, ConfirmCallback {
    public final SelectionFragment fragment;

    public DeleteActionHandler(SelectionFragment graph) {
        this.fragment = graph;
    }

    @Override
    public void onDelete() {
        MedicationViewModel medicationViewModel = (MedicationViewModel) this.fragment.viewModel;
        if (medicationViewModel != null) {
            MeasurementRecord value = (MeasurementRecord) medicationViewModel.selectedRecord.getValue();
            // With no selected record, delete does nothing and no result is posted.
            if (value != null) {
                RecordInfo scoped = value.info;
                CheckedItem recordRepository = IapSetup.getNetworkComponent().biddingBridge;
                Repository recordDao = (Repository) recordRepository.dao;
                RoomDatabase roomDatabase = (HealthDatabase_Impl) recordDao.database;
                roomDatabase.assertNotSuspendingTransaction();
                // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the delete back. The exception then leaves onDelete before any alarm or list
                // entry is touched.
                roomDatabase.beginTransaction();
                try {
                    ((MultiEntityDeleteUpdateAdapter) recordDao.pageName).handle(scoped);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                // Remove the alarms created together with the deleted record.
                for (AlarmTime alarmTime : (ArrayList<AlarmTime>) ((RecordRepository) IapSetup.getNetworkComponent().recordRepository.dao).getRecordsByTime(scoped.startTime)) {
                    IapSetup.getNetworkComponent().recordRepository.delete(alarmTime);
                }
                MutableLiveData mutableLiveData = IapSetup.getJsonComponent().getItems();
                ArrayList list = (ArrayList) mutableLiveData.getValue();
                if (list != null) {
                    // The loop walks a copy and removes from the original, so removal never
                    // disturbs the iterator. For example, two entries whose timestamp equals the
                    // record's start time are both removed, one per pass.
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll(list);
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        MutableState waterInfo = (MutableState) it.next();
                        if (waterInfo.getTimestamp() == scoped.startTime) {
                            list.remove(waterInfo);
                        }
                    }
                    // Republishes the same list instance so observers see the change; as a
                    // LiveData setValue call it has to run on the main thread.
                    mutableLiveData.setValue(list);
                }
                // Posts the same null result that onCancel posts, but only after the record, its
                // alarms and the list entries are gone.
                medicationViewModel.postResult(null);
            }
        }
    }

    @Override
    public void onCancel() {
        IntentViewModel uu = (MedicationViewModel) this.fragment.viewModel;
        if (uu != null) {
            uu.postResult(null);
        }
    }

    @Override
    public void onConfirm() {
        MedicationViewModel scoped = (MedicationViewModel) this.fragment.viewModel;
        if (scoped != null) {
            scoped.saveAndSync(null);
        }
    }
}
