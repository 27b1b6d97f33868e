/*
 * Delivers ad callbacks to one of nine host screens chosen by caseIndex: 0 home, 1 stats, 2
 * dashboard, 3 a two-button dialog, 4 BMI history, 5 history record, 6 language settings, 7 look
 * record, and any other value water history. onAdLoaded logs an event, then either binds the ad
 * into the host's ad container or hands it to the host to keep. logImpression logs that host's
 * event, and onVisibilityChanged lets the base class act first, then hides the container when the
 * ad turns invisible. All three methods repeat the same caseIndex-to-host mapping and cast target
 * to match, so both constructor arguments must agree.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import mirevel.RewardedPlacement;
import tracking.EventInfo;
import app.ads.AdViewBinder;
import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.analytics.EventLabel;
import app.binding.BaseRecyclerBinding;
import app.binding.DashboardBinding;
import app.binding.ListContentBinding;
import app.binding.LanguageSettingsActivityBinding;
import app.binding.ListSectionBinding2;
import app.binding.MainContentBinding;
import app.binding.RecordListBinding;
import app.binding.RelativeLayoutBinding;
import app.binding.ScreenBinding;
import app.bootstrap.IapSetup;
import app.dialog.TwoButtonDialogFragment;
import app.permission.PermissionChecker;
import app.request.ActionRequest;
import app.strings.StringDecoder;

import com.ixvelio.bloodpressure.health.view.activity.BmiHistoryActivity;
import com.ixvelio.bloodpressure.health.view.activity.HistoryRecordActivity;
import com.ixvelio.bloodpressure.health.view.activity.LanguageSettingsActivity;
import com.ixvelio.bloodpressure.health.view.activity.LookRecordActivity;
import com.ixvelio.bloodpressure.health.view.activity.WaterHistoryActivity;

public final class HostCallback extends ActionRequest {
    /**
     * Fixed for the object's life and read by every callback. Values 0 to 7 name a specific host,
     * while any other value, such as -1 or 8, falls through to the water history branch.
     */
    public final int caseIndex;
    /**
     * Held as Object and cast in each callback to the type the index selects. A mismatch, such as
     * caseIndex 4 with a HomeFragment, throws ClassCastException on the first callback that casts,
     * not at construction.
     */
    public final Object target;
    /**
     * Only stores the two values; no event is logged and no view is touched until a callback runs.
     */
    public HostCallback(Object objj, int i) { super(); this.caseIndex = i; this.target = objj; }

    // Paused hosts store the ad instead of showing it.
    @Override
    public void onAdLoaded(RewardedPlacement ad) {
        // Each branch logs its event before looking at the host, so the entry is recorded whether
        // the ad ends up shown, stored or dropped. For an active host, a null binding, ad layout
        // or container means the ad is neither bound nor stored, and it is lost.
        switch (caseIndex) {
            case 0: {
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.MAIN);
                // The home fragment's paused flag is read once; when it is false, the ad goes into
                // the adContainer of the screen binding's ad layout.
                HomeFragment homeFragment = (HomeFragment) this.target;
                if (!homeFragment.paused) {
                    ScreenBinding screenBinding = (ScreenBinding) homeFragment.binding;
                    if (screenBinding != null) {
                        RelativeLayoutBinding relativeLayoutBinding = screenBinding.adLayout;
                        if (relativeLayoutBinding != null) {
                            RelativeLayout relativeLayout = relativeLayoutBinding.adContainer;
                            if (relativeLayout != null) {
                                IapSetup.getService();
                                // The ad and container are passed to bind, and this object keeps
                                // no reference to the ad afterwards.
                                AdViewBinder.bind(ad, relativeLayout);
                            }
                        }
                    }
                } else {
                    homeFragment.setPendingSession(ad);
                }
                return;
            }
            case 1: {
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.STATS);
                StatsFragment statsFragment = (StatsFragment) this.target;
                // Stats differs from every other host: the ad is bound only when the fragment is
                // active and PermissionChecker reports storage permission. Failing either test
                // sends the ad to setAdLoader, so an active stats screen without the permission
                // stores the ad just as a paused one does.
                if (!statsFragment.paused) {
                    if (PermissionChecker.INSTANCE.getHasStoragePermission()) {
                        DashboardBinding dashboardBinding = (DashboardBinding) statsFragment.binding;
                        if (dashboardBinding != null) {
                            RelativeLayoutBinding relativeLayoutBinding = dashboardBinding.adLayout;
                            if (relativeLayoutBinding != null) {
                                RelativeLayout relativeLayout = relativeLayoutBinding.adContainer;
                                if (relativeLayout != null) {
                                    IapSetup.getService();
                                    AdViewBinder.bind(ad, relativeLayout);
                                }
                                // This return and the one below end the active-with-permission
                                // path in all cases. So setAdLoader is never reached there, and a
                                // null binding, ad layout or container drops the ad instead of
                                // storing it.
                                return;
                            }
                        }
                        return;
                    }
                }
                // Reached only when the fragment is paused or the permission check returns false.
                statsFragment.setAdLoader(ad);
                return;
            }
            case 2: {
                // Dashboard logs the MAIN label just as the home case does, so the two hosts
                // cannot be told apart by label.
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.MAIN);
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                if (!dashboardFragment.paused) {
                    // The dashboard's binding is a MainContentBinding, and the ad goes into the
                    // adContainer of its ad layout.
                    MainContentBinding mainContentBinding = (MainContentBinding) dashboardFragment.binding;
                    if (mainContentBinding != null) {
                        RelativeLayoutBinding relativeLayoutBinding = mainContentBinding.adLayout;
                        if (relativeLayoutBinding != null) {
                            RelativeLayout relativeLayout = relativeLayoutBinding.adContainer;
                            if (relativeLayout != null) {
                                IapSetup.getService();
                                AdViewBinder.bind(ad, relativeLayout);
                            }
                        }
                    }
                } else {
                    // A paused dashboard keeps the ad through setBannerAd, its own setter name,
                    // rather than the setPendingAd shared by the activity hosts.
                    dashboardFragment.setBannerAd(ad);
                }
                return;
            }
            case 3: {
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.DIALOG);
                // The dialog exposes its paused state and container through getters instead of a
                // binding chain, so the container is the only value null-checked before binding.
                // When paused, the dialog keeps the ad through setNativeAd.
                TwoButtonDialogFragment promptDialog = (TwoButtonDialogFragment) this.target;
                if (!promptDialog.getPaused()) {
                    RelativeLayout relativeLayout = promptDialog.getContainer();
                    if (relativeLayout != null) {
                        IapSetup.getService();
                        AdViewBinder.bind(ad, relativeLayout);
                    }
                } else {
                    promptDialog.setNativeAd(ad);
                }
                return;
            }
            case 4: {
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.BMI_HISTORY);
                BmiHistoryActivity bmiHistoryActivity = (BmiHistoryActivity) this.target;
                // Cases 4 to 7 and the default branch share one pattern. An active activity binds
                // through binding, adLayout and adContainer, and a paused one keeps the ad with
                // setPendingAd.
                if (!bmiHistoryActivity.paused) {
                    // For BMI history, the binding is cast to RecordListBinding, so a binding of
                    // another type throws here.
                    RecordListBinding recordListBinding = (RecordListBinding) bmiHistoryActivity.binding;
                    if (recordListBinding != null) {
                        RelativeLayoutBinding relativeLayoutBinding = recordListBinding.adLayout;
                        if (relativeLayoutBinding != null) {
                            RelativeLayout relativeLayout = relativeLayoutBinding.adContainer;
                            if (relativeLayout != null) {
                                IapSetup.getService();
                                AdViewBinder.bind(ad, relativeLayout);
                            }
                        }
                    }
                } else {
                    bmiHistoryActivity.setPendingAd(ad);
                }
                return;
            }
            case 5: {
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.HISTORY_RECORD);
                HistoryRecordActivity historyRecordActivity = (HistoryRecordActivity) this.target;
                if (!historyRecordActivity.paused) {
                    // For history record, the binding is a BaseRecyclerBinding; as in the other
                    // activity cases, any null link in the chain drops the ad.
                    BaseRecyclerBinding baseRecyclerBinding = (BaseRecyclerBinding) historyRecordActivity.binding;
                    if (baseRecyclerBinding != null) {
                        RelativeLayoutBinding relativeLayoutBinding = baseRecyclerBinding.adLayout;
                        if (relativeLayoutBinding != null) {
                            RelativeLayout relativeLayout = relativeLayoutBinding.adContainer;
                            if (relativeLayout != null) {
                                IapSetup.getService();
                                AdViewBinder.bind(ad, relativeLayout);
                            }
                        }
                    }
                } else {
                    historyRecordActivity.setPendingAd(ad);
                }
                return;
            }
            case 6: {
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.LANGUAGE_SETTINGS);
                LanguageSettingsActivity languageSettingsActivity = (LanguageSettingsActivity) this.target;
                if (!languageSettingsActivity.paused) {
                    // For language settings, the binding is cast to
                    // LanguageSettingsActivityBinding before its ad layout is read.
                    LanguageSettingsActivityBinding listLayoutBinding = (LanguageSettingsActivityBinding) languageSettingsActivity.binding;
                    if (listLayoutBinding != null) {
                        RelativeLayoutBinding relativeLayoutBinding = listLayoutBinding.adLayout;
                        if (relativeLayoutBinding != null) {
                            RelativeLayout relativeLayout = relativeLayoutBinding.adContainer;
                            if (relativeLayout != null) {
                                IapSetup.getService();
                                AdViewBinder.bind(ad, relativeLayout);
                            }
                        }
                    }
                } else {
                    languageSettingsActivity.setPendingAd(ad);
                }
                return;
            }
            case 7: {
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.LOOK_RECORD);
                LookRecordActivity lookRecordActivity = (LookRecordActivity) this.target;
                if (!lookRecordActivity.paused) {
                    // For look record, the chain is the same, with ListContentBinding as the
                    // layout binding.
                    ListContentBinding listContentBinding = (ListContentBinding) lookRecordActivity.binding;
                    if (listContentBinding != null) {
                        RelativeLayoutBinding relativeLayoutBinding = listContentBinding.adLayout;
                        if (relativeLayoutBinding != null) {
                            RelativeLayout relativeLayout = relativeLayoutBinding.adContainer;
                            if (relativeLayout != null) {
                                IapSetup.getService();
                                AdViewBinder.bind(ad, relativeLayout);
                            }
                        }
                    }
                } else {
                    lookRecordActivity.setPendingAd(ad);
                }
                return;
            }
            // Catches every caseIndex not listed above, so target must then be a
            // WaterHistoryActivity; caseIndex 8 and -1 both land here.
            default: {
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.WATER_HISTORY);
                WaterHistoryActivity waterHistoryActivity = (WaterHistoryActivity) this.target;
                if (!waterHistoryActivity.paused) {
                    // For water history, the binding is a ListSectionBinding2, and the same null
                    // checks guard the container.
                    ListSectionBinding2 listSectionBinding2 = (ListSectionBinding2) waterHistoryActivity.binding;
                    if (listSectionBinding2 != null) {
                        RelativeLayoutBinding relativeLayoutBinding = listSectionBinding2.adLayout;
                        if (relativeLayoutBinding != null) {
                            RelativeLayout relativeLayout = relativeLayoutBinding.adContainer;
                            if (relativeLayout != null) {
                                IapSetup.getService();
                                AdViewBinder.bind(ad, relativeLayout);
                            }
                        }
                    }
                } else {
                    waterHistoryActivity.setPendingAd(ad);
                }
                return;
            }
        }
    }

    @Override
    public void logImpression(EventInfo eventInfo) {
        // Only logs, using for each index the label its onAdLoaded branch uses. Target is never
        // read or cast here, so this method does not throw even when target does not match
        // caseIndex.
        switch (this.caseIndex) {
            case 0:
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.MAIN);
                return;
            case 1:
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.STATS);
                return;
            case 2:
                // Index 2 shares MAIN with index 0, matching the labels in onAdLoaded.
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.MAIN);
                return;
            case 3:
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.DIALOG);
                return;
            case 4:
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.BMI_HISTORY);
                return;
            case 5:
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.HISTORY_RECORD);
                return;
            case 6:
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.LANGUAGE_SETTINGS);
                return;
            case 7:
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.LOOK_RECORD);
                return;
            default:
                // Any index outside 0 to 7 is logged with the WATER_HISTORY label.
                AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.WATER_HISTORY);
                return;
        }
    }

    @Override
    public void onVisibilityChanged(String str, boolean z) {
        // Every branch calls the base implementation first with both arguments, then returns at
        // once when z is true. Only a false z leads to hiding that host's ad container.
        switch (this.caseIndex) {
            case 0:
                super.onVisibilityChanged(str, z);
                if (z) {
                    return;
                }
                // For home, the adContainer is reached through the screen binding's ad layout; a
                // null link at any step leaves the view untouched.
                HomeFragment homeFragment = (HomeFragment) this.target;
                ScreenBinding screenBinding = (ScreenBinding) homeFragment.binding;
                if (screenBinding != null) {
                    RelativeLayoutBinding relativeLayoutBinding = screenBinding.adLayout;
                    if (relativeLayoutBinding != null) {
                        View container = relativeLayoutBinding.adContainer;
                        if (container != null) {
                            // 8 is View.GONE, so the container stops taking layout space. A true z
                            // returns before this point, so nothing here shows the container
                            // again.
                            container.setVisibility(8);
                        }
                    }
                }
                return;
            case 1:
                super.onVisibilityChanged(str, z);
                if (z) {
                    return;
                }
                StatsFragment statsFragment = (StatsFragment) this.target;
                // Stats hides its container without the storage permission check used in
                // onAdLoaded, and without looking at the paused flag.
                DashboardBinding dashboardBinding = (DashboardBinding) statsFragment.binding;
                if (dashboardBinding != null) {
                    RelativeLayoutBinding relativeLayoutBinding = dashboardBinding.adLayout;
                    if (relativeLayoutBinding != null) {
                        View container = relativeLayoutBinding.adContainer;
                        if (container != null) {
                            container.setVisibility(8);
                        }
                    }
                }
                return;
            case 2:
                super.onVisibilityChanged(str, z);
                if (z) {
                    return;
                }
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                // The dashboard follows the same chain through MainContentBinding as its
                // onAdLoaded branch.
                MainContentBinding mainContentBinding = (MainContentBinding) dashboardFragment.binding;
                if (mainContentBinding != null) {
                    RelativeLayoutBinding relativeLayoutBinding = mainContentBinding.adLayout;
                    if (relativeLayoutBinding != null) {
                        View container = relativeLayoutBinding.adContainer;
                        if (container != null) {
                            container.setVisibility(8);
                        }
                    }
                }
                return;
            case 3:
                super.onVisibilityChanged(str, z);
                if (z) {
                    return;
                }
                // The dialog's container comes from getContainer, and a null container is the only
                // case skipped; the paused state is not checked.
                TwoButtonDialogFragment promptDialog = (TwoButtonDialogFragment) this.target;
                View container = promptDialog.getContainer();
                if (container != null) {
                    container.setVisibility(8);
                }
                return;
            case 4:
                super.onVisibilityChanged(str, z);
                if (z) {
                    return;
                }
                // For BMI history, the adContainer is found through RecordListBinding's ad layout;
                // any null link leaves the view as it is.
                BmiHistoryActivity bmiHistoryActivity = (BmiHistoryActivity) this.target;
                RecordListBinding recordListBinding = (RecordListBinding) bmiHistoryActivity.binding;
                if (recordListBinding != null) {
                    RelativeLayoutBinding relativeLayoutBinding = recordListBinding.adLayout;
                    if (relativeLayoutBinding != null) {
                        View adView = relativeLayoutBinding.adContainer;
                        if (adView != null) {
                            adView.setVisibility(8);
                        }
                    }
                }
                return;
            case 5:
                super.onVisibilityChanged(str, z);
                if (z) {
                    return;
                }
                // For history record, the same chain runs through BaseRecyclerBinding.
                HistoryRecordActivity historyRecordActivity = (HistoryRecordActivity) this.target;
                BaseRecyclerBinding baseRecyclerBinding = (BaseRecyclerBinding) historyRecordActivity.binding;
                if (baseRecyclerBinding != null) {
                    RelativeLayoutBinding relativeLayoutBinding = baseRecyclerBinding.adLayout;
                    if (relativeLayoutBinding != null) {
                        View adView = relativeLayoutBinding.adContainer;
                        if (adView != null) {
                            adView.setVisibility(8);
                        }
                    }
                }
                return;
            case 6:
                super.onVisibilityChanged(str, z);
                if (z) {
                    return;
                }
                // For language settings, the same chain runs through
                // LanguageSettingsActivityBinding.
                LanguageSettingsActivity languageSettingsActivity = (LanguageSettingsActivity) this.target;
                LanguageSettingsActivityBinding listLayoutBinding = (LanguageSettingsActivityBinding) languageSettingsActivity.binding;
                if (listLayoutBinding != null) {
                    RelativeLayoutBinding relativeLayoutBinding = listLayoutBinding.adLayout;
                    if (relativeLayoutBinding != null) {
                        View adView = relativeLayoutBinding.adContainer;
                        if (adView != null) {
                            adView.setVisibility(8);
                        }
                    }
                }
                return;
            case 7:
                super.onVisibilityChanged(str, z);
                if (z) {
                    return;
                }
                // For look record, the same chain runs through ListContentBinding.
                LookRecordActivity lookRecordActivity = (LookRecordActivity) this.target;
                ListContentBinding listContentBinding = (ListContentBinding) lookRecordActivity.binding;
                if (listContentBinding != null) {
                    RelativeLayoutBinding relativeLayoutBinding = listContentBinding.adLayout;
                    if (relativeLayoutBinding != null) {
                        View adView = relativeLayoutBinding.adContainer;
                        if (adView != null) {
                            adView.setVisibility(8);
                        }
                    }
                }
                return;
            default:
                super.onVisibilityChanged(str, z);
                if (z) {
                    return;
                }
                // Any index outside 0 to 7 ends here, so the water history activity's container is
                // hidden when the ad turns invisible.
                WaterHistoryActivity waterHistoryActivity = (WaterHistoryActivity) this.target;
                ListSectionBinding2 listSectionBinding2 = (ListSectionBinding2) waterHistoryActivity.binding;
                if (listSectionBinding2 != null) {
                    RelativeLayoutBinding relativeLayoutBinding = listSectionBinding2.adLayout;
                    if (relativeLayoutBinding != null) {
                        View adView = relativeLayoutBinding.adContainer;
                        if (adView != null) {
                            adView.setVisibility(8);
                        }
                    }
                }
                return;
        }
    }
}
