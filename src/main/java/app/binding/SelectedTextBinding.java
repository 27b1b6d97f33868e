/*
 * Binds a NoteItem to one text view, copying its display text and its selected flag onto the view.
 * The item arrives through variable id 3 or setViewModel, both of which set a dirty bit, notify id
 * 3 and ask for a rebind. executeBindings then applies the values, drawing false and null when the
 * item is null.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.entity.NoteItem;

public final class SelectedTextBinding extends ValueBinding {

    /**
     * Bit 0x1 marks a new item, 0x2 a full invalidation.
     */
    public long mDirtyFlags;

    public SelectedTextBinding(DataBindingComponent bindingComponent, @NonNull View root, TextView label) {
        super(bindingComponent, root, label);
    }

    // Inflated through the mapper: maps the layout's views and binds them to this object.
    public SelectedTextBinding(View root, DataBindingComponent bindingComponent) {
        // Two slots and no includes or extra ids: slot 0 is the root LinearLayout, slot 1 the text
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SelectedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (AppCompatTextView) bindings[1]);
        // -1 marks all dirty until invalidateAll sets the flags to 0x2.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ((AppCompatTextView) this.label).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                // Routed through setViewModel so the flag, notify and rebind steps match a direct
                // call.
                setViewModel((NoteItem) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NoteItem viewModel = this.viewModel;
        String viewModelDisplayText = null;
        boolean viewModelSelected = false;

        // Example: after setViewModel the flags are 0x1; 0x1 & 0x3 is non-zero, so selected and
        // getText() are read.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelSelected = viewModel.selected;
            viewModelDisplayText = viewModel.getText();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Selected state is applied before the text, both from the same pass.
            this.label.setSelected(viewModelSelected);
            TextViewBindingAdapter.setText(this.label, viewModelDisplayText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable final NoteItem viewModel) {
        // Stored before the bit is set, so the scheduled executeBindings reads the new item.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 3 are notified, then requestRebind schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

}
