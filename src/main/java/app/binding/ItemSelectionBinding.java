/*
 * Shows a timed token in a list row: its slot number as the title, its key as the subtitle and its
 * pinned flag as the row's selected state. setVariable id 3 stores the token under bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings updates all three views when either bit is
 * present.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.TimedToken;

public final class ItemSelectionBinding extends ItemBindingBase {

    public long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout mboundView0;

    public ItemSelectionBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots: index 0 is the root LinearLayout, and indexes 2 and 1 go to the base class
        // in that order.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemSelectionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overrides the all-ones initial value so that only the full-refresh bit remains.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.model = (TimedToken) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under the lock keeps a concurrent setVariable's bit
            // for the next pass.
            mDirtyFlags = 0L;
        }
        TimedToken model = this.model;
        long changed = dirtyFlags & 0x3L;
        boolean modelPinned;
        String modelKey;
        String modelSlotString;

        if (changed != 0L && model != null) {
            modelPinned = model.getPinned();
            modelKey = model.getKey();
            int modelSlot = model.getSlot();
            // an empty slot shows no number
            modelSlotString = modelSlot > 0 ? String.valueOf(modelSlot) : "";
        } else {
            modelKey = null;
            modelPinned = false;
            // With no token, the title gets null rather than the empty string used for a zero
            // slot.
            modelSlotString = null;
        }
        if (changed != 0L) {
            // The pinned flag maps to setSelected on the root, not to a text change.
            this.mboundView0.setSelected(modelPinned);
            TextViewBindingAdapter.setText(this.titleView, modelSlotString);
            TextViewBindingAdapter.setText(this.subtitleView, modelKey);
        }
    }
}
