/*
 * Routes ActivityCallback events to one page chosen by kind: 0 DetailFragment, 1
 * SelectionFragment, 2 BmiRecordActivity, 3 EditDetailListActivity, 4 RecordActivity, 5 a
 * StartViewModel with its StartActivity, and the water branch a WaterRecordActivity. A loaded
 * placement is stored on the page. A dismissed unit clears the page's container and cache entry. A
 * completed unit hands control to the page's view model.
 */
package app.ui;

import android.view.ViewGroup;

import mirevel.InterstitialPlacement;

import app.ad.model.AdUnitInfo;
import app.ad.model.NamedValue;
import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.analytics.EventLabel;
import app.binding.ButtonBindingBase;
import app.binding.ColorPickerFormBinding;
import app.binding.FragmentBaseBinding;
import app.binding.WaterTrackerBinding;
import app.binding.WheelPickerBinding;
import app.binding.BmiRecordActivityBinding;
import app.bootstrap.IapSetup;
import app.callback.ActivityCallback;
import app.strings.StringDecoder;
import app.viewmodel.TargetRangeViewModel;
import app.ui2.IntentViewModel;
import app.viewmodel.MedicationViewModel;
import app.viewmodel.PickerViewModel;
import app.viewmodel.RecordOwner;
import app.viewmodel.ResultViewModel;
import app.viewmodel.StartViewModel;

import com.ixvelio.bloodpressure.health.view.activity.BmiRecordActivity;
import com.ixvelio.bloodpressure.health.view.activity.EditDetailListActivity;
import com.ixvelio.bloodpressure.health.view.activity.RecordActivity;
import com.ixvelio.bloodpressure.health.view.activity.StartActivity;
import com.ixvelio.bloodpressure.health.view.activity.WaterRecordActivity;

// 按 kind 把回调分派到对应的页面或 ViewModel
public final class TaskDispatcher extends ActivityCallback {
    /**
     * Kinds 0 to 5 have explicit branches in every method. onPlacementLoaded and onUnitDismissed
     * send every other kind to the WaterRecordActivity branch. onUnitCompleted reaches that branch
     * only for kind 6.
     */
    public final int kind;
    /**
     * Cast according to kind in every branch, so a kind that does not match its target throws
     * ClassCastException on the first callback.
     */
    public final Object target;
    /**
     * For kinds other than 5 this is a String cache key removed on dismissal. For kind 5 it is the
     * StartActivity that receives the placement.
     */
    public final Object secondary;

    public TaskDispatcher(Object a, Object b, int kind) {
        this.kind = kind;
        this.target = a;
        this.secondary = b;
    }

    @Override
    public void onValueUpdated(NamedValue a) {
        switch (kind) {
            case 5:
                ((StartViewModel) target).navigateNext();
                break;
        }
    }

    @Override
    public final void onPlacementLoaded(InterstitialPlacement result) {
        // Every branch except 5 logs for its page first and then hands the placement to that page,
        // through a setter or a field.
        switch (kind) {
            case 0:
                AnalyticsLogger.INSTANCE.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT);
                ((DetailFragment) target).setResultStore(result);
                break;
            case 1:
                AnalyticsLogger.INSTANCE.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.START);
                ((app.ui.SelectionFragment) target).setNavigator(result);
                break;
            case 2:
                AnalyticsLogger.INSTANCE.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.BMI);
                ((BmiRecordActivity) target).recordHolder = result;
                break;
            case 3:
                AnalyticsLogger.INSTANCE.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.EDIT);
                ((EditDetailListActivity) target).setAdHolder(result);
                break;
            case 4:
                AnalyticsLogger.INSTANCE.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.RECORD);
                ((RecordActivity) target).setDataSource(result);
                break;
            case 5: {
                // Kind 5 tracks an event with an empty map instead of using the analytics logger.
                String event = StringDecoder.decode("");
                StartViewModel vm = (StartViewModel) target;
                vm.trackEvent(event, new java.util.LinkedHashMap<>());
                ((StartActivity) secondary).interstitialPlacement = result;
                // The placement is stored on the StartActivity before finishAnimation is called,
                // so it is already set during that call.
                vm.finishAnimation();
                break;
            }
            default:
                AnalyticsLogger.INSTANCE.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.WATER);
                ((WaterRecordActivity) target).setAdPlacement(result);
                break;
        }
    }

    @Override
    public final void onUnitDismissed(AdUnitInfo info) {
        // Kinds 0 to 4 and the water branch log, remove the cache entry keyed by secondary and
        // empty the page's container. Only the position of the log differs between branches.
        switch (kind) {
            case 0: {
                AnalyticsLogger.INSTANCE.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT);
                // The cast needs secondary to be a String. It is removed before the views are
                // cleared, so the entry goes away even if the binding is null.
                IapSetup.getCacheComponent().removeKey((String) secondary);
                ButtonBindingBase binding = (ButtonBindingBase) ((DetailFragment) target).binding;
                // When the binding or its container is null, the views are left alone but the
                // cache entry is still removed.
                if (binding != null) {
                    ViewGroup group = binding.layout;
                    if (group != null) {
                        group.removeAllViews();
                    }
                }
                break;
            }
            case 1: {
                AnalyticsLogger.INSTANCE.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.START);
                FragmentBaseBinding binding = (FragmentBaseBinding) ((app.ui.SelectionFragment) target).binding;
                if (binding != null) {
                    ViewGroup group = binding.rootLayout;
                    if (group != null) {
                        group.removeAllViews();
                    }
                }
                // In this branch the container is emptied before the cache entry is removed, the
                // reverse of kind 0. Both steps still always run.
                IapSetup.getCacheComponent().removeKey((String) secondary);
                break;
            }
            case 2: {
                BmiRecordActivityBinding binding = (BmiRecordActivityBinding) ((BmiRecordActivity) target).binding;
                if (binding != null) {
                    ViewGroup group = binding.container;
                    if (group != null) {
                        group.removeAllViews();
                    }
                }
                IapSetup.getCacheComponent().removeKey((String) secondary);
                AnalyticsLogger.INSTANCE.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.BMI);
                break;
            }
            case 3: {
                ColorPickerFormBinding binding = (ColorPickerFormBinding) ((EditDetailListActivity) target).binding;
                if (binding != null) {
                    ViewGroup group = binding.contentLayout;
                    if (group != null) {
                        group.removeAllViews();
                    }
                }
                IapSetup.getCacheComponent().removeKey((String) secondary);
                AnalyticsLogger.INSTANCE.logWithFrom(StringDecoder.decode(""),
                        EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.EDIT);
                break;
            }
            case 4: {
                WheelPickerBinding binding = (WheelPickerBinding) ((RecordActivity) target).binding;
                if (binding != null) {
                    ViewGroup group = binding.panel;
                    if (group != null) {
                        group.removeAllViews();
                    }
                }
                IapSetup.getCacheComponent().removeKey((String) secondary);
                AnalyticsLogger.INSTANCE.logWithFrom(StringDecoder.decode(""),
                        EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.RECORD);
                break;
            }
            case 5: {
                String event = StringDecoder.decode("");
                // Kind 5 has no cache key, so dismissal only tracks an event and sets loadingState
                // to true on the StartViewModel.
                StartViewModel vm = (StartViewModel) target;
                vm.trackEvent(event, new java.util.LinkedHashMap<>());
                vm.loadingState.setValue(true);
                break;
            }
            default: {
                AnalyticsLogger.INSTANCE.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.WATER);
                WaterTrackerBinding binding = (WaterTrackerBinding) ((WaterRecordActivity) target).binding;
                if (binding != null) {
                    ViewGroup group = binding.layout;
                    if (group != null) {
                        group.removeAllViews();
                    }
                }
                IapSetup.getCacheComponent().removeKey((String) secondary);
                break;
            }
        }
    }

    @Override
    public void onUnitCompleted(AdUnitInfo info) {
        // Each branch reads the page's view model and skips the call when it is null, as before
        // the view model exists.
        switch (kind) {
            case 0: {
                IntentViewModel vm = (IntentViewModel) ((DetailFragment) target).viewModel;
                // The result posted is null.
                if (vm != null) vm.postResult(null);
                break;
            }
            case 1: {
                MedicationViewModel vm = (MedicationViewModel) ((app.ui.SelectionFragment) target).viewModel;
                if (vm != null) vm.finishWithResult();
                break;
            }
            case 2: {
                PickerViewModel vm = (PickerViewModel) ((BmiRecordActivity) target).viewModel;
                // true is passed to onConfirm.
                if (vm != null) vm.onConfirm(true);
                break;
            }
            case 3: {
                TargetRangeViewModel vm = (TargetRangeViewModel) ((EditDetailListActivity) target).viewModel;
                if (vm != null) vm.postResult(null);
                break;
            }
            case 4: {
                RecordOwner vm = (RecordOwner) ((RecordActivity) target).viewModel;
                if (vm != null) vm.onCloseRequested();
                break;
            }
            // Water pages match only kind 6 here, so kind 5 and kinds above 6 do nothing on
            // completion.
            case 6: {
                ResultViewModel vm = (ResultViewModel) ((WaterRecordActivity) target).viewModel;
                if (vm != null) vm.openResultActivity();
                break;
            }
        }
    }
}
