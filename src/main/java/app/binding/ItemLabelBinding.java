/*
 * Binds a note item's text to a single text view that is also the layout root. The note comes in
 * through setVariable id 3 and sets bit 0x2, invalidateAll sets bit 0x4, and executeBindings
 * refreshes the text when either bit is present. A view model passed under id 11 is accepted but
 * not kept, so it never reaches the view.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.entity.NoteItem;
import app.viewmodel.NotesInfoViewModel;

public final class ItemLabelBinding extends ButtonBaseBinding {

    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        if (11 == variableId) {
            NotesInfoViewModel model = (NotesInfoViewModel) variable;
        } else {
            if (3 != variableId) {
                return false;
            }
            this.tag = (NoteItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        return true;
    }

    /**
     * Leaves mDirtyFlags at zero, so nothing is pending until invalidateAll or setVariable runs.
     */
    public ItemLabelBinding(DataBindingComponent bindingComponent, View root, TextView label) {
        super(bindingComponent, root, label);
    }

    // Inflated through the mapper: maps the layout's views and binds them to this object.
    public ItemLabelBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (TextView) bindings[0]);
        // Starts with every bit set; invalidateAll then narrows this to the full-refresh bit.
        this.mDirtyFlags = -1L;
        ((TextView) this.label).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0L;
        }
        NoteItem tag = (NoteItem) this.tag;
        long changed = dirtyFlags & 0x6L;
        // The text is null when no note is set, which empties the view.
        String tagText = changed != 0L && tag != null ? tag.getText() : null;
        if (changed != 0L) {
            // The cast requires the root view to be an AppCompatTextView; any other TextView type
            // throws ClassCastException.
            TextViewBindingAdapter.setText((AppCompatTextView) this.label, tagText);
        }
    }
}
