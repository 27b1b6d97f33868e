/*
 * Binds a history list layout to a PreferenceViewModel: its result LiveData supplies the caption
 * text and its data LiveData supplies the RecyclerView's records. Setting the model, or a change
 * in either LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then copies
 * and clears the flags under the lock and refreshes only the views whose bits are set. Bit 1 means
 * result changed, 2 means data changed, 4 means a new view model, and 8 is the full-refresh bit
 * that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding2.BindingAdaptersKt;
import app.viewmodel.PreferenceViewModel;

public final class HistoryListBinding extends BaseImageRecyclerBinding {
    /**
     * Maps layout ids to slots 3 to 5 of the array that mapBindings returns, so those views are
     * found alongside the bound ones.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelResult(fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelData((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelResult(int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports. Returning true tells the
        // framework that a rebind is needed.
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelData(LiveData data, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    public HistoryListBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings fills an array of six slots from the view tree; slots 1, 2 and 4 are handed
        // to the superclass.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private HistoryListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[4], (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        // All bits are set here, but invalidateAll below overwrites them with 8 before any binding
        // pass runs.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.listViewHistory.setTag(null);
        this.textViewCaption1HistoryList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 11 is accepted. Any other id returns false, so the caller knows it was
        // not applied.
        if (11 != variableId) {
            return false;
        }
        setData((PreferenceViewModel) value);
        return true;
    }

    /**
     * Bit 4 is part of both masks 13 and 14, so a new model makes the next pass re-read both the
     * caption and the list.
     */
    public void setData(PreferenceViewModel historyViewModel) {
        this.mData = historyViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        String value;
        MutableLiveData<String> result;
        List records = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PreferenceViewModel viewModel = this.mData;
        // 15 covers all four bits. If none is set, nothing is read and the views are left
        // unchanged.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                if (viewModel != null) {
                    result = viewModel.result;
                } else {
                    result = null;
                }
                // Re-registering slot 0 with the current result LiveData, or with null, moves the
                // observer when the model changes, so later value changes return through
                // onFieldChange.
                updateLiveDataRegistration(0, result);
                if (result != null) {
                    value = result.getValue();
                } else {
                    value = null;
                }
            } else {
                value = null;
            }
            if ((j & 14) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.data;
                } else {
                    data = null;
                }
                // Same as for slot 0, but for the records LiveData in slot 1.
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    records = (List) data.getValue();
                }
            }
        } else {
            value = null;
        }
        // With a null model or LiveData, records stays null and is passed on to the adapter as
        // null.
        if ((j & 14) != 0) {
            BindingAdaptersKt.setRecyclerList(this.listViewHistory, records);
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(this.textViewCaption1HistoryList, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362497, 3);
        sViewsWithIds.put(2131362857, 4);
        sViewsWithIds.put(2131362563, 5);
    }
}
