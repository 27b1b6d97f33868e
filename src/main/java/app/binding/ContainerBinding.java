/*
 * Binds a layout of a root ConstraintLayout, an included progress layout, a text view and a
 * RecyclerView by mapping them into four slots and handing them to the base class. No variable of
 * its own is drawn here. Binding work, invalidation, pending checks and the lifecycle owner are
 * all forwarded to the included progress layout binding. The dirty-flag word only records that a
 * pass was asked for.
 */
package app.binding;

import app.strings.StringDecoder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelio.bloodpressure.health.R;

import app.viewmodel.PagedListViewModel;

public final class ContainerBinding extends BaseRecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Four is the total slot count; the root at slot 0 includes one layout, placed in slot 1,
        // with the layout resource id passed as is.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[] {StringDecoder.decode("")}, new int[] {1}, new int[] {2131559044});
        // View ids map to slots 2 and 3, which the private constructor casts to AppCompatTextView
        // and RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView69, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public ContainerBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree into a four-element array; the included progress
        // layout's binding lands in bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots in the order progress layout, recycler (3), text view (2), not
        // in slot order.
        super(bindingComponent, root, (RelativeLayoutBinding) bindings[1], (RecyclerView) bindings[3], (AppCompatTextView) bindings[2]);
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests are routed through this binding.
        setContainedBinding(this.progressLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the -1 start value of the flags with 0x4 and also invalidates the included
        // layout.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the progress layout, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeProgressLayout((RelativeLayoutBinding) object, fieldId);
        }
        return false;
    }

    // the view model variable is accepted but not bound in this layout
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 11 is accepted; true tells the caller the variable belongs to this layout,
            // and every other id returns false.
            case 11:
                PagedListViewModel viewModel = (PagedListViewModel) variable;
                return true;
        }
        return false;
    }

    /**
     * Bit 0x1 marks a progress layout change and 0x4 a full invalidation; -1 marks all dirty until
     * the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being read, since no view of this layout depends on them;
            // the only work is flushing the included binding at once.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.progressLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // Pending work in the included layout counts as pending here, so a rebind is not skipped
        // while only the child is dirty.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeProgressLayout(RelativeLayoutBinding binding, final int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the progress layout dirty; returning true lets the base class
            // request a rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

}
