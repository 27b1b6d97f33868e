/*
 * Binds a NamedRef to a row of an image and two text views. Setting variable id 3 stores the item,
 * sets a dirty bit and asks for a rebind. executeBindings later copies the item's index to the
 * image as a resource id, its subtitle to label and its title to subtitle, and a full invalidation
 * draws the same values.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvelio.bloodpressure.health.R;

import app.model2.NamedRef;

public final class ImageTextBinding extends ImageBindingBase {

    /**
     * A check box id is mapped to slot 4 of the five slots mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_box_1, 4);
    }

    public ImageTextBinding(DataBindingComponent bindingComponent, @NonNull View root, ImageView icon, TextView label, TextView subtitle) {
        super(bindingComponent, root, icon, label, subtitle);
    }

    // Inflated through the mapper: maps the layout's views and binds them to this object.
    public ImageTextBinding(View root, DataBindingComponent bindingComponent) {
        // Five slots and no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the icon, 3 the label and 1 the subtitle; slot 0 is the root.
        this(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        // -1 marks everything dirty until invalidateAll below sets the flags to 0x2.
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        ((TextView) this.subtitle).setTag(null);
        // After the mapped views' tags are cleared, the root's tag is set to point at this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // A value that is not a NamedRef fails the cast with a ClassCastException.
            case 3:
                this.item = (NamedRef) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(3);
                super.requestRebind();
                return true;
        }
        return false;
    }

    /**
     * Bit 0x1 marks a new item, 0x2 a full invalidation.
     */
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so an item set while the views update raises a
            // fresh bit and its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NamedRef item = (NamedRef) this.item;
        int itemIndex = 0;
        String itemTitle = null;
        String itemSubtitle = null;

        // Example: after setVariable(3, ref) the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // fields are read; after only invalidateAll, 0x2 passes as well.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            itemTitle = item.title;
            itemIndex = item.index;
            itemSubtitle = item.subtitle;
        }
        // With a null item the views still update, getting resource 0 and null texts.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setImageResource(itemIndex);
            TextViewBindingAdapter.setText(this.label, itemSubtitle);
            // The item's title goes to the view named subtitle, and its subtitle to label.
            TextViewBindingAdapter.setText((TextView) this.subtitle, itemTitle);
        }
    }

}
