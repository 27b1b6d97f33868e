/*
 * Binding for a ConstraintLayout root that holds a single FrameLayout, with no variables and no
 * observed data. mapBindings finds the FrameLayout by id and places it in slot 1 of a two-slot
 * array, which the constructor hands to FrameBinding. The constructor then clears the root's tag,
 * stores the binding on the root and requests a first bind. Because executeBindings only clears
 * the flag, hasPendingBindings stays false after that first pass until invalidateAll sets the flag
 * again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameBinding3 extends FrameBinding {
    public static final SparseIntArray IDS;

    public long mDirtyFlags;

    static {
        IDS = new SparseIntArray();
        IDS.put(2131362691, 1);
    }

    public FrameBinding3(@NonNull View view, @NonNull DataBindingComponent object) {
        this(view, object, ViewDataBinding.mapBindings(object, view, 2, null, IDS));
    }

    private FrameBinding3(View view, DataBindingComponent object, Object[] bindings) {
        super(object, view, (FrameLayout) bindings[1]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, @Nullable Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable id as handled without storing anything.
        return true;
    }
}
