/*
 * Binds a constraint-layout screen of five text views to a base header binding. It accepts one
 * view-model variable but writes no values to the views. The mapping constructor fills a six-slot
 * array, hands the text views to the base class in the order its constructor expects, and marks
 * the binding dirty; executeBindings only clears that state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProgressState;

public final class ItemDetailBinding extends ItemHeaderBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry maps a layout view id to its slot in the mapped array; slot 0 is the root,
        // which needs no id entry.
        sViewsWithIds.put(2131363620, 1);
        sViewsWithIds.put(2131363588, 2);
        sViewsWithIds.put(2131363639, 3);
        sViewsWithIds.put(2131363599, 4);
        sViewsWithIds.put(2131363636, 5);
    }

    public ItemDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemDetailBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The array order and the base constructor's parameter order differ, so slot 2 is passed
        // first, then 4, 1, 5 and 3; reordering these casts would swap which view each base field
        // holds.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind mark; the field starts as all ones, so a binding is
                // pending even before this runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 is the view model; any other id returns false, so the caller knows the
        // variable was not taken.
        if (11 == variableId) {
            // The variable is accepted but nothing in this layout binds it
            ProgressState viewModel = (ProgressState) variable;
        }
        else {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
