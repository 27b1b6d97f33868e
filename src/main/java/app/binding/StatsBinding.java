/*
 * Concrete binding for a constraint layout of five text views with no bound expressions. The
 * mapper constructor locates six views by id into slots 1 to 6 of a seven-slot array and hands
 * five text views to the base class. It then clears the root's tag and invalidates.
 * executeBindings only resets the dirty flag, so this class never writes the texts itself.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class StatsBinding extends BaseFiveTextBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131363275, 1);
        sparseIntArray.put(2131363273, 2);
        sparseIntArray.put(2131363270, 3);
        sparseIntArray.put(2131363271, 4);
        sparseIntArray.put(2131363662, 5);
        sparseIntArray.put(2131363272, 6);
    }

    /**
     * Leaves dirtyFlags at 0 and does not request a rebind.
     */
    public StatsBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(dataBindingComponent, view, textView, textView2, textView3, textView4, textView5);
    }

    // Inflated through the mapper: maps the layout's views and binds them to this object.
    public StatsBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private StatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 3, 4, 6, 2 and 1 in that order; reordering these casts
        // changes which view each base field refers to.
        this(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1]);
        // Set after the chained constructor returns; invalidateAll then narrows the value to 1.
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
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
