/*
 * Binds a NotesInfoViewModel to a button group whose list shows the view model's result LiveData.
 * The view model is set through setVariable and the list is observed in local slot 0. Either event
 * sets a dirty bit and leads to executeBindings, which re-registers the observer and hands the
 * current list to the recycler adapter helper.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelio.bloodpressure.health.R;

import app.binding2.BindingAdaptersKt;
import app.viewmodel.NotesInfoViewModel;

import java.util.List;

public final class ButtonGroupBindingImpl extends ButtonGroupBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps four views by id to slots 2 to 5. Slots 0 and 1, the root and the list, are found
        // by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_border, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.button2, 4);
        sViewsWithIds.put(R.id.button3, 5);
    }

    public ButtonGroupBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
        // Six slots in all: root 0, list 1, border 2, title 3 and the two buttons 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ButtonGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call receives the buttons from slots 4 and 5, the border image from slot 2 and
        // the list from slot 1. This order must match the id map above.
        super(bindingComponent, root, (AppCompatButton) bindings[4], (AppCompatButton) bindings[5],
                (AppCompatImageView) bindings[2], (RecyclerView) bindings[1]);
        TextView titleView = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tag the list was found by leaves the list holding no binding tag.
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the result LiveData, is registered, so any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelResultLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 11 is the view model variable. It sets bit 2 so the next pass re-reads
            // resultLiveData from the new view model.
            case 11:
                this.viewModel = (NotesInfoViewModel) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(11);
                super.requestRebind();
                return true;
        }
        return false;
    }

    /**
     * A LiveData change arrives with field id 0. Bit 1 is set, and returning true tells the
     * framework to schedule a rebind.
     */
    private boolean onChangeViewModelResultLiveData(final MutableLiveData viewModelResultLiveData, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 1 means the list value changed, bit 2 means a new view model and bit 4 means a full
     * rebind. The initial -1 is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotesInfoViewModel viewModel = this.viewModel;
        List viewModelResultLiveDataGetValue = null;

        // The mask 7 covers all three bits, so any change re-reads the list. For example, a
        // LiveData emission gives dirty 1 and 1 & 7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData viewModelResultLiveData = null;
            if (viewModel != null) {
                viewModelResultLiveData = viewModel.resultLiveData;
            }
            // Registering null when there is no view model drops the observer on any earlier
            // LiveData, so an old view model's list stops driving this view.
            updateLiveDataRegistration(0, viewModelResultLiveData);

            if (viewModelResultLiveData != null) {
                viewModelResultLiveDataGetValue = (List) viewModelResultLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when the view model or its LiveData is missing or holds no value yet.
            BindingAdaptersKt.setRecyclerList(this.list, viewModelResultLiveDataGetValue);
        }
    }

}
