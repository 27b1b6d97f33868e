/*
 * Binds a BaseChartViewModel's listData LiveData into one RecyclerView. Setting the view model, a
 * listData change or a full invalidate each sets a bit, and the next executeBindings re-registers
 * the observer and passes the current list to setRecyclerItems.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingAdaptersKt;
import app.viewmodel.BaseChartViewModel;

import java.util.List;

public final class ListItemBindingImpl extends ListItemBinding {

    /**
     * Bit 1 means listData changed, 2 the view model was set and 4 a full rebind.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray ID_INDEX_MAP = new SparseIntArray();

    static {
        ID_INDEX_MAP.put(2131363620, 2);
    }

    public ListItemBindingImpl(View view, DataBindingComponent searchHintId) {
        // Three slots: the root at 0, the RecyclerView at 1 and the view found by id at 2.
        this(searchHintId, view, mapBindings(searchHintId, view, 3, null, ID_INDEX_MAP));
    }

    // Receives the views mapped once from the layout.
    private ListItemBindingImpl(DataBindingComponent searchHintId, View view, Object[] bindings) {
        super(searchHintId, view, (RecyclerView) bindings[1]);

        TextView progressBar = (TextView) bindings[2];
        // mapBindings has already used the tags to fill the slots, so they are cleared here.
        recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long jFlags;
        List recyclerItems = null;
        synchronized (this) {
            jFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseChartViewModel baseChartViewModel = (BaseChartViewModel) this.viewModel;
        // The mask 7 covers all three bits, so any one of them refreshes the list.
        long listDirty = jFlags & 7;
        if (listDirty != 0) {
            LiveData emptyText = baseChartViewModel != null ? baseChartViewModel.listData : null;
            // Observation follows the current view model; with no view model, null is registered
            // and null reaches setRecyclerItems.
            updateLiveDataRegistration(0, emptyText);
            if (emptyText != null) {
                recyclerItems = (List) emptyText.getValue();
            }
        }
        if (listDirty != 0) {
            BindingAdaptersKt.setRecyclerItems(this.recyclerView, recyclerItems);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (listData) with field id 0 marks the list dirty; every other report
        // is ignored.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData listData = (MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (11 != variableId) {
            return false;
        }
        // The value is cast to BaseChartViewModel, so a value of another type fails here with
        // ClassCastException.
        this.viewModel = (BaseChartViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
        return true;
    }
}
