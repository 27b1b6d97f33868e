/*
 * Shows a page key as an icon and a text label in a list row. setVariable stores the key and marks
 * bit 0x1 dirty, invalidateAll marks bit 0x2, and executeBindings rewrites both views whenever
 * either bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.PageKey;

public final class ItemIconBinding extends ButtonBaseBinding {
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ImageView icon;

    public ItemIconBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots: the root LinearLayout, the icon and the label, in that index order.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemIconBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        ((TextView) this.label).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value, leaving only the full-refresh bit set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable this binding accepts; any other returns false.
        if (3 == variableId) {
            this.tag = (PageKey) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps flags set by a concurrent setVariable pending for the
            // next pass.
            mDirtyFlags = 0L;
        }
        PageKey tag = (PageKey) this.tag;
        long changed = dirtyFlags & 0x3L;
        String tagLabel;
        int tagRevision;

        if (changed != 0L && tag != null) {
            tagLabel = tag.getTag();
            // The revision is handed to setImageResource as a drawable resource id, so it must
            // name a drawable.
            tagRevision = tag.revision;
        } else {
            // Without a key, the icon gets resource id 0 and the label gets null text.
            tagLabel = null;
            tagRevision = 0;
        }
        if (changed != 0L) {
            this.icon.setImageResource(tagRevision);
            TextViewBindingAdapter.setText((TextView) this.label, tagLabel);
        }
    }
}
