/*
 * Binding for a LinearLayout root holding one candlestick chart. It maps the chart and keeps
 * dirty-flag bookkeeping but binds no variables, so the chart is filled by whatever code holds the
 * binding.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.CandleStickChart;

public final class CandleChartBindingImpl extends CandleChartBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    /**
     * Passes the chart straight to the superclass. Used alone, it does not map views, clear tags
     * or request a first rebind.
     */
    public CandleChartBindingImpl(DataBindingComponent bindingComponent, View root, CandleStickChart card) {
        super(bindingComponent, root, card);
    }

    // Inflated through the mapper: maps the layout's views and binds them to this object.
    public CandleChartBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two slots: the root in 0 by tag, and the chart in 1 by the id set in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CandleChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (CandleStickChart) bindings[1]);
        // Set only after the chained constructor returns. invalidateAll then replaces it with 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Just clears the flag; no view is touched.
        synchronized (this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Ties the chart's id to slot 1.
        sViewsWithIds.put(2131362468, 1);
    }
}
