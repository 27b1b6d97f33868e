/*
 * Shows the detail screen for one info item passed in the launching intent. It builds the item's
 * titled sections, tints the status bar by the item's type, and manages a native ad and an
 * interstitial ad around the screen. The constructor reads remote config for the countdown length
 * and the exit-ad switch, then wires a countdown timer. When that timer finishes, it either shows
 * the interstitial or hides the loading layout and enables native ads. initView starts the view
 * model's load coroutine, requests a native ad, fills the list and observes both ad LiveData
 * fields. The system back press goes through exitActivity, which shows a ready interstitial or
 * finishes.
 */
package com.ixvelio.bloodpressure.health.view.activity;

import adapters.InfoDetailAdapter;

import ads.AdManager;

import adunits.InterstitialUnit;

import analytics.EventCategory;
import analytics.EventLevel;
import analytics.EventLogger;
import analytics.EventName;

import app.binding2.AppContextHolder;
import base.BaseActivity;

import callbacks.InfoDetailBackClickListener;
import callbacks.InfoDetailHandlerCallback;
import callbacks.InfoDetailLoadCoroutine;
import callbacks.InfoDetailNativeAdCallback;
import callbacks.ObserverAdapter;

import colors.ColorUtils;

import config.InfoDetailConfig;

import coroutines.CoroutineBuilders;

import databinding.ActivityInfoDetailBinding;

import functions.Function1;

import lambdas.Lambda;

import models.InfoItem;
import models.InfoSection;

import observers.LambdaObserver;

import remoteconfig.RemoteConfigManager;

import runtime.Unit;

import app.strings.StringDecoder;

import utils.CountdownTimer;

import viewmodels.InfoDetailViewModel;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.eV_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelio.bloodpressure.health.R;

import java.util.ArrayList;

public final class InfoDetailActivity extends BaseActivity<ActivityInfoDetailBinding, InfoDetailViewModel> {
    public static final String TAG_EMPTY;
    public static final InfoDetailActivity.Companion Companion;
    /**
     * Overwritten with TAG_EMPTY each time exitActivity runs.
     */
    public String pendingTarget = StringDecoder.decode("");
    /**
     * Message code that the interstitial observer posts to timerHandler for a delayed callback.
     */
    public final int handlerMessageWhat;
    /**
     * Captured at construction, so the interstitial observer measures elapsed time from when the
     * activity object was created, not from when the view appeared.
     */
    public long launchTimeMillis;
    /**
     * Defaults to 1 and may be replaced by remote config. The observer compares elapsed time
     * against countdownSeconds * 1000 milliseconds.
     */
    public int countdownSeconds;
    public boolean showAdOnExit;
    public final CountdownTimer countdownTimer;
    public final Handler timerHandler;

    static {
        StringDecoder.decode("");
        TAG_EMPTY = StringDecoder.decode("");
        Companion = new InfoDetailActivity.Companion();
    }

    public InfoDetailActivity() {
        super(R.layout.activity_info_detail, InfoDetailViewModel.class);
        this.handlerMessageWhat = 1656;
        this.launchTimeMillis = System.currentTimeMillis();
        this.countdownSeconds = 1;
        this.showAdOnExit = true;
        // When this config is null, the defaults stay: a one-second countdown and the interstitial
        // shown on exit.
        InfoDetailConfig config = RemoteConfigManager.Holder.getInstance().adConfigs.infoDetail.get();
        if (config != null) {
            this.countdownSeconds = config.getCountdownSeconds();
            this.showAdOnExit = config.isShowAdOnExit();
        }
        String s = StringDecoder.decode("");
        int seconds = this.countdownSeconds;
        // The timer takes the countdown length after the config override, so the override must run
        // before this line.
        CountdownTimer timer = CountdownTimer.Factory.create(seconds, s);
        timer.onFinishListener = new CountdownTimer.OnFinishListener() {
            @Override
            public final void onFinish() {
                // Show a loaded interstitial; otherwise hide the loading layout
                InfoDetailViewModel viewModel = InfoDetailActivity.this.viewModel;
                if (viewModel != null) {
                    LiveData liveData = viewModel.interstitialAd;
                    if (liveData != null) {
                        InterstitialUnit interstitial = (InterstitialUnit) liveData.getValue();
                        // Once an interstitial unit exists, this branch always returns. If the
                        // unit is not loaded, or was already shown, the loading layout stays
                        // visible and native ads stay disabled.
                        if (interstitial != null) {
                            if (interstitial.isLoaded() && !interstitial.isShown) {
                                interstitial.show(interstitial.showContext);
                            }
                            return;
                        }
                    }
                }
                // Reached only when the view model, its interstitial LiveData or that LiveData's
                // current value is null.
                InfoDetailActivity activity = InfoDetailActivity.this;
                ActivityInfoDetailBinding binding = activity.binding;
                if (binding != null) {
                    // 8 is View.GONE.
                    binding.loadingLayout.setVisibility(8);
                    InfoDetailActivity.onLoadingFinished(activity);
                }
            }
        };
        this.countdownTimer = timer;
        // Built on the main looper, so messages posted by the interstitial observer are handled by
        // InfoDetailHandlerCallback on the UI thread.
        this.timerHandler = new Handler(Looper.getMainLooper(), new InfoDetailHandlerCallback(this));
    }

    /**
     * Sets canShowNativeAd, which LoadingLayoutObserver checks before attaching a native ad, and
     * logs an event. A native ad emitted before this call is not attached by that observer.
     */
    public static final void onLoadingFinished(InfoDetailActivity activity) {
        InfoDetailViewModel viewModel = activity.viewModel;
        if (viewModel != null) {
            viewModel.canShowNativeAd = true;
        }
        String s = StringDecoder.decode("");
        EventLogger.logEvent(null, EventCategory.DEFAULT, EventLevel.DEFAULT, s);
    }

    @Override
    public final void initView() {
        int i2;
        InfoDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Runs InfoDetailLoadCoroutine in the view model's scope, so it is tied to the view
            // model's lifetime rather than to this activity instance.
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new InfoDetailLoadCoroutine(this, null), 3);
        }

        ActivityInfoDetailBinding binding = this.binding;
        if (binding != null) {
            String s = StringDecoder.decode("");
            EventLogger.logTaggedEvent(s, EventCategory.DEFAULT, EventLevel.DEFAULT, EventName.INFO_DETAIL_NATIVE);
            AdManager.Holder.getInstance();
            LinearLayout layoutContainerAd = binding.layoutContainerAd;
            String s1 = StringDecoder.decode("");
            InfoDetailNativeAdCallback adCallback = new InfoDetailNativeAdCallback(this);
            eV_2 lifecycle = this.kPOFlky;
            // Loads a native ad into layoutContainerAd; InfoDetailNativeAdCallback receives the
            // result, and kPOFlky is passed as the lifecycle.
            AdManager.loadNativeAd(this, layoutContainerAd, s1, adCallback, lifecycle);
        }

        // The callback is enabled from the start, so every back press is handled by exitActivity
        // instead of the default finish.
        sQwX5Sb.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                InfoDetailActivity.this.exitActivity();
            }
        });

        View imageView;
        ActivityInfoDetailBinding binding1 = this.binding;
        if (binding1 != null && (imageView = binding1.backButton) != null) {
            imageView.setOnClickListener(new InfoDetailBackClickListener(this));
        }

        RecyclerView recyclerView;
        ActivityInfoDetailBinding binding2 = this.binding;
        if (binding2 != null && (recyclerView = binding2.recyclerView) != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            recyclerView.setAdapter(new InfoDetailAdapter());
        }

        InfoDetailViewModel viewModel1 = this.viewModel;
        if (viewModel1 != null) {
            Intent intent = getIntent();
            if (intent != null) {
                // A missing extra yields null: the section list is then left unset and the status
                // bar falls back to status_info_type_0.
                InfoItem le = (InfoItem) intent.getSerializableExtra(StringDecoder.decode(""));
                viewModel1.infoItem.JQPlIC(le);
                if (le != null) {
                    try {
                        ArrayList arrayList = new ArrayList();
                        int i3 = le.type;
                        // The icon comes from type % 5. For example, type 7 gives 2 and
                        // ic_info_type_2. A remainder of 0 uses ic_info_type_0. A negative type
                        // gives a negative remainder in Java (-1 % 5 is -1), which also falls to
                        // ic_info_type_0.
                        int i4 = i3 % 5;
                        if (i4 == 1) {
                            i2 = R.drawable.ic_info_type_1;
                        } else if (i4 != 2) {
                            i2 = i4 != 3 ? i4 != 4 ? R.drawable.ic_info_type_0 : R.drawable.ic_info_type_4 : R.drawable.ic_info_type_3;
                        } else {
                            i2 = R.drawable.ic_info_type_2;
                        }
                        String[] titles = InfoDetailViewModel.getTitles(i3);
                        String[] contents = InfoDetailViewModel.getContents(le.type);
                        // Titles and contents are paired by index. If contents is shorter than
                        // titles, the array access throws, the catch below swallows it, and no
                        // sections are stored.
                        int length = titles.length;
                        int i5 = 0;
                        int i6 = 0;
                        while (i5 < length) {
                            String str2 = titles[i5];
                            int i7 = i6 + 1;
                            String str3 = contents[i6];
                            arrayList.add(new InfoSection(i2, str2, str3));
                            i5++;
                            i6 = i7;
                        }
                        viewModel1.sections.JQPlIC(arrayList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            InfoItem currentItem = viewModel1.infoItem.getValue();
            int i8 = R.color.status_info_type_0;
            if (currentItem != null) {
                int i9 = currentItem.type;
                // Uses the same type % 5 mapping as the icon, so the status bar color matches the
                // section icons.
                int i10 = i9 % 5;
                if (i10 != 1) {
                    if (i10 != 2) {
                        i8 = i10 != 3 ? i10 != 4 ? R.color.status_info_type_0 : R.color.status_info_type_4 : R.color.status_info_type_3;
                    } else {
                        i8 = R.color.status_info_type_2;
                    }
                } else {
                    i8 = R.color.status_info_type_1;
                }
            }
            Window window = getWindow();
            if (window != null) {
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(ColorUtils.getColor(AppContextHolder.getContext(), i8));
            }
        }
        LiveData interstitialData;
        InfoDetailViewModel viewModel2 = this.viewModel;
        if (viewModel2 != null && (interstitialData = viewModel2.interstitialAd) != null) {
            final class ThrottledUpdateObserver extends Lambda implements Function1 {
                ThrottledUpdateObserver() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    InterstitialUnit interstitialUnit = (InterstitialUnit) obj;
                    // Worked example with countdownSeconds = 3. An emission 400 ms after launch
                    // posts the handler message with a 600 ms delay, so it fires at the one-second
                    // mark. An emission at 1500 ms completes the timer at once. An emission at
                    // 3200 ms does nothing. With the default of 1 second, the window is 1000 ms,
                    // so only the delayed-message branch can run.
                    if (System.currentTimeMillis() - InfoDetailActivity.this.launchTimeMillis < InfoDetailActivity.this.countdownSeconds * 1000) {
                        if (System.currentTimeMillis() - InfoDetailActivity.this.launchTimeMillis >= 1000) {
                            InfoDetailActivity.this.countdownTimer.complete();
                        } else {
                            // Delays by the remaining part of the first second, so
                            // InfoDetailHandlerCallback never runs earlier than one second after
                            // launch.
                            InfoDetailActivity.this.timerHandler.sendEmptyMessageDelayed(InfoDetailActivity.this.handlerMessageWhat, 1000 - (System.currentTimeMillis() - InfoDetailActivity.this.launchTimeMillis));
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            ThrottledUpdateObserver throttledUpdateObserver = new ThrottledUpdateObserver();
            interstitialData.observe(this, new LambdaObserver(throttledUpdateObserver, 2));
        }

        InfoDetailViewModel viewModel3 = this.viewModel;
        if (viewModel3 != null) {
            LiveData nativeAdData = viewModel3.nativeAd;
            // Each native ad emission is passed to LoadingLayoutObserver, which attaches it only
            // once loading has finished.
            LoadingLayoutObserver loadingLayoutObserver = new LoadingLayoutObserver(viewModel3, this);
            nativeAdData.observe(this, new ObserverAdapter(loadingLayoutObserver, 0));
        }
    }

    /**
     * Logs the exit, then shows the interstitial if it is loaded, not yet shown and showAdOnExit
     * is true. In that case the activity is not finished here. If any of those checks fail, or the
     * view model, LiveData or unit is null, the activity finishes.
     */
    public final void exitActivity() {
        String s = StringDecoder.decode("");
        Unit unit = null;
        EventLogger.logEvent(null, EventCategory.DEFAULT, EventLevel.DEFAULT, s);
        this.pendingTarget = TAG_EMPTY;
        InfoDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData liveData = viewModel.interstitialAd;
            if (liveData != null) {
                InterstitialUnit interstitial = (InterstitialUnit) liveData.getValue();
                if (interstitial != null) {
                    if (interstitial.isLoaded() && !interstitial.isShown && showAdOnExit) {
                        interstitial.show(interstitial.showContext);
                    } else {
                        finish();
                    }
                    // Marks that an interstitial unit existed, so the null-unit fallback below
                    // does not call finish a second time.
                    unit = Unit.INSTANCE;
                }
            }
        }
        if (unit == null) {
            finish();
        }
    }

    public static final class Companion {}
}
