/*
 * Binds one selectable text row to a SessionState item and a ResultViewModel. setItem sets bit 2,
 * the view model sets bit 1, and invalidateAll sets bit 4. executeBindings copies the item's
 * active flag into the view's selected state and its tag into the text. A click travels through
 * PositionClickListener to onPositionSelected, which posts true to finishedLiveData. No LiveData
 * is observed here, so onFieldChange always reports no change.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.PositionCallback;
import app.listener.PositionClickListener;
import app.viewmodel.ResultViewModel;
import model.SessionState;

public final class SelectableItemBinding extends BaseBinding implements PositionCallback {

    public long dirtyFlags;

    public final TextView nameText;

    public final PositionClickListener clickListener;

    public SelectableItemBinding(View root, DataBindingComponent component) {
        // One slot with no includes or id map; slot 0 is the root TextView.
        this(root, component, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private SelectableItemBinding(View root, DataBindingComponent component, Object[] map) {
        super(component, root, 0);
        dirtyFlags = -1L;
        nameText = (TextView) map[0];
        nameText.setTag(null);
        setRootTag(root);
        // onPositionSelected ignores the id passed here, so any click takes the same path.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Notifies property id 3, which is the same id setVariable routes here.
     */
    public void setItem(SessionState item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void onPositionSelected(int step) {
        ResultViewModel viewModel = (ResultViewModel) this.viewModel;
        // With no view model set, a click does nothing.
        if (viewModel != null) {
            viewModel.finishedLiveData.setValue(true);
        }
    }

    @Override
    public void executeBindings() {
        long bits;
        synchronized (this) {
            bits = dirtyFlags;
            dirtyFlags = 0L;
        }
        SessionState item = this.item;
        boolean active = false;
        String tag = null;
        // 6 = 2|4: the item changed or a full invalidate happened. A null item leaves active false
        // and tag null, so the row is unselected with no text. Bit 1 is in no mask, because the
        // click handler reads viewModel only at click time.
        if ((bits & 6L) != 0L) {
            if (item != null) {
                active = item.active;
                tag = item.tag;
            }
        }
        if ((bits & 6L) != 0L) {
            nameText.setSelected(active);
            TextViewBindingAdapter.setText(nameText, tag);
        }
        // The listener is attached only on a full invalidate.
        if ((bits & 4L) != 0L) {
            nameText.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object fieldObject, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts as true and is cleared only for ids other than 11 and 3.
        boolean handled = true;
        if (11 == variableId) {
            viewModel = (ResultViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else if (3 == variableId) {
            setItem((SessionState) variable);
        } else {
            handled = false;
        }
        return handled;
    }
}
