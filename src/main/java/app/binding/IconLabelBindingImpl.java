/*
 * Binds a row made of an icon view, a container and a title view to three plain variables, a start
 * icon, an end icon and a title, and observes nothing. Each setter stores its value, marks one
 * dirty bit (0x1 start, 0x2 end, 0x4 title), notifies the property and requests a rebind, while
 * invalidateAll sets 0x8. executeBindings then writes only the views whose own bit, or 0x8, is
 * set.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class IconLabelBindingImpl extends IconLabelBinding {
    /**
     * Always read and written under synchronized(this); the -1 start value set in the mapping
     * constructor is replaced by 0x8 when that constructor calls invalidateAll.
     */
    public long mDirtyFlags;

    public IconLabelBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView iconView, LinearLayout container, AppCompatTextView titleView) {
        super(bindingComponent, root, iconView, container, titleView);
    }

    // Inflated through the mapper: maps the layout's views and binds them to this object.
    public IconLabelBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private IconLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, slot 1 the icon and slot 2 the title.
        this(bindingComponent, root, (AppCompatImageView) bindings[1], (LinearLayout) bindings[0], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.linear.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock before the variables are read, so a
        // setter that runs during this pass leaves its bit set for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Drawable startIcon = mStartIcon;
        Drawable endIcon = mEndIcon;
        String title = mTitle;

        // Mask 0xa is the end icon bit or a full rebind; the end icon becomes the icon view's
        // image.
        if ((dirtyFlags & 0xaL) != 0) {
            // read endIcon
            ImageViewBindingAdapter.setImageDrawable(this.iconView, endIcon);
        }
        // Mask 0x9 is the start icon bit or a full rebind; the start icon is set as the
        // container's background, not as an image.
        if ((dirtyFlags & 0x9L) != 0) {
            // read startIcon
            ViewBindingAdapter.setBackground(this.container, startIcon);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read title
            TextViewBindingAdapter.setText(this.titleView, title);
        }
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setStartIcon((Drawable) variable);
        }
        else if (6 == variableId) {
            setEndIcon((Drawable) variable);
        }
        else if (7 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setStartIcon(@androidx.annotation.Nullable Drawable StartIcon) {
        this.mStartIcon = StartIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setEndIcon(@androidx.annotation.Nullable Drawable EndIcon) {
        this.mEndIcon = EndIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@androidx.annotation.Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

}
