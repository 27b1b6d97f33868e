/*
 * Binding with no variables or expressions. It clears the root's tag, and executeBindings only
 * resets the dirty flags, so the views keep whatever the layout set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class WheelPickerBinding2 extends BaseViewBinding2 {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363620, 1);
        sViewsWithIds.put(2131363695, 2);
        sViewsWithIds.put(2131363563, 3);
        sViewsWithIds.put(2131363696, 4);
        sViewsWithIds.put(2131362419, 5);
        sViewsWithIds.put(2131362414, 6);
    }

    public WheelPickerBinding2(@androidx.annotation.NonNull View root, DataBindingComponent bindingComponent) {
        // Seven slots are mapped. sViewsWithIds places slots 1 to 6, but only the root in slot 0
        // is used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private WheelPickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields are passed to the base class.
        super(bindingComponent, root, 0
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
        // Any variable id is reported as set, while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 makes hasPendingBindings return true until the next executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
