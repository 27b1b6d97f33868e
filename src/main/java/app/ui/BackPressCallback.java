/*
 * Handles the system Back press for fourteen screens, choosing a branch by the integer `type`
 * given at construction and casting `target` to the screen class that branch expects. A mismatched
 * type and target therefore fail with ClassCastException only when Back is pressed, not when the
 * callback is built. Most branches either call a method on the screen itself or post a null result
 * to the screen's view model. Several branches first check whether an overlay view in the binding
 * is showing and do nothing while it is, so the press is consumed with no effect.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.binding.BarChartScreenBinding;
import app.binding.DashboardBinding;
import app.binding.DashboardWaterBinding;
import app.binding.LineChartScreenBinding;
import app.model2.DialogStyle;
import app.strings.StringDecoder;
import app.viewmodel.BloodPressureHistoryViewModel;
import app.viewmodel.DashboardViewModel;
import app.viewmodel.LoadingViewModel;
import app.viewmodel.MeasureViewModel;
import app.viewmodel.RecordViewModel;
import app.viewmodel.GlucoseChartViewModel;
import app.viewmodel.ResultViewModel;
import app.viewmodel.SelectionViewModel;
import app.viewmodel.TrendViewModel;
import app.viewmodel.TargetRangeViewModel;
import app.viewmodel.WelcomeViewModel;

import com.ixvelio.bloodpressure.health.view.activity.AlarmActivity;
import com.ixvelio.bloodpressure.health.view.activity.EditDetailListActivity;
import com.ixvelio.bloodpressure.health.view.activity.InformationActivity;
import com.ixvelio.bloodpressure.health.view.activity.LanguageSettingsActivity;
import com.ixvelio.bloodpressure.health.view.activity.NotesInfoActivity;
import com.ixvelio.bloodpressure.health.view.activity.RecordActivity;
import com.ixvelio.bloodpressure.health.view.activity.UnitSettingsActivity;
import com.ixvelio.bloodpressure.health.view.activity.WaterRecordActivity;

public final class BackPressCallback extends OnBackPressedCallback {

    /**
     * Selects the branch: values 0 through 12 each have their own case, and any other value falls
     * to the WaterRecordActivity branch.
     */
    public final int type;
    /**
     * The screen this callback acts on; its runtime class must match the one implied by `type`.
     */
    public final Object target;

    public BackPressCallback(final Object target, final int type) {
        // Passing true makes the callback enabled from the start, so it intercepts Back as soon as
        // it is added to a dispatcher.
        super(true);
        this.type = type;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        final Object target = this.target;
        switch (type) {
            case 0: {
                final ChartFragment dd = (ChartFragment)target;
                final BarChartScreenBinding binding = (BarChartScreenBinding)dd.binding;
                // Acts only when the binding is gone or the icon overlay is hidden; while the icon
                // is visible the enabled callback still consumes the press, so Back does nothing.
                if (binding == null || !binding.iconView.isShown()) {
                    final TrendViewModel chartViewModel = (TrendViewModel)dd.viewModel;
                    if (chartViewModel != null) {
                        chartViewModel.postResult(null);
                    }
                }
                return;
            }
            case 1: {
                final GlucoseChartFragment chartFragment = (GlucoseChartFragment)target;
                final LineChartScreenBinding binding = (LineChartScreenBinding)chartFragment.binding;
                // Same guard as the bar chart branch, applied to the line chart binding.
                if (binding == null || !binding.iconView.isShown()) {
                    final GlucoseChartViewModel recordViewModel = (GlucoseChartViewModel)chartFragment.viewModel;
                    if (recordViewModel != null) {
                        recordViewModel.postResult(null);
                    }
                }
                return;
            }
            case 2: {
                final DetailFragment detailFragment = (DetailFragment)target;
                // The analytics event is logged on every press, before the view model check, so it
                // fires even when the view model is null.
                AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.INSTANCE, EventAction.INSTANCE);
                final LoadingViewModel detailViewModel = (LoadingViewModel)detailFragment.viewModel;
                if (detailViewModel != null) {
                    detailViewModel.postResult(null);
                }
                return;
            }
            case 3:
                ((SelectionFragment)target).showConfirmDialog();
                return;
            case 4: {
                final StatsFragment statsFragment = (StatsFragment)target;
                final DashboardBinding binding = (DashboardBinding)statsFragment.binding;
                if (binding == null || !binding.iconView.isShown()) {
                    final MeasureViewModel listViewModel = (MeasureViewModel)statsFragment.viewModel;
                    if (listViewModel != null) {
                        listViewModel.postResult(null);
                    }
                }
                return;
            }
            case 5: {
                final HomeDataFragment homeDataFragment = (HomeDataFragment)target;
                final DashboardWaterBinding binding = (DashboardWaterBinding)homeDataFragment.binding;
                // This screen guards on its frameLayout rather than an iconView.
                if (binding == null || !binding.frameLayout.isShown()) {
                    final BloodPressureHistoryViewModel bloodPressureHistoryViewModel = (BloodPressureHistoryViewModel)homeDataFragment.viewModel;
                    if (bloodPressureHistoryViewModel != null) {
                        bloodPressureHistoryViewModel.postResult(null);
                    }
                }
                return;
            }
            case 6: {
                final String string = AlarmActivity.remindExtraKey;
                ((AlarmActivity)target).finish();
                return;
            }
            case 7: {
                final TargetRangeViewModel targetRangeViewModel = (TargetRangeViewModel)((EditDetailListActivity)target).viewModel;
                if (targetRangeViewModel != null) {
                    // With unsaved changes, the state moves to DialogStyle.CONFIRM instead of
                    // leaving; only an unchanged screen posts its result.
                    if (targetRangeViewModel.changed) {
                        targetRangeViewModel.stateData.setValue(DialogStyle.CONFIRM);
                    }
                    else {
                        targetRangeViewModel.postResult(null);
                    }
                }
                return;
            }
            case 8:
                ((InformationActivity)target).showAdOrFinish();
                return;
            case 9: {
                final SelectionViewModel selectionViewModel = (SelectionViewModel)((LanguageSettingsActivity)target).viewModel;
                // Before a locale has been applied, Back simply leaves the screen. Once one has
                // been applied, it instead navigates forward with two extras, the second being the
                // selected index.
                if (selectionViewModel != null && !selectionViewModel.localeApplied) {
                    selectionViewModel.postResult(null);
                } else if (selectionViewModel != null) {
                    // First run: the unit page comes next, and from it the guide (showWelcome), for the page the app was opened on.
                    selectionViewModel.postNavigation(new Intent().putExtra(StringDecoder.decode(""), true)
                            .putExtra(StringDecoder.decode(""), selectionViewModel.getSelectedIndex()), UnitSettingsActivity.class, true);
                }
                return;
            }
            case 10:
                ((NotesInfoActivity)target).checkUnsavedChanges();
                return;
            case 11:
                ((RecordActivity)target).onCloseRequested();
                return;
            case 12: {
                final UnitSettingsActivity unitSettingsActivity = (UnitSettingsActivity)target;
                final WelcomeViewModel welcomeViewModel = (WelcomeViewModel)unitSettingsActivity.viewModel;
                // Back opens the welcome flow only when showWelcome is false; when it is true, or
                // the view model is null, the press does nothing.
                if (welcomeViewModel != null && !welcomeViewModel.showWelcome) {
                    final WelcomeViewModel currentViewModel = (WelcomeViewModel)unitSettingsActivity.viewModel;
                    if (currentViewModel != null) {
                        currentViewModel.openWelcome();
                    }
                }
                return;
            }
            default: {
                final ResultViewModel resultViewModel = (ResultViewModel)((WaterRecordActivity)target).viewModel;
                if (resultViewModel != null) {
                    // While the result animation is running, Back sets successLiveData to TRUE
                    // instead of leaving; otherwise it posts a null result.
                    if (resultViewModel.animating) {
                        resultViewModel.successLiveData.setValue(Boolean.TRUE);
                    }
                    else {
                        resultViewModel.postResult(null);
                    }
                }
                return;
            }
        }
    }
}
