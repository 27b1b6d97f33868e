/*
 * Keeps the reminder schedule screen's state: the item list from the JSON component, the current
 * interval LiveData from the interval repository, a status LiveData and the display text.
 * findSelectedIndex finds selectedItem in the list, and updateDisplayText fills displayText from
 * the interval when storage permission is granted.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import app.bootstrap.IapSetup;
import app.chart.ReminderScheduler;
import app.db.migrations.HealthDataStore;
import app.entity.Interval;
import app.model2.MutableState;
import app.permission.PermissionChecker;
import app.ui2.IntentViewModel;

public final class ScheduleViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList<MutableState>> items;
    public final MutableLiveData status;
    public MutableState selectedItem;
    public int pendingIndex;
    public LiveData<Interval> currentInfo;
    public final MutableLiveData<String> displayText;

    public ScheduleViewModel() {

        ReminderScheduler.Companion.getClass();
        items = IapSetup.getJsonComponent().getItems();
        status = new MutableLiveData<>();

        HealthDataStore.Companion.getClass();
        currentInfo = IapSetup.getNetworkComponent().intervalRepository.getCurrentLiveData();

        displayText = new MutableLiveData<>();
    }

    /**
     * Matches on the policy's total minutes and the timestamp, not on identity; for example, if
     * selectedItem agrees with the third entry on both, it returns 2. It returns 0 when there is
     * no match, no selection or no list, so 0 also stands for not found.
     */
    public final int findSelectedIndex() {
        MutableState target = selectedItem;
        int newPending = 0;
        ArrayList<MutableState> itemList = items.getValue();
        if (itemList != null) {
            Iterable indices = CollectionsKt.getIndices(itemList);
            if (indices != null) {
                Iterator iter = indices.iterator();
                while (iter.hasNext()) {
                    int index2 = ((IntIterator)iter).nextInt();
                    MutableState current = (MutableState) itemList.get(index2);
                    if (target != null) {
                        boolean sameType = target.policy.getTotalMinutes() == current.policy.getTotalMinutes();
                        boolean sameTime = target.timestamp == current.timestamp;
                        if (sameType && sameTime){
                            newPending = index2;
                            break;
                        }
                    }
                }
            }
        }
        return newPending;
    }

    public final void updateDisplayText() {
        PermissionChecker.INSTANCE.getClass();
        boolean granted = PermissionChecker.INSTANCE.getHasStoragePermission();
        MutableLiveData<String> out = displayText;
        // Without the permission, the text is set to empty rather than keeping an earlier value.
        if (granted) {
            Interval info = currentInfo.getValue();
            // When currentInfo holds no value yet, the latest interval is read from the repository
            // directly.
            if (info == null) {
                HealthDataStore.Companion.getClass();
                info = IapSetup.getNetworkComponent().intervalRepository.getLatest();
            }
            // For example, index 3 and sequence 7 give "3/7".
            String formatted = info.index+"/"+info.sequence;

            out.setValue(formatted);
        } else {
            out.setValue("");
        }
    }
}
