/*
 * Binds the loadingState LiveData of a LoadingViewModel to five text views. amount shows the
 * state's TextModel time text, count shows maxSize, unit shows minSize and title shows token,
 * while description is built from a string resource formatted with source. setVariable marks bit
 * 2, invalidateAll marks bit 4, and a change in the observed LiveData reaches onFieldChange and
 * marks bit 1. A pass with any of these bits set registers the current LiveData in local slot 0
 * and redraws all five texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.entity.TextModel;
import app.model2.MutableState;
import app.viewmodel.LoadingViewModel;

public final class SummaryBinding extends ButtonBindingBase {
    /**
     * Maps ids of views without binding expressions to slots 6 to 14; slots 7 and 14 are among
     * those passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatTextView amountText;
    public final AppCompatTextView countText;
    public final TextView descriptionText;
    public long mDirtyFlags;
    public final AppCompatTextView unitText;

    static {
        sViewsWithIds.put(2131362979, 6);
        sViewsWithIds.put(2131362857, 7);
        sViewsWithIds.put(2131362704, 8);
        sViewsWithIds.put(2131362873, 9);
        sViewsWithIds.put(2131363582, 10);
        sViewsWithIds.put(2131362950, 11);
        sViewsWithIds.put(2131362964, 12);
        sViewsWithIds.put(2131362965, 13);
        sViewsWithIds.put(2131362427, 14);
    }

    public SummaryBinding(View root, DataBindingComponent bindingComponent) {
        // Slots 0, 2, 7 and 14 go to the superclass; slots 1, 3, 4 and 5 are the four text views
        // held by this class.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 15, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private SummaryBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[14], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[2]);
        // Replaced with 4 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
        this.amountText = (AppCompatTextView) bindings[1];
        this.amountText.setTag((Object) null);
        this.countText = (AppCompatTextView) bindings[3];
        this.countText.setTag((Object) null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag((Object) null);
        this.unitText = (AppCompatTextView) bindings[5];
        this.unitText.setTag((Object) null);
        this.titleView.setTag((Object) null);
        setRootTag(root);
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
        boolean changed = false;
        // Only local slot 0, where loadingState is registered, is observed.
        if (localFieldId != 0) {
            return false;
        }
        // Only a report with field id 0 sets bit 1. Any other field id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoadingViewModel loadingViewModel = this.viewModel;
        // Mask 7 covers all three bits, so a new view model, a LiveData change and a full rebind
        // all take the same path.
        long dirtyFlags2 = dirtyFlags & 7;
        String stringAmountText = null;
        String stringTitleText;
        String stringCountText;
        String stringDescriptionText;
        String stringUnitText;
        if (dirtyFlags2 != 0) {
            LiveData liveData;
            if (loadingViewModel != null) {
                liveData = loadingViewModel.loadingState;
            } else {
                liveData = null;
            }
            // Registering on each such pass keeps slot 0 tied to the LiveData of the current view
            // model, so replacing the view model moves the observation to the new one.
            updateLiveDataRegistration(0, liveData);
            MutableState mutableState;
            if (liveData != null) {
                mutableState = (MutableState) liveData.getValue();
            } else {
                mutableState = null;
            }
            TextModel textModel;
            int maxSize;
            String source;
            int minSize;
            // A null view model, LiveData or value gives count and unit the text "0" from
            // String.valueOf(0), and leaves title and amount null.
            if (mutableState != null) {
                textModel = mutableState.policy;
                maxSize = mutableState.maxSize;
                source = mutableState.source;
                minSize = mutableState.minSize;
                stringTitleText = mutableState.token;
            } else {
                maxSize = 0;
                minSize = 0;
                stringTitleText = null;
                textModel = null;
                source = null;
            }
            // The amount text stays null when the state has no TextModel, even if the other fields
            // are set.
            if (textModel != null) {
                stringAmountText = textModel.getTimeText();
            }
            stringCountText = String.valueOf(maxSize);
            // The description is formatted again on each pass, from the resource with source as
            // its argument.
            stringDescriptionText = this.descriptionText.getResources().getString(2131886568, source);
            stringUnitText = String.valueOf(minSize);
        } else {
            stringDescriptionText = null;
            stringTitleText = null;
            stringCountText = null;
            stringUnitText = null;
        }
        // All five texts are set together. With none of the three bits set the strings stay null
        // and this block is skipped.
        if (dirtyFlags2 != 0) {
            TextViewBindingAdapter.setText(this.amountText, stringAmountText);
            TextViewBindingAdapter.setText(this.countText, stringCountText);
            TextViewBindingAdapter.setText(this.descriptionText, stringDescriptionText);
            TextViewBindingAdapter.setText(this.unitText, stringUnitText);
            TextViewBindingAdapter.setText(this.titleView, stringTitleText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        if (11 != variableId) {
            return false;
        }
        // Other ids return false above; a value that is not a LoadingViewModel throws
        // ClassCastException here.
        this.viewModel = (LoadingViewModel) value;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
        return true;
    }
}
