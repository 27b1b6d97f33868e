/*
 * Handles the outcomes of a two-button dialog shown from the main screen. A dismissal is logged
 * and counted, and a confirm launches an activity from a fixed intent. The review callback logs an
 * event, posts a settings result on the binding's root view and launches a permission request
 * through the activity's launcher. The dismiss count is persisted through the view model's counter
 * object using load followed by save.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.analytics.EventLabel;
import analytics.Tracking;
import app.binding.PagerBinding;
import app.dialog.TwoButtonDialogCallback;
import app.dialog.DismissCallback;
import app.permission.PermissionChecker;
import permission.PermissionIntents;
import app.strings.StringDecoder;
import app.viewmodel.BaseViewModel;
import app.viewmodel.ProgressViewModel;

import com.ixvelio.bloodpressure.health.view.activity.MainActivity;

import kotlin.reflect.KProperty;

public final class MainDialogCallback implements ConfirmListener {
    public final MainActivity activity;

    public MainDialogCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.dialog.DismissCallback
    public final void onDismiss() {
        Tracking.INSTANCE.getClass();
        Tracking.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT);
        int i = MainActivity.DEFAULT_TAB;
        ProgressViewModel progressViewModel = (ProgressViewModel) this.activity.viewModel;
        if (progressViewModel != null) {
            // This is a read-modify-write of the stored count: a stored 2 becomes 3 and is saved
            // back. Nothing is counted when the view model is null.
            int count = ((Number) progressViewModel.counter.load()).intValue() + 1;
            progressViewModel.counter.save(count);
        }
    }

    @Override // app.dialog.DismissCallback
    public final void onCancel() {
    }

    @Override // app.dialog.TwoButtonDialogCallback
    public final void onConfirm() {
        int i = MainActivity.DEFAULT_TAB;
        Context context = this.activity;
        // The action and the category both come from decoded strings. setFlags replaces any flags
        // already on the intent, and then one category is added before the launch through the
        // activity context.
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(268435456);
        intent.addCategory(StringDecoder.decode(""));
        context.startActivity(intent);
    }

    @Override // app.dialog.TwoButtonDialogCallback
    public final void requestReview() {
        Tracking.INSTANCE.getClass();
        Tracking.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.DEFAULT);
        PermissionChecker permissionChecker = PermissionChecker.INSTANCE;
        int i = MainActivity.DEFAULT_TAB;
        MainActivity mainActivity = this.activity;
        PagerBinding pagerBinding = (PagerBinding) mainActivity.binding;
        // Passes a null view when the binding is not yet available.
        PermissionChecker.INSTANCE.postSettingsResult(permissionChecker, pagerBinding != null ? pagerBinding.getRoot() : null);
        ActivityResultLauncher activityResultLauncher = mainActivity.requestPermissionLauncher;
        // If launching with the primary input throws, the request is retried once with a fallback
        // input. An exception from the retry is not caught.
        try {
            activityResultLauncher.launch(PermissionIntents.DEFAULT);
        } catch (Exception e) {
            activityResultLauncher.launch(PermissionIntents.FALLBACK);
        }
    }
}
