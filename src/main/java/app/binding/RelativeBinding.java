/*
 * Concrete binding for a relative layout with no bound expressions; close_button is mapped by id
 * into slot 1 but not kept in a field. The binding only tracks a dirty flag, so executeBindings
 * just clears it and no view changes.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.ixvelio.bloodpressure.health.R;

public final class RelativeBinding extends RelativeLayoutBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.close_button, 1);
    }

    /**
     * Only forwards to the base class; dirtyFlags stays 0 and no rebind is requested unless the
     * caller invalidates.
     */
    public RelativeBinding(DataBindingComponent bindingComponent, View view, RelativeLayout relativeLayout) {
        super(bindingComponent, view, relativeLayout);
    }

    // Inflated through the mapper: maps the layout's views and binds them to this object.
    public RelativeBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private RelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (RelativeLayout) bindings[0]);
        // Set after the chained constructor returns; invalidateAll then narrows the value to 1.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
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
        // Every variable id is reported as handled, although nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
