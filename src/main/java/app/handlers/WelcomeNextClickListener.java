/*
 * Advances the welcome flow on click. Action 0 skips straight to the end, and any other action
 * steps the pager forward one page until the last page. At the end, if the activity holds an ad
 * controller stored by WelcomeAdCallback, the ad is shown when ready; otherwise the activity
 * navigates on at once.
 */
package app.handlers;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import mirevel.BaseAdController;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.analytics.AnalyticsLogger;
import app.binding.WelcomeActivityBinding;
import app.strings.StringDecoder;

import com.ixvelio.bloodpressure.health.view.activity.WelcomeActivity;

public final class WelcomeNextClickListener implements View.OnClickListener {
    public final int action;
    public final WelcomeActivity activity;

    public WelcomeNextClickListener(WelcomeActivity welcomeActivity, int i) {
        this.action = i;
        this.activity = welcomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WelcomeActivity welcomeActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = WelcomeActivity.INITIAL_PAGE;
                welcomeActivity.getClass();
                AnalyticsLogger.INSTANCE.getClass();
                AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT);
                // With a stored controller, the ad is handed the activity, and moving on is left
                // to the ad's callbacks rather than happening here.
                BaseAdController baseAdController = welcomeActivity.adController;
                if (baseAdController != null) {
                    baseAdController.showWhenReady(welcomeActivity);
                    return;
                } else {
                    welcomeActivity.navigateNext();
                    return;
                }
            default:
                int i2 = WelcomeActivity.INITIAL_PAGE;
                WelcomeActivityBinding binding = (WelcomeActivityBinding) welcomeActivity.binding;
                ViewPager2 currentPager;
                // A missing binding or pager counts as page 0.
                int currentItem = (binding != null && (currentPager = binding.pager) != null) ? currentPager.getCurrentItem() : 0;
                // The last page is items.size() - 1. For example, with 3 items a click on page 2
                // finishes the flow, while a click on page 0 or 1 moves to the next page. An empty
                // adapter makes the target -1, which the current page never equals.
                if (currentItem == welcomeActivity.adapter.items.size() - 1) {
                    AnalyticsLogger.INSTANCE.getClass();
                    AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT);
                    BaseAdController baseAdController2 = welcomeActivity.adController;
                    if (baseAdController2 != null) {
                        baseAdController2.showWhenReady(welcomeActivity);
                        return;
                    } else {
                        welcomeActivity.navigateNext();
                        return;
                    }
                }
                WelcomeActivityBinding welcomeBinding = (WelcomeActivityBinding) welcomeActivity.binding;
                if (welcomeBinding != null) {
                    ViewPager2 viewPager2 = welcomeBinding.pager;
                    if (viewPager2 != null) {
                        // setCurrentItem without the smooth-scroll flag animates the move, and the
                        // page change also reaches WelcomePageListener.
                        viewPager2.setCurrentItem(currentItem + 1);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
