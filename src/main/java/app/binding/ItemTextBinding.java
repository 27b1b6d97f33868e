/*
 * Binds the text of a `TextModel` into a single `TextView`, using a bit set of dirty flags guarded
 * by the binding's lock. `setVariable` stores the model and sets bit `0x1`, while `invalidateAll`
 * sets bit `0x2`; both then request a rebind. `executeBindings` takes and clears the flags
 * atomically, then writes the text if either bit was set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.entity.TextModel;

public final class ItemTextBinding extends BaseViewBinding {
    public long dirtyFlags;
    public final TextView titleView;

    public ItemTextBinding(View root, DataBindingComponent bindingComponent) {
        // `mapBindings` collects one tagged view into the array; with no includes and no view-id
        // map, only views carrying binding tags are found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        // Starting from `-1` marks every bit dirty until `invalidateAll` below narrows it to `2`.
        dirtyFlags = -1L;
        titleView = (TextView)views[0];
        // The binding tag is cleared once the view has been captured, and `setRootTag` then ties
        // this binding to its root view.
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        TextModel data;
        long dirty;
        String text = null;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        data = model;
        // The mask keeps only the model bit (`0x1`) and the invalidate bit (`0x2`); any other bits
        // are ignored.
        dirty &= 0x3L;
        // A null model leaves `text` null, so the view is cleared. For example, after
        // `setVariable(3, m)`, `dirty` is `0x1` and `m.getText()` is written.
        if (dirty != 0 && data != null) {
            text = data.getText();
        }
        if ((dirty != 0)) {
            TextViewBindingAdapter.setText(titleView, text);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than OR-ing into them; either bit alone is enough to
            // force the text to be rebound.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i2) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int index, Object variable) {
        boolean bool = false;
        // Only variable id `3` is accepted; any other id returns false so the caller knows the
        // variable was not consumed here.
        if (3 == index) {
            this.model = (TextModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(index);
            // `requestRebind` schedules `executeBindings`, which then picks up the `0x1` bit set
            // above.
            super.requestRebind();
            bool = true;
        }
        return bool;
    }
}
