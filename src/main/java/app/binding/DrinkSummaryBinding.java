/*
 * Binds an icon, a subtitle and a title onto two text views. Each setter stores its value, raises
 * one dirty bit and requests a rebind, and executeBindings later writes only the values whose bits
 * are set. The bits are 0x1 title, 0x2 subtitle, 0x4 icon and 0x8 rebind-everything. The
 * constructor sets 0x8 through invalidateAll, so the first pass writes all three values.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class DrinkSummaryBinding extends BaseLinearBinding {
    public final androidx.appcompat.widget.AppCompatTextView drawableStartTextView;
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    public long dirtyFlags = -1;

    public DrinkSummaryBinding(View root, DataBindingComponent bindingComponent) {
        // Slot 0 is the LinearLayout root and slots 1 and 2 are the text views, as the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DrinkSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[0]
        );
        this.baseItemContainer.setTag(null);
        this.drawableStartTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.drawableStartTextView.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the full-rebind bit and replaces any pending bits, since 0x8 alone
                // already matches every mask in executeBindings.
                dirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Ids 4, 10 and 9 match the ids each setter reports through notifyPropertyChanged. Any
        // other id returns false, so the caller knows it was not handled.
        if (4 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        } else if (10 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (9 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIcon(android.graphics.drawable.Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setter that runs while the views are
            // being written therefore marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        android.graphics.drawable.Drawable icon = this.icon;
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.drawableStartTextView, icon);
        }
        // Both the icon and the subtitle land on drawableStartTextView. The 0xa mask fires on a
        // subtitle change (0x2) or a full rebind (0x8), while the title uses 0x9.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drawableStartTextView, subtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
