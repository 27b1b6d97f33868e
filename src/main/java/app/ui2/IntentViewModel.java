/*
 * Sends navigation and activity-result events to the bound screen by posting LaunchRequest values
 * to eventLiveData. Because postValue is used, these methods can be called from any thread.
 */
package app.ui2;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.LaunchRequest;

public class IntentViewModel extends ViewModel {
    public final MutableLiveData eventLiveData = new MutableLiveData();

    public static void startActivityDefault(IntentViewModel intentViewModel, Intent intent, Class cls, int i) {
        // Setting bit 0 of i discards the intent, so the request carries only the target class;
        // isResult is always false.
        if ((i & 1) != 0) {
            intent = null;
        }
        intentViewModel.postNavigation(intent, cls, false);
    }

    public final void postNavigation(Intent intent, Class target, boolean isResult) {
        this.eventLiveData.postValue(new LaunchRequest(intent, target, isResult, null, false));
    }

    public final void postResult(ActivityResult result) {
        this.eventLiveData.postValue(new LaunchRequest(null, null, true, result, false));
    }
}
