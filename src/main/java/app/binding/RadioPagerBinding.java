/*
 * Binds a screen made of an image view called back, a RadioGroup, a text view and a ViewPager2 to
 * an AlarmViewModel. The only bound value is visibleLiveData, which controls whether back is
 * shown. setViewModel sets dirty bit 2, a LiveData change reported through onFieldChange sets bit
 * 1, and invalidateAll sets bit 4. executeBindings re-registers the LiveData and updates the
 * visibility when any of these bits is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel.AlarmViewModel;

public final class RadioPagerBinding extends TabPagerBinding {
    /**
     * Maps layout ids to slots 2 to 6 of the bindings array; slots 2, 3 and 6 are then handed to
     * the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public RadioPagerBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private RadioPagerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (RadioGroup) bindings[3], (AppCompatTextView) bindings[2], (ViewPager2) bindings[6]);
        // All bits are set here, but invalidateAll below replaces them with 4 before the first
        // pass.
        this.mDirtyFlags = -1L;
        this.back.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 11 is accepted. Anything else returns false.
        if (11 != variableId) {
            return false;
        }
        setViewModel((AlarmViewModel) value);
        return true;
    }

    public void setViewModel(AlarmViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AlarmViewModel viewModel = this.mViewModel;
        // Mask 7 covers all three bits: LiveData change, new model and full refresh.
        long j2 = j & 7;
        int i = 0;
        if (j2 != 0) {
            MutableLiveData<Boolean> visibleLiveData;
            if (viewModel != null) {
                visibleLiveData = viewModel.visibleLiveData;
            } else {
                visibleLiveData = null;
            }
            // Slot 0 follows the current visibleLiveData. It is released when the model is null,
            // so the old LiveData stops triggering rebinds.
            updateLiveDataRegistration(0, visibleLiveData);
            // safeUnbox turns a null model, a null LiveData or a null value into false, so back
            // stays hidden until true arrives.
            boolean safeUnbox = ViewDataBinding.safeUnbox(visibleLiveData != null ? visibleLiveData.getValue() : null);
            if (j2 != 0) {
                j |= safeUnbox ? 16 : 8;
            }
            // Example: true gives 0 (VISIBLE), and false or null gives 8 (GONE).
            if (!safeUnbox) {
                i = 8;
            }
        }
        if ((j & 7) != 0) {
            this.back.setVisibility(i);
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
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so other slots are ignored.
        if (localFieldId != 0)
            return false;
        return onChangeViewModelVisibleLiveData((MutableLiveData<Boolean>) object, fieldId);
    }

    private boolean onChangeViewModelVisibleLiveData(MutableLiveData<Boolean> visibleLiveData, int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports; setting bit 1 makes the next
        // pass re-read it.
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363620, 2);
        sViewsWithIds.put(2131363332, 3);
        sViewsWithIds.put(2131363321, 4);
        sViewsWithIds.put(2131363322, 5);
        sViewsWithIds.put(2131363672, 6);
    }
}
