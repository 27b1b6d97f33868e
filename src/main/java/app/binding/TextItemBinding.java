/*
 * Shows the time text of a TextModel in a single text view. setVariable accepts only id 3, stores
 * the model, sets dirty bit 1 and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and copies getTimeText into the view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.entity.TextModel;

public final class TextItemBinding extends BaseViewBinding {
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; the constructor's invalidateAll
     * replaces the initial value.
     */
    public long mDirtyFlags = -1L;
    public final TextView textView;

    public TextItemBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 1, null, null));
    }

    private TextItemBinding(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        super(bindingComponent, view, 0);
        this.textView = (TextView) objArr[0];
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String timeText = null;
        TextModel viewModel = this.model;

        // Either bit refreshes the text: after a model change j is 1, so j & 3 is 1. A null model
        // writes null text into the view.
        long j2 = j & 3;
        if (j2 != 0 && viewModel != null) {
            timeText = viewModel.getTimeText();
        }

        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.textView, timeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, so the first executeBindings runs even before
            // any model is set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.model = (TextModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
