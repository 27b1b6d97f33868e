/*
 * Abstract binding that holds one CandleStickChart view for a layout; the zero passed to
 * ViewDataBinding means it observes no local fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CandleStickChart;

public abstract class CandleChartBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final CandleStickChart chart;

    public CandleChartBinding(DataBindingComponent bindingComponent, View view, CandleStickChart chart) {
        super((Object) bindingComponent, view, DEFAULT_VALUE);
        this.chart = chart;
    }
}
