/*
 * Binds a SettingsViewModel to a pager screen. executeBindings observes two LiveData values: the
 * summaryLiveData string goes on the action button, and the errorLiveData integer becomes the
 * IndicatorView's current index. Each LiveData is registered under its own local id, so
 * onFieldChange can mark just its bit. The masks then let one change refresh only its own view.
 * Dirty bits are 0x1 for the summary, 0x2 for the error value, 0x4 for the view model and 0x8 for
 * a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvelio.bloodpressure.health.common.tools.IndicatorView;

import app.viewmodel.SettingsViewModel;

public final class PagerIndicatorBinding extends WelcomeActivityBinding {

    public final IndicatorView indicator;

    public PagerIndicatorBinding(@androidx.annotation.NonNull View root, DataBindingComponent bindingComponent) {
        // Seven slots are mapped. The constructor reads slots 0, 1, 2, 4 and 6, and slots 3 to 6
        // are placed through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PagerIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((AppCompatButton) bindings[2]), ((ConstraintLayout) bindings[0]), ((TextView) bindings[6]), ((ViewPager2) bindings[4]));
        this.actionButton.setTag(null);
        this.container.setTag(null);
        // The indicator is kept as this subclass's own field instead of going to the base
        // constructor.
        this.indicator = (IndicatorView) bindings[1];
        this.indicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 3);
        sViewsWithIds.put(2131363659, 4);
        sViewsWithIds.put(2131363620, 5);
        sViewsWithIds.put(2131363609, 6);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Reached from onFieldChange for local id 0. Field id 0 means the whole summary value changed,
     * and returning true makes the base class rebind.
     */
    public final boolean onChangeViewModelSummaryLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SettingsViewModel viewModel = mViewModel;
        String viewModelSummaryLiveData = null;
        Integer viewModelErrorLiveDataValueInt = null;
        LiveData viewModelSummaryLiveData1 = null;
        int viewModelErrorLiveDataValueUnboxInt = 0;
        LiveData viewModelErrorLiveData = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0x1, 0x4 and 0x8: a summary change, a new view model or a full
            // refresh. For example, a summary update sets only 0x1, so this block runs and the 0xe
            // block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.summaryLiveData
                    viewModelSummaryLiveData1 = viewModel.summaryLiveData;
                }
                // Local id 0 here must match case 0 in onFieldChange. Passing null drops the
                // earlier observer.
                updateLiveDataRegistration(0, viewModelSummaryLiveData1);


                if (viewModelSummaryLiveData1 != null) {
                    // read viewModel.summaryLiveData.getValue()
                    viewModelSummaryLiveData = (String) viewModelSummaryLiveData1.getValue();
                }
            }
            // Mask 0xe is bits 0x2, 0x4 and 0x8, so an error value change leaves the button text
            // alone.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorLiveData
                    viewModelErrorLiveData = viewModel.errorLiveData;
                }
                updateLiveDataRegistration(1, viewModelErrorLiveData);


                if (viewModelErrorLiveData != null) {
                    // read viewModel.errorLiveData.getValue()
                    viewModelErrorLiveDataValueInt = (Integer) viewModelErrorLiveData.getValue();
                }

                // A null Integer, from no view model or no value yet, unboxes to 0, so the
                // indicator shows index 0.
                viewModelErrorLiveDataValueUnboxInt = ViewDataBinding.safeUnbox(viewModelErrorLiveDataValueInt);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelSummaryLiveData);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            IndicatorView indicatorView = this.indicator;
            // right-to-left layouts count the position from the other end
            indicatorView.updateCurrentIndex(viewModelErrorLiveDataValueUnboxInt);
            indicatorView.invalidate();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            this.mViewModel = (SettingsViewModel) variable;
            synchronized (this) {
                // A new view model sets 0x4, which both masks include, so both LiveData values are
                // re-read and re-registered.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks, so a full refresh redraws both the button and the indicator.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registrations in executeBindings: 0 for summaryLiveData and 1 for
        // errorLiveData.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSummaryLiveData(fieldId);
            case 1:
                return onChangeViewModelErrorLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelErrorLiveData(MutableLiveData ViewModelErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.summaryLiveData
        flag 1 (0x2L): viewModel.errorLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
