/*
 * Turns schedule fragment clicks into navigation requests posted through its view model, not
 * direct activity starts. Kinds 0 to 3 each build an intent from one function type code
 * (SECONDARY_CHART, CHART, HOME_DATA, STATS) aimed at the function manager screen. Every other
 * kind targets the medication container screen with one string extra. A null view model makes any
 * click a no-op.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.ui2.IntentViewModel;
import app.model2.FunctionType;
import app.navigation.IntentFactory;
import app.strings.StringDecoder;
import app.viewmodel.ScheduleViewModel;

import com.ixvelio.bloodpressure.health.view.activity.FunctionManagerActivity;
import com.ixvelio.bloodpressure.health.view.activity.MedicationContainerActivity;

public final class FunctionLauncherClickListener implements View.OnClickListener {
    public final ScheduleFragment owner;
    /**
     * Values above 3, and negatives, reach the medication branch.
     */
    public final int kind;

    public FunctionLauncherClickListener(ScheduleFragment scheduleFragment, int n) {
        this.kind = n;
        this.owner = scheduleFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                IntentViewModel viewModel = (ScheduleViewModel) this.owner.viewModel;
                if (viewModel != null) {
                    int type = FunctionManagerActivity.DEFAULT_TYPE;
                    // IntentFactory builds the intent from the type's code, the activity class is
                    // passed separately, and false is the last argument in every branch.
                    viewModel.postNavigation(IntentFactory.createIntent(FunctionType.SECONDARY_CHART.getCode()), FunctionManagerActivity.class, false);
                }
                return;
            }
            case 1: {
                IntentViewModel viewModel = (ScheduleViewModel) this.owner.viewModel;
                if (viewModel != null) {
                    int type = FunctionManagerActivity.DEFAULT_TYPE;
                    viewModel.postNavigation(IntentFactory.createIntent(FunctionType.CHART.getCode()), FunctionManagerActivity.class, false);
                }
                return;
            }
            case 2: {
                IntentViewModel viewModel = (ScheduleViewModel) this.owner.viewModel;
                if (viewModel != null) {
                    int type = FunctionManagerActivity.DEFAULT_TYPE;
                    viewModel.postNavigation(IntentFactory.createIntent(FunctionType.HOME_DATA.getCode()), FunctionManagerActivity.class, false);
                }
                return;
            }
            case 3: {
                IntentViewModel viewModel = (ScheduleViewModel) this.owner.viewModel;
                if (viewModel != null) {
                    int type = FunctionManagerActivity.DEFAULT_TYPE;
                    viewModel.postNavigation(IntentFactory.createIntent(FunctionType.STATS.getCode()), FunctionManagerActivity.class, false);
                }
                return;
            }
            default: {
                IntentViewModel viewModel = (ScheduleViewModel) this.owner.viewModel;
                if (viewModel != null) {
                    Intent intent = new Intent();
                    // Both key and value come from StringDecoder.
                    intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                    // The intent carries only the extra; the activity class is supplied through
                    // postNavigation, as in the other branches.
                    viewModel.postNavigation(intent, MedicationContainerActivity.class, false);
                }
                return;
            }
        }
    }
}
