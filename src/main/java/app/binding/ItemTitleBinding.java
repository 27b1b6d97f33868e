/*
 * Shows one selectable list entry as a text view whose selected state and label come from a
 * ListItem, and handles its click. The click callback calls onPositionSelected, which records the
 * entry on the SelectionViewModel held in label, optionally applies it and posts a message, then
 * re-marks every item in the shared list so that only entries with the clicked detail are
 * selected.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.binding2.AppContextHolder;
import app.listener.PositionCallback;
import app.listener.PositionClickListener;
import app.model2.ItemDetail;
import app.model2.KeyValuePair;
import app.model2.ListItem;
import app.viewmodel.SelectionViewModel;

import java.util.List;

public final class ItemTitleBinding extends ButtonBaseBinding implements PositionCallback {

    public long mDirtyFlags = 0xffffffffffffffffL;
    public final TextView titleView;
    /**
     * Attached to the title view on a full refresh; its id is not inspected, since this is the
     * only callback.
     */
    public final PositionClickListener mCallback0;

    public ItemTitleBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemTitleBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        this.setRootTag(root);
        mCallback0 = new PositionClickListener(this, 1);
        invalidateAll();
    }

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
        // Id 11 stores the view model in label under bit 0x1 and id 3 the item through setTag
        // under bit 0x2; any other id returns false.
        if (11 == variableId) {
            this.label = (SelectionViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else {
            if (3 != variableId) {
                return false;
            }
            setTag((ListItem) variable);
        }
        return true;
    }

    public final void setTag(ListItem tag) {
        this.tag = tag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionSelected(int position) {
        // Position is not used, because this binding has a single click callback.
        SelectionViewModel model = (SelectionViewModel) this.label;
        ListItem tag = (ListItem) this.tag;
        // Without a model the click is ignored; with one, a null item throws as soon as its detail
        // is read.
        if (model != null) {
            model.selectedItem = tag;
            if (model.notifyOnSelect) {
                model.selectLanguage(tag.detail);
                MutableLiveData data = model.messageLiveData;
                // Both texts come from string resources through AppContextHolder and are posted as
                // a title and message pair.
                String title = AppContextHolder.getString(2131886833);
                String message = AppContextHolder.getString(2131886488);
                data.setValue(new KeyValuePair(title, message));
            }
            // mark only the clicked entry as selected
            MutableLiveData data = model.itemsLiveData;
            List value = (List) data.getValue();
            if (value != null) {
                for (ListItem item : (List<ListItem>) value) {
                    // Reference comparison: an entry is selected only if it holds the same
                    // ItemDetail object, not merely an equal one; entries are changed in place.
                    item.selected = tag.detail == item.detail;
                }
                // Setting the same list back notifies observers; setValue requires the main
                // thread, where click callbacks run.
                data.setValue(value);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ListItem tag = (ListItem) this.tag;
        // Mask 0x6 covers the item bit and the full-refresh bit, so a model change alone redraws
        // nothing.
        long changed = dirtyFlags & 0x6L;
        String tagDetailLabel = null;
        boolean tagSelected = false;

        if (changed != 0L) {
            ItemDetail tagDetail;
            if (tag != null) {
                tagSelected = tag.selected;
                tagDetail = tag.detail;
            } else {
                tagDetail = null;
            }
            // A null detail leaves the label null, while the selected flag still comes from the
            // item.
            if (tagDetail != null) {
                tagDetailLabel = tagDetail.label;
            }
        }
        if (changed != 0L) {
            this.titleView.setSelected(tagSelected);
            TextViewBindingAdapter.setText(this.titleView, tagDetailLabel);
        }
        // Only the full-refresh bit, set by invalidateAll, attaches the listener.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.titleView.setOnClickListener(mCallback0);
        }
    }
}
