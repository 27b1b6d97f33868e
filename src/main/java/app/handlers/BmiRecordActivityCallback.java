/*
 * Handles the two-button dialog and the follow-up action on the BMI record screen. perform() shows
 * the screen's interstitial when one is held and not yet attached; otherwise it tells the view
 * model to confirm with TRUE. onConfirm() passes the view model's selected body metrics to the
 * database adapter inside a transaction and then confirms with FALSE. Cancelling does nothing.
 */
package app.handlers;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;
import com.ixvelio.bloodpressure.health.view.activity.BmiRecordActivity;

import ad.data.AdBinding;
import app.bootstrap.IapSetup;
import app.database.MultiEntityDeleteUpdateAdapter;
import app.dialog.Action;
import app.dialog.TwoButtonDialogCallback;
import app.entity.BodyMetrics;
import app.viewmodel.PickerViewModel;
import mirevel.InterstitialPlacement;

public final class BmiRecordActivityCallback implements TwoButtonDialogCallback, Action {
    public final BmiRecordActivity bmiActivity;

    public BmiRecordActivityCallback(BmiRecordActivity bmiRecordActivity) {
        this.bmiActivity = bmiRecordActivity;
    }

    @Override
    public void perform() {
        BmiRecordActivity bmiRecordActivity = this.bmiActivity;
        InterstitialPlacement interstitialPlacement = bmiRecordActivity.recordHolder;
        if (interstitialPlacement != null) {
            // An interstitial that is already attached is treated as absent, so control falls
            // through to the view-model confirmation instead of showing it again.
            if (interstitialPlacement.attached) {
                interstitialPlacement = null;
            }
            if (interstitialPlacement != null) {
                interstitialPlacement.showWhenReady(bmiRecordActivity);
                return;
            }
        }
        PickerViewModel pickerViewModel = (PickerViewModel) bmiRecordActivity.viewModel;
        if (pickerViewModel != null) {
            pickerViewModel.onConfirm(Boolean.TRUE);
        }
    }

    @Override
    public void onConfirm() {
        int defaultMode = BmiRecordActivity.defaultMode;
        PickerViewModel pickerViewModel = (PickerViewModel) this.bmiActivity.viewModel;
        if (pickerViewModel != null) {
            BodyMetrics bodyMetrics = (BodyMetrics) pickerViewModel.selectedResult.getValue();
            // With no selected record, nothing is written and the view model is not notified.
            if (bodyMetrics != null) {
                AdBinding bmiRecordDao = IapSetup.getNetworkComponent().healthDataStore.adBinding;
                HealthDatabase_Impl healthDatabase_Impl = (HealthDatabase_Impl) bmiRecordDao.database;
                // Room rejects a blocking transaction started inside a suspending one, so this
                // check runs before beginTransaction.
                healthDatabase_Impl.assertNotSuspendingTransaction();
                healthDatabase_Impl.beginTransaction();
                try {
                    ((MultiEntityDeleteUpdateAdapter) bmiRecordDao.currentTask).handle(bodyMetrics);
                    healthDatabase_Impl.setTransactionSuccessful();
                } finally {
                    // endTransaction always runs. If handle throws, setTransactionSuccessful is
                    // skipped, so the transaction is rolled back, and the exception also skips the
                    // FALSE confirmation below.
                    healthDatabase_Impl.endTransaction();
                }
                pickerViewModel.onConfirm(Boolean.FALSE);
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
