/*
 * Binds a row made of a text label and a button inside a LinearLayout, and sends a click on either
 * view to the IntentViewModel held in tag, whose postResult is called with null. The constructor
 * tags the views, builds one click callback per view and calls invalidateAll, so the first
 * executeBindings attaches both listeners. Dirty bit 1 marks a new view model and bit 2 a full
 * rebind. executeBindings tests only bit 2, because onClick reads tag at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui2.IntentViewModel;

public final class ButtonPairBinding extends LabelBinding implements BindingCallbacks.ClickCallback2 {
    public long mDirtyFlags;
    /**
     * Attached to the button (mboundView2); it passes index 2 to onClick.
     */
    public final BindingCallbacks.ClickCallback mCallback3;
    /**
     * Attached to the label; it passes index 1 to onClick.
     */
    public final BindingCallbacks.ClickCallback mCallback4;
    public final AppCompatButton mboundView2;

    public ButtonPairBinding(View rootView, DataBindingComponent bindingComponent) {
        // mapBindings collects three views: bindings[0] is the root LinearLayout, [1] the label
        // and [2] the button, matching the casts below.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private ButtonPairBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootView, (AppCompatTextView) bindings[1]);
        // The -1 is replaced at the end of the constructor, because invalidateAll assigns 2 rather
        // than OR-ing it in.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag((Object) null);
        ((AppCompatTextView) this.label).setTag((Object) null);
        setRootTag(rootView);
        this.mCallback3 = new BindingCallbacks.ClickCallback(this, 2);
        this.mCallback4 = new BindingCallbacks.ClickCallback(this, 1);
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
            // This is an assignment, not an OR, so a bit 1 left pending by setVariable is cleared
            // here; executeBindings tests only bit 2.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change flagged while binding runs
            // schedules a new pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Listeners are set only on a full rebind. After setVariable alone the flags are 1, 1 & 2
        // = 0, and the listeners stay as they were.
        if ((dirtyFlags & 2) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback3);
            ((AppCompatTextView) this.label).setOnClickListener(this.mCallback4);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        if (11 != variableId) {
            return false;
        }
        // Any other variable id returns false above; a value that is not an IntentViewModel throws
        // ClassCastException here.
        this.tag = (IntentViewModel) value;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
        return true;
    }

    @Override
    public final void onClick(int index) {
        IntentViewModel navigator;
        // Indexes 1 (label) and 2 (button) both post null to the same view model; a null tag or
        // any other index does nothing.
        if (index != 1) {
            if (index == 2 && (navigator = (IntentViewModel) this.tag) != null) {
                navigator.postResult(null);
                return;
            }
            return;
        }
        IntentViewModel navigator2 = (IntentViewModel) this.tag;
        if (navigator2 != null) {
            navigator2.postResult(null);
        }
    }
}
