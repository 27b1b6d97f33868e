/*
 * Binds a panel layout, made of an included sub-binding, a list and two texts, to a
 * RecordViewModel. The label of the view model's Threshold LiveData is shown in emptyText, and a
 * click on subtitleText calls postResult(null) on the view model. Changes are kept as dirty bits
 * (1 threshold LiveData, 4 view model replaced, 8 full invalidation), which executeBindings clears
 * and applies. Each pass then also runs the included binding's own pending work.
 */
package app.binding;

import app.strings.StringDecoder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.entity.Threshold;
import app.ui2.IntentViewModel;
import app.viewmodel.RecordViewModel;

public final class PanelWithListBinding extends ListContentBinding implements BindingCallbacks.ClickCallback2 {
    /**
     * Declares one layout included under the root view (slot 0), whose binding mapBindings places
     * in slot 3 of the mapped array.
     */
    public static final IncludedLayouts INCLUDES;
    /**
     * Maps two view ids that carry no binding tag to slots 4 and 5, which the private constructor
     * casts to the LinearLayout and the RecyclerView.
     */
    public static final SparseIntArray viewIdToIndex;
    public final BindingCallbacks.ClickCallback clickListener;
    /**
     * Pending-change bits; every read and write happens inside synchronized(this).
     */
    public long dirtyFlags;

    static {
        // Sized for the same six slots that mapBindings fills.
        IncludedLayouts includedLayouts = new IncludedLayouts(6);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{
                StringDecoder.decode("")
        }, new int[]{3}, new int[]{2131559044});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131362953, 4);
        viewIdToIndex.put(2131363351, 5);
    }

    public PanelWithListBinding(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings walks the view tree once and returns the six slots, which the private
        // constructor only casts.
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 6, INCLUDES, viewIdToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private PanelWithListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view,
                (RelativeLayoutBinding) bindings[3],
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[5],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll at the end of the constructor narrows it to
        // bit 8.
        this.dirtyFlags = -1L;
        // Marks this binding as the container of the included one, so the included binding's
        // rebind requests go through this binding.
        this.setContainedBinding(super.data);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(view);
        // Callback id 1 is the only one this binding creates, so onClick ignores the id it
        // receives.
        this.clickListener = new BindingCallbacks.ClickCallback(this, 1);
        this.invalidateAll();
    }

    /**
     * Called for observer slot 0, the threshold LiveData. Only a whole-value change (field id 0)
     * sets bit 1 and returns true to ask for a rebind.
     */
    public final boolean onLabelChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int i) {
        // When no view model is set, the click does nothing.
        IntentViewModel navigator = this.viewModel;
        if (navigator != null) {
            navigator.postResult(null);
        }
    }

    @Override
    public final void executeBindings() {
        RecordViewModel recordViewModel;
        long j;
        LiveData thresholdLiveData;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        recordViewModel = this.viewModel;
        String str = null;

        // 13 is bits 1, 4 and 8. For example, after setVariable alone j is 4, 4 & 13 is 4, and the
        // label is read again.
        long changed = j & 13L;
        if (changed != 0) {
            if (recordViewModel != null) {
                thresholdLiveData = recordViewModel.resultLiveData;
            } else {
                thresholdLiveData = null;
            }
            // Re-registering on each such pass moves observer slot 0 to the current view model's
            // LiveData, or to null when there is none.
            this.updateLiveDataRegistration(0, thresholdLiveData);
            // With no view model, no LiveData or no value, str stays null and emptyText is given
            // null.
            Threshold threshold = thresholdLiveData != null ? (Threshold) thresholdLiveData.getValue() : null;
            if (threshold != null) {
                str = threshold.getLabel();
            }
        }

        if (changed != 0) {
            TextViewBindingAdapter.setText(this.emptyText, str);
        }
        // Bit 8 comes only from invalidateAll, so the listener is attached once per full
        // invalidation and not on each label change.
        if ((j & 8) != 0) {
            this.subtitleText.setOnClickListener(this.clickListener);
        }
        // The included binding runs at the end of every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.data);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding has dirty bits or if the included binding has
            // its own.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.data.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any pending bits are replaced by bit 8, and the
            // included binding is invalidated as well.
            this.dirtyFlags = 8L;
        }
        this.data.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // Slot 0 goes to onLabelChange, slot 1 sets bit 2 on a whole-value change, and any other
        // slot returns false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                z = true;
            }
            return z;
        }
        return onLabelChange(i2);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes its LiveData with the same lifecycle.
        this.data.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 11 is accepted, and it sets bit 4 so the next pass reads the label
        // again. Any other id returns false.
        if (11 == i) {
            this.viewModel = (RecordViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
            return true;
        }
        return false;
    }

}
