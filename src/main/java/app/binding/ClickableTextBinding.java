/*
 * Binds a single text view whose tap calls openHistory on the navigator model. setVariable stores
 * the navigator under id 11 and sets dirty bit 1, while ids 3 and 2 are accepted but only cast, so
 * a value of the wrong type still throws. Because the navigator is read only at click time,
 * executeBindings acts solely on bit 8, set by invalidateAll, to attach the listener.
 */
package app.binding;

import app.binding.BindingCallbacks.ClickCallback;
import app.binding.BindingCallbacks.ClickCallback2;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.entity.MeasurementEntity;
import app.model2.AdSlotKey;
import app.viewmodel.ItemActions;

public final class ClickableTextBinding extends NavigatorBinding implements ClickCallback2 {
    public final ClickCallback clickListener;
    /**
     * Bit 1 marks a new navigator and bit 8 a full invalidation; the constructor's invalidateAll
     * replaces the initial value.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatTextView textView;

    public ClickableTextBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 1, null, null));
    }

    private ClickableTextBinding(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        super(bindingComponent, view, 0);
        this.textView = (AppCompatTextView) objArr[0];
        this.textView.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void onClick(int i) {
        // Nothing happens until a navigator has been set.
        ItemActions itemActions = (ItemActions) this.navigator;
        if (itemActions != null) {
            itemActions.openHistory();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A navigator change sets only bit 1 and leaves the listener alone: for j = 1, j & 8 is 0.
        if ((j & 8) != 0) {
            this.textView.setOnClickListener(this.clickListener);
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
            this.mDirtyFlags = 8;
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
        if (11 == variableId) {
            this.navigator = (app.ui2.IntentViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else if (3 == variableId) {
            // Only type-checked; this layout does not use the model.
            MeasurementEntity model = (MeasurementEntity) variable;
        } else if (2 != variableId) {
            // Unknown ids return false so the caller can tell the variable was not taken.
            variableSet = false;
        } else {
            // Only type-checked; this layout does not use the item.
            AdSlotKey item = (AdSlotKey) variable;
        }
        return variableSet;
    }
}
