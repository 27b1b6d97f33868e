/*
 * Base binding that keeps a layout's LineChart and passes zero local observer slots to
 * ViewDataBinding, so it registers no observed values of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LineChart chart;

    static {
        DEFAULT_VALUE = 0;
    }

    public ChartBindingBase(DataBindingComponent dataBindingComponent, View view, LineChart lineChart) {
        super((Object) dataBindingComponent, view, 0);
        this.chart = lineChart;
    }
}
