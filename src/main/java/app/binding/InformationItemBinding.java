/*
 * Binds one information row to a ConfigRecord, which supplies the icon, the two background
 * resources, the title text and a mark that shows only when the record is enabled, and to a
 * HistoryViewModel that handles taps. setInformation sets dirty bit 2, setViewModel sets bit 1,
 * and invalidateAll sets bit 4. executeBindings reads the record only on bit 2 or 4 and attaches
 * the click callback only on bit 4. Tapping the row runs onClick, which starts InformationActivity
 * through the view model and passes it the result of O_2.LLL on the record.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvelio.bloodpressure.health.view.activity.InformationActivity;

import app.model2.ConfigRecord;
import app.ui2.IntentViewModel;
import app.viewmodel.HistoryViewModel;

public final class InformationItemBinding extends IconTextBinding implements BindingCallbacks.Listener {
    /**
     * Listener that forwards clicks to onClick with source id 1. It is created once and attached
     * to the root during a full refresh.
     */
    public final BindingCallbacks.ClickCallback mCallback2;
    public long mDirtyFlags;
    public final AppCompatImageView mboundView2;
    public final ConstraintLayout constraint;
    public final LinearLayout root;

    public InformationItemBinding(View view, DataBindingComponent bindingComponent) {
        // Five slots with no extra id map; slots 3 and 4 go to the superclass.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private InformationItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((AppCompatImageView) this.icon).setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.constraint = (ConstraintLayout) bindings[1];
        this.constraint.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, because the first binding pass attaches it to the root.
        this.mCallback2 = new BindingCallbacks.ClickCallback(this, 1);
        invalidateAll();
    }

    public final void setInformation(ConfigRecord configRecord) {
        this.information = configRecord;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 1 falls outside both masks checked in executeBindings, so changing the model refreshes
     * no view. The field is read only when the row is clicked.
     */
    public void setViewModel(HistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceView) {
        HistoryViewModel viewModel = (HistoryViewModel) this.mViewModel;
        ConfigRecord configRecord = (ConfigRecord) this.information;
        // With no view model a tap does nothing. With a view model, the record is passed to
        // O_2.LLL even if it is null.
        if (viewModel != null) {
            int requestCode = InformationActivity.requestCode;
            IntentViewModel.startActivityDefault(viewModel, com.bumptech.glide.O_2.LLL(configRecord), InformationActivity.class, 4);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((HistoryViewModel) value);
        } else if (3 == variableId) {
            setInformation((ConfigRecord) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConfigRecord configRecord = (ConfigRecord) this.information;
        // j2 is non-zero when the record changed (bit 2) or on a full refresh (bit 4).
        long j2 = j & 6;
        int imageResource = 0;
        int titleBackground;
        String label;
        int constraintBackground;
        int markVisibility;
        if (j2 != 0) {
            boolean enabled;
            // A null record leaves the label null, sets every resource to 0, which clears the icon
            // and both backgrounds, and hides the mark.
            if (configRecord != null) {
                titleBackground = configRecord.right;
                label = configRecord.label;
                enabled = configRecord.enabled;
                imageResource = configRecord.endCode;
                constraintBackground = configRecord.left;
            } else {
                constraintBackground = 0;
                enabled = false;
                label = null;
                titleBackground = 0;
            }
            if (j2 != 0) {
                j |= enabled ? 16 : 8;
            }
            // Example: an enabled record gives 0 (VISIBLE) for the mark, and a disabled one gives
            // 8 (GONE).
            markVisibility = enabled ? 0 : 8;
        } else {
            constraintBackground = 0;
            markVisibility = 0;
            label = null;
            titleBackground = 0;
        }
        if ((j & 6) != 0) {
            ((AppCompatImageView) this.icon).setImageResource(imageResource);
            this.constraint.setBackgroundResource(constraintBackground);
            this.mboundView2.setVisibility(markVisibility);
            this.title.setBackgroundResource(titleBackground);
            TextViewBindingAdapter.setText(this.title, label);
        }
        // The listener depends on no variable, so it is set only on the full refresh started by
        // invalidateAll.
        if ((j & 4) != 0) {
            this.root.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int i) {
        return false;
    }
}
