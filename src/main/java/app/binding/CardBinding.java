/*
 * Binds a card from a ConfigRecord: it sets the icon, two background resources, the label text and
 * the visibility of a second image. A click on the root goes to BaseChartViewModel.onItemClick
 * with the current record. Variable 11 stores the view model in itemHolder, and variable 3 goes
 * through setItem into statusHolder. Dirty bit 1 marks the view model, bit 2 the record and bit 4
 * a full rebind. executeBindings redraws the record views on bit 2 or 4, and attaches the click
 * listener only on bit 4.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.ConfigRecord;
import app.viewmodel.BaseChartViewModel;

public final class CardBinding extends BaseImageTextBinding implements BindingCallbacks.Listener {
    public long mDirtyFlags;
    /**
     * Click callback with index 1, attached to the root LinearLayout.
     */
    public final BindingCallbacks.ClickCallback mCallback5;
    public final ConstraintLayout mboundView1;
    public final LinearLayout mboundView0;
    public final AppCompatImageView mboundView2;

    public CardBinding(View binding, DataBindingComponent bindingComponent) {
        // Five views are collected: [0] the root LinearLayout, [1] the ConstraintLayout, [2] the
        // second image, [3] the label and [4] the icon.
        this(binding, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, binding, 5, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private CardBinding(View binding, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, binding, (AppCompatImageView) bindings[4], (TextView) bindings[3]);

        // Overwritten with 4 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.iconView.setTag((Object) null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);

        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag((Object) null);

        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag((Object) null);

        this.labelView.setTag((Object) null);
        setRootTag(binding);
        this.mCallback5 = new BindingCallbacks.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        int configRecordleft;
        int configRecordendCode;
        String configRecordlabel;
        int configRecordright;
        int visibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConfigRecord configRecord = this.statusHolder;
        // Mask 6 is bit 2 (new record) or bit 4 (full rebind). After setItem the flags are 2 and 2
        // & 6 = 2, so the record is read. After only variable 11 is set, the flags are 1 and 1 & 6
        // = 0, so it is not.
        long dirtyFlags2 = dirtyFlags & 6;
        if (dirtyFlags2 != 0) {
            boolean z;
            if (configRecord != null) {
                configRecordright = configRecord.right;
                configRecordlabel = configRecord.label;
                z = configRecord.enabled;
                configRecordendCode = configRecord.endCode;
                configRecordleft = configRecord.left;
            } else {
                configRecordleft = 0;
                z = false;
                configRecordendCode = 0;
                configRecordlabel = null;
                configRecordright = 0;
            }
            if (dirtyFlags2 != 0) {
                // Bits 16 and 8 record which branch of enabled was taken; no later test reads
                // them.
                dirtyFlags |= z ? 16L : 8L;
            }
            // enabled true gives View.VISIBLE (0), and false gives View.GONE (8).
            visibility = z ? 0 : 8;
        } else {
            configRecordleft = 0;
            visibility = 0;
            configRecordendCode = 0;
            configRecordlabel = null;
            configRecordright = 0;
        }
        // This is the same mask as above; the 8 or 16 bit added above cannot change the result.
        if ((6 & dirtyFlags) != 0) {
            this.iconView.setImageResource(configRecordendCode);
            this.mboundView1.setBackgroundResource(configRecordleft);
            this.mboundView2.setVisibility(visibility);
            this.labelView.setBackgroundResource(configRecordright);
            TextViewBindingAdapter.setText(this.labelView, configRecordlabel);
        }
        // The listener is set only on a full rebind. onClick reads both holders at click time, so
        // later variable changes need no new listener.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback5);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        if (11 == variableId) {
            // Only bit 1 is set, and neither mask 6 nor mask 4 in executeBindings includes it, so
            // no view is redrawn for this change.
            this.itemHolder = (BaseChartViewModel) value;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
            return true;
        } else if (3 != variableId) {
            return false;
        } else {
            setItem((ConfigRecord) value);
            return true;
        }
    }

    /**
     * Public entry point for the record; setVariable with id 3 also comes here. Bit 2 makes the
     * next executeBindings redraw the icon, backgrounds, label and image visibility.
     */
    public final void setItem(ConfigRecord configRecord) {
        this.statusHolder = configRecord;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onClick(int index) {
        // The record may be null and is passed on as it is; with no view model the click is
        // ignored.
        BaseChartViewModel baseChartViewModel = this.itemHolder;
        ConfigRecord configRecord = this.statusHolder;
        if (baseChartViewModel != null) {
            baseChartViewModel.onItemClick(configRecord);
        }
    }
}
