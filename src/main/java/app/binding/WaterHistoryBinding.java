/*
 * Binds a single clickable text view to a BloodPressureHistoryViewModel that acts as its
 * navigator. No value is displayed: executeBindings only attaches the click callback, on the
 * full-refresh bit 2 that invalidateAll sets. Bit 1 from setNavigator changes no view. A tap runs
 * onClick, which starts WaterHistoryActivity through IntentViewModel.startActivityDefault with no
 * extra data when a navigator is set.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvelio.bloodpressure.health.view.activity.WaterHistoryActivity;

import app.ui2.IntentViewModel;
import app.viewmodel.BloodPressureHistoryViewModel;

public final class WaterHistoryBinding extends NavigatorBinding implements BindingCallbacks.Listener {
    public final BindingCallbacks.ClickCallback mCallback5;
    public long mDirtyFlags;
    public final AppCompatTextView textView;

    public WaterHistoryBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private WaterHistoryBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Zero observable slots are reserved, since this layout registers no LiveData.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The root view itself is the text view in slot 0.
        this.textView = (AppCompatTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, because the first binding pass attaches it.
        this.mCallback5 = new BindingCallbacks.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 11 is accepted, as the navigator. Anything else returns false.
        if (11 != variableId) {
            return false;
        }
        setNavigator((BloodPressureHistoryViewModel) value);
        return true;
    }

    public void setNavigator(BloodPressureHistoryViewModel bloodPressureHistoryViewModel) {
        this.navigator = bloodPressureHistoryViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the full refresh attaches the listener; a new navigator needs no rebinding because
        // onClick reads the field when it runs.
        if ((j & 2) != 0) {
            this.textView.setOnClickListener(this.mCallback5);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public final void onClick(int view) {
        BloodPressureHistoryViewModel navigator = (BloodPressureHistoryViewModel) this.navigator;
        // Without a navigator the tap is ignored.
        if (navigator != null) {
            IntentViewModel.startActivityDefault(navigator, null, WaterHistoryActivity.class, 5);
        }
    }
}
