/*
 * Acts as one Handler.Callback for many unrelated screens. The kind passed to the constructor
 * picks the branch, and the target is cast to the type that branch expects, so each dispatcher
 * needs a matching kind and target. Most branches clear a chart highlight, dismiss a dialog, reset
 * a LiveData value or stop an alarm sound. Kinds 4 and 7 decide whether to show an ad or carry on.
 * Every branch returns true, and only kind 4 reads the message.
 */
package app.chart;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.ixvelio.bloodpressure.health.view.activity.InformationActivity;
import com.ixvelio.bloodpressure.health.view.activity.StartActivity;

import mirevel.BaseAdController;
import mirevel.BasePlacement;
import mirevel.InterstitialPlacement;
import mirevel.NativePlacement;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.analytics.EventLogger;
import app.analytics.EventType;
import app.binding.BarChartScreenBinding;
import app.binding.ChartFragmentBinding;
import app.binding.DashboardBinding;
import app.binding.DashboardWaterBinding;
import app.bloodpressure.notification.NotificationHelper;
import app.bootstrap.IapSetup;
import app.binding2.AppContextHolder;
import app.dialog.LoadingDialog;
import app.model2.SaveStatus;
import app.strings.StringDecoder;
import app.ui.BaseTimerFragment;
import app.ui.ChartFragment;
import app.ui.HomeDataFragment;
import app.ui.BloodPressureFragment;
import app.ui.StatsFragment;
import app.viewmodel.RecordOwner;
import app.viewmodel.StartViewModel;
import app.viewmodel.TargetRangeViewModel;
import app.viewmodel.CountViewModel;
import com.github.mikephil.charting.charts.Chart;

import kotlin.reflect.KProperty;

public final class MessageDispatcher implements Handler.Callback {
    /**
     * Values 0 to 9 each have their own case. Any other value falls through to the notification
     * branch.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in handleMessage throws ClassCastException.
     */
    public final Object target;

    public MessageDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Stays null unless kind 7 finds a fresh placement it may use.
        BaseAdController baseAdController = null;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                AlarmRinger alarmRinger = (AlarmRinger) obj;
                MediaPlayer mediaPlayer = alarmRinger.mediaPlayer;
                // The player is stopped, then released, then the reference is dropped, so a later
                // message never touches a released player. Vibration is cancelled even when there
                // is no player.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    alarmRinger.mediaPlayer = null;
                }
                AlarmRinger.cancelVibration();
                return true;
            case 1:
                // Kinds 1, 2, 3 and 5 do the same job for different screens. If the view binding
                // and its chart still exist, the selected highlight is cleared without calling the
                // chart's selection listener.
                ChartFragmentBinding chartFragmentBinding = (ChartFragmentBinding) ((BloodPressureFragment) obj).binding;
                if (chartFragmentBinding != null) {
                    Chart chart = chartFragmentBinding.chart;
                    if (chart != null) {
                        chart.highlightValue(null, false);
                    }
                }
                return true;
            case 2:
                BarChartScreenBinding barChartScreenBinding = (BarChartScreenBinding) ((ChartFragment) obj).binding;
                if (barChartScreenBinding != null) {
                    Chart chart2 = barChartScreenBinding.barChart;
                    if (chart2 != null) {
                        chart2.highlightValue(null, false);
                    }
                }
                return true;
            case 3:
                DashboardBinding dashboardBinding = (DashboardBinding) ((StatsFragment) obj).binding;
                if (dashboardBinding != null) {
                    Chart chart3 = dashboardBinding.barChart;
                    if (chart3 != null) {
                        chart3.highlightValue(null, false);
                    }
                }
                return true;
            case 4:
                int what = message.what;
                BaseTimerFragment baseTimerFragment = (BaseTimerFragment) obj;
                // Only a message whose what equals the fragment's timeoutWhat is acted on. Other
                // messages are ignored but still reported as handled.
                if (what == baseTimerFragment.timeoutWhat) {
                    CountViewModel timerViewModel = (CountViewModel) baseTimerFragment.viewModel;
                    if (timerViewModel != null) {
                        // The mode's ordinal chooses which flag to reset. Ordinals 23 and 24 set
                        // loadingLiveData to false, and 25 and 26 set flagLiveData to false. Each
                        // of these four also logs an event tagged with subMode, and any other
                        // ordinal changes nothing.
                        int ordinal = baseTimerFragment.mode.ordinal();
                        // LiveData.setValue must run on the main thread, so the Handler using this
                        // callback needs the main looper.
                        MutableLiveData primaryLoading = timerViewModel.loadingLiveData;
                        MutableLiveData secondaryLoading = timerViewModel.flagLiveData;
                        switch (ordinal) {
                            case 23: {
                                primaryLoading.setValue(Boolean.FALSE);
                                EventLogger logger = EventLogger.INSTANCE;
                                String name = StringDecoder.decode("");
                                EventCategory category = EventCategory.DEFAULT;
                                EventAction action = EventAction.DEFAULT;
                                EventType param = baseTimerFragment.subMode;
                                logger.getClass();
                                EventLogger.logWithType(name, category, action, param);
                                break;
                            }
                            case 24: {
                                primaryLoading.setValue(Boolean.FALSE);
                                EventLogger logger = EventLogger.INSTANCE;
                                String name = StringDecoder.decode("");
                                EventCategory category = EventCategory.DEFAULT;
                                EventAction action = EventAction.DEFAULT;
                                EventType param = baseTimerFragment.subMode;
                                logger.getClass();
                                EventLogger.logWithType(name, category, action, param);
                                break;
                            }
                            case 25: {
                                secondaryLoading.setValue(Boolean.FALSE);
                                EventLogger logger = EventLogger.INSTANCE;
                                String name = StringDecoder.decode("");
                                EventCategory category = EventCategory.DEFAULT;
                                EventAction action = EventAction.DEFAULT;
                                EventType param = baseTimerFragment.subMode;
                                logger.getClass();
                                EventLogger.logWithType(name, category, action, param);
                                break;
                            }
                            case 26: {
                                secondaryLoading.setValue(Boolean.FALSE);
                                EventLogger logger = EventLogger.INSTANCE;
                                String name = StringDecoder.decode("");
                                EventCategory category = EventCategory.DEFAULT;
                                EventAction action = EventAction.DEFAULT;
                                EventType param = baseTimerFragment.subMode;
                                logger.getClass();
                                EventLogger.logWithType(name, category, action, param);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    // A pending interstitial is shown only when isFresh returns true. Any
                    // exception from the check or the show is printed and swallowed, so the
                    // timeout cannot crash the screen. With no pending ad, a long toast built from
                    // a string resource is shown instead.
                    InterstitialPlacement ad = baseTimerFragment.pendingResult;
                    if (ad != null) {
                        try {
                            if (ad.isFresh()) {
                                ad.showWhenReady(baseTimerFragment.requireActivity());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        FragmentActivity activity = baseTimerFragment.getActivity();
                        AppContextHolder.INSTANCE.getClass();
                        Toast.makeText(activity, AppContextHolder.getString(2131886882), 1).show();
                    }
                }
                return true;
            case 5:
                DashboardWaterBinding dashboardWaterBinding = (DashboardWaterBinding) ((HomeDataFragment) obj).binding;
                if (dashboardWaterBinding != null) {
                    Chart chart4 = dashboardWaterBinding.barChart;
                    if (chart4 != null) {
                        chart4.highlightValue(null, false);
                    }
                }
                return true;
            case 6:
                // Dismissing with state loss allowed works even after the activity has saved its
                // state.
                LoadingDialog adLoadingDialog = ((InformationActivity) obj).adLoader;
                if (adLoadingDialog != null) {
                    adLoadingDialog.dismissAllowingStateLoss();
                }
                return true;
            case 7:
                StartActivity startActivity = (StartActivity) obj;
                // The controller from getAdController is used when it exists and is fresh.
                // Otherwise interstitialPlacement is used, but only if it is fresh and
                // getAdController returned null. For example, a stale controller plus a fresh
                // fallback shows nothing and navigates on.
                BasePlacement placement = startActivity.getAdController();
                if (placement != null && placement.isFresh()) {
                    baseAdController = startActivity.getAdController();
                } else {
                    BasePlacement fallbackPlacement = startActivity.interstitialPlacement;
                    if (fallbackPlacement != null && fallbackPlacement.isFresh() && startActivity.getAdController() == null) {
                        baseAdController = startActivity.interstitialPlacement;
                    }
                }
                // Only interstitial and native placements are shown. A null or any other placement
                // type leads to navigateNext, if the view model exists.
                if (baseAdController instanceof InterstitialPlacement) {
                    ((InterstitialPlacement) baseAdController).showWhenReady(startActivity);
                } else if (baseAdController instanceof NativePlacement) {
                    ((NativePlacement) baseAdController).showWhenReady(startActivity);
                } else {
                    StartViewModel startViewModel = (StartViewModel) startActivity.viewModel;
                    if (startViewModel != null) {
                        startViewModel.navigateNext();
                    }
                }
                return true;
            case 8:
                TargetRangeViewModel targetRangeViewModel = (TargetRangeViewModel) obj;
                // Every pending callback and message on the view model's handler is dropped before
                // the message text is blanked, so no queued work can set it again afterwards.
                targetRangeViewModel.handler.removeCallbacksAndMessages(null);
                targetRangeViewModel.message.setValue("");
                return true;
            // Resets the owner's save status to the Default code.
            case 9:
                ((RecordOwner) obj).saveStatus.setValue(SaveStatus.Default.code);
                return true;
            default:
                // getPreferenceStore must not return null, or the getClass call throws. The
                // notification is cancelled only while the alarm is active.
                AlarmRinger.Companion.getPreferenceStore().getClass();
                if (AlarmRinger.Companion.isActive()) {
                    ((NotificationHelper) obj).cancelNotification();
                }
                return true;
        }
    }
}
