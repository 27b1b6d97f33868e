/*
 * Copies each newly selected pager page index into the main screen's view model, so the model
 * tracks which page is showing.
 */
package app.handlers;

import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel.ProgressViewModel;

import com.ixvelio.bloodpressure.health.view.activity.MainActivity;

public final class MainPageListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public MainPageListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        int i2 = MainActivity.DEFAULT_TAB;
        ProgressViewModel progressViewModel = (ProgressViewModel) this.activity.viewModel;
        // Selections made while the view model is null are dropped, not queued.
        if (progressViewModel != null) {
            progressViewModel.setCount(i);
        }
    }
}
