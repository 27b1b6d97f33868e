/*
 * Binds an ItemListViewModel to a list screen. executeBindings observes viewModel.items, passes
 * its list to the RecyclerView through setRecyclerList, and switches between an empty layout and a
 * content layout by list size. LiveData changes arrive through onFieldChange, which sets a dirty
 * bit and requests a rebind, so the screen follows the list with no further calls. Dirty bits are
 * 0x1 when items change, 0x2 when the view model is set, and 0x4 for a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding2.BindingAdaptersKt;
import app.viewmodel.ItemListViewModel;

public final class ListStateBinding extends ListLayoutBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362493, 4);
        sViewsWithIds.put(2131362866, 5);
        sViewsWithIds.put(2131363338, 6);
    }

    public ListStateBinding(@androidx.annotation.NonNull View root, DataBindingComponent bindingComponent) {
        // Seven slots are mapped. sViewsWithIds places slots 4 to 6, and slots 4 and 5 are not
        // read by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ListStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((ConstraintLayout) bindings[1]), ((ConstraintLayout) bindings[2]), ((RelativeLayout) bindings[6]), ((RecyclerView) bindings[3]));
        this.emptyLayout.setTag(null);
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List state = null;
        ItemListViewModel viewModel = mViewModel;
        int state_sizeViewGONEViewVISIBLE = 0;
        int state_sizeViewVISIBLEViewGONE = 0;

        // Mask 7 covers all three bits, so any change re-reads the list and redraws every view.
        if ((dirtyFlags & 7) != 0) {
            LiveData viewModelMState = null;
            if (viewModel != null) {
                // read viewModel.items
                viewModelMState = viewModel.items;
            }
            // Registering at local id 0 ties this LiveData to case 0 of onFieldChange. Passing
            // null drops any earlier observation, so replacing or clearing the view model moves
            // the observer with it.
            updateLiveDataRegistration(0, viewModelMState);

            if (viewModelMState != null) {
                // read viewModel.items.getValue()
                state = (List) viewModelMState.getValue();
            }

            int state_size__1 = 0;
            // A null view model, a null LiveData and a null value all count as size 0.
            if (state != null) {
                // read viewModel.items.size
                state_size__1 = state.size();
            }

            // read viewModel.items.size > 0
            boolean state_size_0 = (state_size__1) > (0);
            if ((dirtyFlags & 7) != 0) {
                if (state_size_0) {
                    dirtyFlags |= 80L;
                }
                else {
                    dirtyFlags |= 40L;
                }
            }

            // read viewModel.items.size > 0 ? View.GONE : View.VISIBLE
            state_sizeViewGONEViewVISIBLE = ((state_size_0) ? (View.GONE) : (View.VISIBLE));
            // read viewModel.items.size > 0 ? View.VISIBLE : View.GONE
            state_sizeViewVISIBLEViewGONE = ((state_size_0) ? (View.VISIBLE) : (View.GONE));
        }
        // For example, three items give size 3 > 0, so the empty layout is GONE and the content
        // layout VISIBLE. No items show the empty layout and hide the content, and the list passed
        // on may then be null.
        if ((dirtyFlags & 7) != 0) {
            this.emptyLayout.setVisibility(state_sizeViewGONEViewVISIBLE);
            this.contentLayout.setVisibility(state_sizeViewVISIBLEViewGONE);
            BindingAdaptersKt.setRecyclerList(this.recyclerView, state);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
            // Storing the view model sets only 0x2. executeBindings then re-reads items and
            // re-registers the observer.
            this.mViewModel = (ItemListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the registration made in executeBindings; other ids return false.
                return onChangeViewModelMState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMState(LiveData ViewModelMState, int fieldId) {
        // Field id 0 means the whole LiveData value changed. Returning true makes the base class
        // request a rebind, which runs executeBindings with bit 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
