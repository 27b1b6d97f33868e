/*
 * Binds a layout that holds one line chart inside a LinearLayout root; with no variables and no
 * observed fields, each binding pass only clears the dirty flags.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixvelio.bloodpressure.health.R;
import com.github.mikephil.charting.charts.LineChart;

public final class LineChartBinding extends ChartBindingBase {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The chart is found by id and stored in slot 1; the root takes slot 0.
        sViewIds.put(R.id.chartLayout, 1);
    }

    public LineChartBinding(DataBindingComponent bindingComponent, View root, LineChart chartContainer) {
        super(bindingComponent, root, chartContainer);
    }

    // Inflated through the mapper: maps the layout's views and binds them to this object.
    public LineChartBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewIds));
    }

    private LineChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (LineChart) bindings[1]);
        // Set before invalidateAll, which then replaces it with the single full-rebind bit.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so this binding claims every variable without storing it.
        return true;
    }
}
