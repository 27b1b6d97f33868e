/*
 * Binds one alarm row: it shows the alarm's time text, hour text and vibrate flag, and routes
 * three clicks through PositionClickListener ids back into onPositionSelected. setVariable and
 * setTag record which inputs changed as bits in mDirtyFlags and request a rebind, and
 * executeBindings later consumes those bits. Clicks read the stored view model and alarm, so both
 * must be set before the row is tapped, and the alarm must be non-null once a model is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.db.migrations.HealthDataStore;
import app.entity.AlarmTime;
import app.listener.PositionCallback;
import app.listener.PositionClickListener;
import app.viewmodel.HealthSummaryViewModel;

public final class ItemActionBinding extends RowBaseBinding implements PositionCallback {

    /**
     * Maps the date button and check box ids to slots 6 and 7 of the eight-slot array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final PositionClickListener mCallback0;
    public final PositionClickListener mCallback2;
    public final PositionClickListener mCallback1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDate, 6);
        sViewsWithIds.put(R.id.checkBox, 7);
    }

    public ItemActionBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemActionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot numbers are fixed by mapBindings; a mismatched index casts the wrong view.
        super(bindingComponent, root, (CheckBox) bindings[3], (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        AppCompatImageView actionIconView = (AppCompatImageView) bindings[6];
        AppCompatTextView labelView = (AppCompatTextView) bindings[7];
        ((CheckBox) this.label).setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[4];
        this.dividerView.setTag(null);
        this.titleView.setTag(null);
        ((AppCompatTextView) this.subtitleView2).setTag(null);
        this.setRootTag(root);
        // Callback ids select the case in onPositionSelected: id 2 is wired to the divider, id 3
        // to the icon and id 1 to the row, as executeBindings attaches them.
        mCallback0 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means a full refresh: it attaches the click listeners and, being inside the
            // 0x6 mask, also refreshes the alarm texts.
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
        // Id 11 stores the view model under bit 0x1 and id 3 the alarm under bit 0x2; any other id
        // returns false so the caller knows it was not handled.
        if (11 == variableId) {
            this.model = (HealthSummaryViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else {
            if (3 != variableId) {
                return false;
            }
            setTag((AlarmTime) variable);
        }
        return true;
    }

    public final void setTag(AlarmTime tag) {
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

    // 1: row click, 2: divider click toggles vibration, 3: icon click cancels
    @Override
    public final void onPositionSelected(int position) {
        switch (position) {
            case 2: {
                HealthSummaryViewModel model = (HealthSummaryViewModel) this.model;
                AlarmTime tag = (AlarmTime) this.tag;
                if (model != null) {
                    // Flips vibrate in place before rescheduling, so true becomes false; a null
                    // alarm here throws NullPointerException.
                    tag.vibrate ^= true;
                    HealthDataStore.getSharedContainer().alarmScheduler.schedule(tag);
                }
                break;
            }
            case 3: {
                HealthSummaryViewModel model = (HealthSummaryViewModel) this.model;
                AlarmTime tag = (AlarmTime) this.tag;
                if (model != null) {
                    HealthDataStore.getSharedContainer().alarmScheduler.cancel(tag);
                }
                break;
            }
            case 1: {
                HealthSummaryViewModel model = (HealthSummaryViewModel) this.model;
                AlarmTime tag = (AlarmTime) this.tag;
                if (model != null) {
                    model.selectedAlarm.setValue(tag);
                    model.pendingLiveData.setValue(Boolean.TRUE);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so flags raised during this pass stay pending for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AlarmTime tag = (AlarmTime) this.tag;
        // Mask 0x6 covers the alarm bit and the full-refresh bit; a model-only change (0x1)
        // updates no views, since the model is read only when a click arrives.
        long changed = dirtyFlags & 0x6L;
        String tagHour;
        boolean tagVibrate;
        String tagTime;

        if (changed != 0L && tag != null) {
            tagHour = tag.getHourText();
            tagVibrate = tag.vibrate;
            tagTime = tag.getTimeText();
        } else {
            // With no alarm, both texts are cleared and the box is unchecked.
            tagHour = null;
            tagVibrate = false;
            tagTime = null;
        }
        if (changed != 0L) {
            CompoundButtonBindingAdapter.setChecked((CheckBox) this.label, tagVibrate);
            TextViewBindingAdapter.setText(this.titleView, tagTime);
            TextViewBindingAdapter.setText((AppCompatTextView) this.subtitleView2, tagHour);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            this.iconView.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback1);
            this.dividerView.setOnClickListener(mCallback0);
        }
    }
}
