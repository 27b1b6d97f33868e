/*
 * Runs a paged guide screen. initView logs events, lays the window out behind the system bars and
 * colours the status bar. It then starts a FeatureManager show call, reads the entry type from the
 * intent into the view model and wires the pager and two buttons. The page callback keeps the view
 * model's page and button text in step with the pager. openMainActivity carries the stored entry
 * type on to MainActivity.
 */
package com.ixvelio.bloodpressure.health.view.activity;

import windowcompat.ViewInsets;
import windowcompat.DecorFitsApi30;
import windowcompat.DecorFitsLegacy;

import listener.GuideLoadCallback;

import adapter.GuidePagerAdapter;

import databinding.ActivityGuideBinding;

import viewmodel.GuideViewModel;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.viewpager2.widget.ViewPager2;

import com.applovin.exoplayer2.a.IDF6u_2;
import com.ixvelio.bloodpressure.health.R;

import click.PageClickListener;
import app.strings.StringDecoder;

public final class GuideActivity extends base.BaseActivity<ActivityGuideBinding, GuideViewModel> {
    /**
     * Created in the constructor and read by the page callback, so its item count decides which
     * page counts as last.
     */
    public final GuidePagerAdapter pagerAdapter;
    public holder.StatusHolder statusHolder;
    public static final int startPage;

    static {
        startPage = 0;
    }

    public GuideActivity() {
        super(R.layout.a5, GuideViewModel.class);
        this.pagerAdapter = new GuidePagerAdapter();
    }

    @Override
    public final void initView() {
        log.EventLogger.logEvent(null, log.EventCategory.GENERAL, log.EventLevel.NORMAL, StringDecoder.decode(""));
        Window window = this.getWindow();
        // API 30 and later use the newer decor-fits call and older releases the legacy one. Both
        // pass false so content lays out behind the system bars.
        if(Build.VERSION.SDK_INT >= 30) {
            DecorFitsApi30.setDecorFitsSystemWindows(window, false);
        }
        else {
            DecorFitsLegacy.setDecorFitsSystemWindows(window, false);
        }

        window = this.getWindow();
        if(window != null) {
            // Integer.MIN_VALUE is the bit of FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window
            // needs before setStatusBarColor has any effect.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(ui.ColorUtils.getColor(app.AppContext.getContext(), R.color.d4));
        }

        View decorView = this.getWindow().getDecorView();
        IDF6u_2 insetsListener = new IDF6u_2();
        String insetsTag = ViewInsets.TAG;
        ViewInsets.Api21.setOnApplyWindowInsetsListener(decorView, insetsListener);
        log.EventLogger.logEvent(null, log.EventCategory.GENERAL, log.EventLevel.NORMAL, StringDecoder.decode(""));
        manager.FeatureManager.show(manager.FeatureManager.Holder.getInstance(), this, StringDecoder.decode(""), new GuideLoadCallback(this));
        GuideViewModel guideViewModel = this.viewModel;
        if(guideViewModel != null) {
            Intent intent = this.getIntent();
            // guideFlag is reset on every initView. entryType keeps its default of 0 when the
            // extra is absent.
            guideViewModel.guideFlag.set(Boolean.FALSE);
            if(intent != null) {
                guideViewModel.entryType = intent.getIntExtra(StringDecoder.decode(""), 0);
            }
        }

        // GuideBackCallback is built enabled and its handler is empty.
        BackPressRegistry.register(this, new GuideBackCallback());
        ActivityGuideBinding pagerBinding = this.binding;
        ViewPager2 viewPager = (pagerBinding == null ? null : pagerBinding.viewPager);
        if(viewPager != null) {
            viewPager.setAdapter(this.pagerAdapter);
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public final void onPageSelected(int position) {
                    GuideViewModel pageViewModel = GuideActivity.this.viewModel;
                    if(pageViewModel != null) {
                        int itemCount = GuideActivity.this.pagerAdapter.getItemCount();
                        pageViewModel.currentPage.JQPlIC(position);
                        // With 3 pages, position 2 sets buttonText from string dh and positions 0
                        // and 1 from di. With an empty adapter, itemCount - 1 is -1, so only di is
                        // ever used.
                        if(position == itemCount - 1) {
                            pageViewModel.buttonText.JQPlIC(app.AppContext.getString(R.string.dh));
                            return;
                        }

                        pageViewModel.buttonText.JQPlIC(app.AppContext.getString(R.string.di));
                    }
                }
            });
        }

        ActivityGuideBinding primaryBinding = this.binding;
        if(primaryBinding != null) {
            View primaryButton = primaryBinding.primaryButton;
            if(primaryButton != null) {
                primaryButton.setOnClickListener(new click.ActivityClickListener(this, 1));
            }
        }

        ActivityGuideBinding secondaryBinding = this.binding;
        if(secondaryBinding != null) {
            View secondaryButton = secondaryBinding.secondaryButton;
            if(secondaryButton != null) {
                secondaryButton.setOnClickListener(new PageClickListener(this, 1));
            }
        }
    }

    /**
     * Does nothing when viewModel is null. Otherwise it starts MainActivity with entryType and
     * finishes this activity so the guide leaves the back stack.
     */
    public final void openMainActivity() {
        GuideViewModel guideViewModel = this.viewModel;
        if(guideViewModel != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(StringDecoder.decode(""), guideViewModel.entryType);
            this.startActivity(intent);
            this.finish();
        }
    }
}

/*
 * GuideActivity
 * 
 * 引导页
 */
