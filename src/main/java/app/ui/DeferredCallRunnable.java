/*
 * Delivers a stored int to one of four targets chosen by kind: scrolling a candlestick chart,
 * passing a count to a timer fragment's view model, reporting a font retrieval failure, or setting
 * a side sheet's state. The target is held as Object and cast per branch, so kind and target type
 * must match or run throws ClassCastException.
 */
package app.ui;

import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.viewmodel.CountViewModel;

public final class DeferredCallRunnable implements Runnable {
    public final Object target;
    /**
     * Used as an x position, a count, a failure reason or a sheet state, depending on kind.
     */
    public final int value;
    public final int kind;

    public DeferredCallRunnable(int n, int n2, Object object) {
        this.kind = n2;
        this.target = object;
        this.value = n;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                float f2 = this.value;
                ((CandleStickChart) this.target).moveViewToX(f2);
                return;
            }
            case 1: {
                // This is the kind EventCallbackListener posts 500 ms after an ad load fails; a
                // null view model drops the value.
                CountViewModel countViewModel = (CountViewModel) ((BaseTimerFragment) this.target).viewModel;
                if (countViewModel != null) {
                    countViewModel.onCountChanged(this.value);
                }
                return;
            }
            case 2:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.value);
                return;
            default:
                ((SideSheetBehavior) this.target).setState(this.value);
                return;
        }
    }
}
