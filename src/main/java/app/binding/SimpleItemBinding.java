/*
 * Concrete binding for a constraint layout with no bound expressions. Three views are located by
 * id into slots 1 to 3 of a four-slot mapping, but only the root in slot 0 is touched, to clear
 * its tag. dirtyFlags goes from all bits set to 1 on creation and back to 0 when executeBindings
 * runs, and no view is updated.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

public final class SimpleItemBinding extends BaseViewBinding2 {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131363275, 1);
        sparseIntArray.put(2131363273, 2);
        sparseIntArray.put(2131363270, 3);
    }

    /**
     * Forwards straight to the base class and leaves dirtyFlags at 0; only the mapper constructor
     * invalidates.
     */
    public SimpleItemBinding(Object obj, View view, int index) {
        super(obj, view, index);
    }

    // Inflated through the mapper: maps the layout's views and binds them to this object.
    public SimpleItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private SimpleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the int argument of the constructor above.
        this(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Every variable id counts as handled, although nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
