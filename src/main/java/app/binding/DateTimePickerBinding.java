/*
 * Binding for a layout with no variables or expressions: it only resolves the view tree and keeps
 * the dirty-flag bookkeeping the base class calls into. invalidateAll sets a single bit and
 * executeBindings only clears it, so hasPendingBindings turns false after the first pass and stays
 * so.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DateTimePickerBinding extends BaseViewBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Replaced by 1 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131363620, 1);
        sViewsWithIds.put(2131363494, 2);
        sViewsWithIds.put(2131362419, 3);
        sViewsWithIds.put(2131362414, 4);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id but stores nothing, so setting a variable changes no view.
        return true;
    }

    private DateTimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public DateTimePickerBinding(View root, DataBindingComponent bindingComponent) {
        // The array has 5 slots: the root at 0 and the four id-mapped views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

}
