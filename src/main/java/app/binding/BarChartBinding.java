/*
 * Abstract binding that exposes one BarChart as the chart field. Passing 0 to the superclass gives
 * it no local observer slots, and NONE is a constant zero.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public abstract class BarChartBinding extends ViewDataBinding {
    public static final int NONE;

    @androidx.annotation.NonNull
    public final BarChart chart;

    static {
        NONE = 0;
    }

    public BarChartBinding(@androidx.annotation.NonNull DataBindingComponent component, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull BarChart barChart) {
        // The third argument is the local field count. Zero means no LiveData or observable is
        // ever registered through this binding.
        super((Object) component, view, 0);
        this.chart = barChart;
    }
}
