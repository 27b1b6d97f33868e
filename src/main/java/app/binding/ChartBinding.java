/*
 * Binds a layout that holds a bar chart inside a linear root. It has no bindable variables and
 * observes no fields, so its only binding state is a dirty flag: construction sets it and
 * executeBindings clears it. The public mapping constructor looks up the views, passes the chart
 * to the base binding, then marks everything dirty and requests a rebind.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.BarChart;

public final class ChartBinding extends BarChartBinding  {

    /**
     * Maps one layout view id to binding slot 1, where the chart is read from; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362468, 1);
    }

    public ChartBinding(DataBindingComponent bindingComponent, View root, BarChart chart) {
        super(bindingComponent, root, chart);
    }

    // Inflated through the mapper: maps the layout's views and binds them to this object.
    public ChartBinding(View root, DataBindingComponent bindingComponent) {
        // Two slots are mapped: index 0 is the root linear layout and index 1 is the chart.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (BarChart) bindings[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag here; any nonzero value makes hasPendingBindings return
                // true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing in the layout depends on a variable, so running bindings only clears the flag,
        // which stops hasPendingBindings from reporting work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags;
}
