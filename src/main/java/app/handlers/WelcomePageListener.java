/*
 * Mirrors each welcome pager selection into the settings view model. The page index goes to
 * errorLiveData, and a summary text is chosen by whether the page is the last one.
 */
package app.handlers;

import androidx.viewpager2.widget.ViewPager2;

import app.binding2.AppContextHolder;
import app.viewmodel.SettingsViewModel;

import com.ixvelio.bloodpressure.health.view.activity.WelcomeActivity;

public final class WelcomePageListener extends ViewPager2.OnPageChangeCallback {
    public final WelcomeActivity activity;

    public WelcomePageListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        int i2 = WelcomeActivity.INITIAL_PAGE;
        WelcomeActivity welcomeActivity = this.activity;
        SettingsViewModel settingsViewModel = (SettingsViewModel) welcomeActivity.viewModel;
        if (settingsViewModel != null) {
            int size = welcomeActivity.adapter.items.size();
            settingsViewModel.errorLiveData.setValue(Integer.valueOf(i));
            // The last page (size - 1, for example page 2 of 3) gets one fixed string resource and
            // every other page gets another. With no view model, nothing is updated.
            if (i == size - 1) {
                AppContextHolder.INSTANCE.getClass();
                settingsViewModel.summaryLiveData.setValue(AppContextHolder.getString(2131886622));
            } else {
                AppContextHolder.INSTANCE.getClass();
                settingsViewModel.summaryLiveData.setValue(AppContextHolder.getString(2131886623));
            }
        }
    }
}
