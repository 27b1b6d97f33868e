/*
 * Binds a CategoryItem to a single text view that is both label and button. The item (id 3) sets
 * the selected state and a title string looked up from the category's title resource. The view
 * model (id 11) is never drawn and is only read in onClick. A click selects the category's id in
 * the view model.
 */
package app.binding;

import app.binding.BindingCallbacks.ClickCallback;
import app.binding.BindingCallbacks.ClickCallback2;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.AppContextHolder;
import app.model2.Category;
import app.model2.CategoryItem;
import app.viewmodel.MedicationViewModel;

public final class ToggleTextBinding extends ButtonBaseBinding implements ClickCallback2 {

    /**
     * Bit 0x1 marks a new view model, 0x2 a new item, 0x4 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    /**
     * A callback created with index 1 that passes clicks back to onClick.
     */
    public final ClickCallback clickListener;

    public ToggleTextBinding(@NonNull final View root, DataBindingComponent bindingComponent) {
        // One slot: the root itself is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ToggleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked.
        super(bindingComponent, root, 0);
        this.label3 = (TextView) bindings[0];
        this.label3.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass has a listener to attach.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 11:
                // Bit 0x1 is outside every mask in executeBindings, so a new view model alone
                // changes no view.
                this.viewModel = (MedicationViewModel) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(11);
                super.requestRebind();
                return true;
            case 3:
                setItem((CategoryItem) variable);
                return true;
        }
        return false;
    }

    public final TextView label3;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryItem item = (CategoryItem) this.item;
        String itemCategoryTitle = null;
        boolean itemSelected = false;

        // Example: setItem gives flags 0x2, and 0x2 & 0x6 is non-zero, so selected and the title
        // are read; a view-model-only change (0x1) skips this.
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
            itemSelected = item.selected;
            // The title resource id is resolved to text through AppContextHolder.
            itemCategoryTitle = AppContextHolder.getString(item.category.titleId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.label3.setSelected(itemSelected);
            TextViewBindingAdapter.setText(this.label3, itemCategoryTitle);
        }
        // The listener is attached only on a full invalidation; later item changes leave it in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.label3.setOnClickListener(clickListener);
        }
    }

    /**
     * Used by setVariable for id 3 as well as by direct callers, and sets bit 0x2.
     */
    public final void setItem(@Nullable final CategoryItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(int index) {
        // The index is ignored; the view model and item are read at click time, not taken from the
        // last binding pass.
        final MedicationViewModel viewModel = (MedicationViewModel) this.viewModel;
        final CategoryItem item = (CategoryItem) this.item;
        if (viewModel != null && item != null) {
            final Category category = item.category;
            // The click does nothing unless the view model, the item and its category are all
            // non-null.
            if (category != null) {
                // Passes the category id with true to the view model.
                viewModel.setSelectedId(category.id, true);
            }
        }
    }

}
