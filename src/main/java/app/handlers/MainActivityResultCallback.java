/*
 * Handles two kinds of activity results for the main screen, chosen by the kind passed to the
 * constructor. Kind 0 takes a Boolean result: on true it logs an event, dismisses any permission
 * dialog and asks the sync scheduler to show a notification, and on false it only logs. Any other
 * kind takes an ActivityResult. On success it clears the first-launch flag, resets the view
 * model's counter to zero and, depending on a stored boolean preference, may post an event on the
 * default EventBus.
 */
package app.handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;

import com.ixvelio.bloodpressure.health.view.activity.MainActivity;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.binding2.AppContextHolder;
import app.binding2.PrefItem;
import app.notification.SyncScheduler;
import app.strings.StringDecoder;
import app.util.PreferenceAccess;
import app.viewmodel.ProgressViewModel;
import values.EmptyToken;

import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.EventBus;

public final class MainActivityResultCallback<O> implements ActivityResultCallback<O> {
    /**
     * Decides how the generic result is cast: 0 expects a Boolean and any other value expects an
     * ActivityResult. A mismatch throws ClassCastException.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityResultCallback(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(O obj) {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                int defaultMode = MainActivity.defaultMode;
                // A false result is turned into null, so the single null check below separates
                // true from false. A null Boolean result would throw here on unboxing.
                if (!bool.booleanValue()) {
                    bool = null;
                }
                if (bool != null) {
                    AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT);
                    DialogFragment dialogFragment = mainActivity.permissionDialog;
                    if (dialogFragment != null) {
                        dialogFragment.dismissAllowingStateLoss();
                    }
                    SyncScheduler syncScheduler = SyncScheduler.INSTANCE;
                    syncScheduler.showNotification();
                    return;
                }
                AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT);
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                int defaultMode2 = MainActivity.defaultMode;
                // -1 is Activity.RESULT_OK. Any other result code leaves all state untouched.
                if (activityResult.getResultCode() == -1) {
                    mainActivity.isFirstLaunch = false;
                    ProgressViewModel progressViewModel = (ProgressViewModel) mainActivity.viewModel;
                    Integer num = null;
                    if (progressViewModel != null) {
                        LiveData liveData = progressViewModel.counter2;
                        if (liveData != null) {
                            num = (Integer) liveData.getValue();
                        }
                        // setCount(0) is skipped only when the counter already reads 0. A null
                        // value or a missing LiveData both lead to the reset.
                        if (num == null || num.intValue() != 0) {
                            progressViewModel.setCount(0);
                        }
                    }
                    if (((ProgressViewModel) mainActivity.viewModel) != null) {
                        // The preference is read with FALSE as its default, so when it has never
                        // been stored the EmptyToken is posted.
                        PrefItem booleanPrefItem = PreferenceAccess.newBooleanKeyValue(AppContextHolder.INSTANCE, StringDecoder.decode(""), Boolean.FALSE);
                        if (!((Boolean) booleanPrefItem.load()).booleanValue()) {
                            EventBus.getDefault().post(new EmptyToken());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
