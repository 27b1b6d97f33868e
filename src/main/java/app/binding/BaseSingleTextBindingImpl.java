/*
 * Binds one selectable list row. It shows the title of the item held by an ItemViewModel and marks
 * the row container as selected when the view model says so. Setting the variable or invalidating
 * sets a dirty bit and requests a rebind, and executeBindings later reads and clears those bits
 * under the object lock.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.DataPoint;
import app.model2.ItemViewModel;

public final class BaseSingleTextBindingImpl extends BaseSingleTextBinding {
    public final LinearLayout container;
    /**
     * Bit 1 means the item view model was replaced and bit 2 means a full rebind. The value is -1
     * only during construction.
     */
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the mask of 3 that executeBindings tests, so a full invalidate
            // refreshes both the selected state and the title.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public BaseSingleTextBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // The mapper collects two views, the root container in slot 0 and the title in slot 1,
        // with no id map, so both are found by their layout tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private BaseSingleTextBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(view);
        // Replaces the -1 with bit 2, so the first pass binds whatever view model is set by then.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemViewModel itemViewModel = this.dataHolder;
        // For example, dirty 1 after setVariable gives 1 & 3 = 1, so the row is refreshed.
        long changed = j & 3L;
        String str = null;
        boolean z = false;
        if (changed != 0L) {
            DataPoint item;
            if (itemViewModel != null) {
                // With no view model the row is unselected and the title null. With a view model
                // but no item it keeps the view model's selected flag and gets a null title.
                z = itemViewModel.selected;
                item = itemViewModel.item;
            } else {
                item = null;
            }
            if (item != null) {
                str = item.getTitle();
            }
        }
        if (changed != 0L) {
            this.container.setSelected(z);
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Registers no observable fields, so later changes inside the view model do not refresh
        // the row until setVariable or invalidateAll is called again.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 3 is accepted. Any other id returns false and leaves the binding
        // untouched.
        if (3 == i) {
            this.dataHolder = (ItemViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
            return true;
        }
        return false;
    }

}
