/*
 * Binding for a layout made of a ConstraintLayout root and one WebView. It maps the two views and
 * keeps dirty-flag bookkeeping, but it binds no variables and sets nothing on the views, so the
 * WebView is driven entirely by the code that holds this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class BaseWebBindingImpl extends BaseWebBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    public BaseWebBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two slots: the root comes from its tag, and the WebView comes from the id that the
        // static block puts in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private BaseWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.webkit.WebView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every variable id while storing nothing, so a set variable has no
        // effect on the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flag, which makes hasPendingBindings false until the next
        // invalidateAll.
        synchronized (this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Ties the WebView's id to slot 1 of the mapped views.
        sViewsWithIds.put(2131363675, 1);
    }
}
