/*
 * Row binding for an AlarmTime in a checkable list. setItem and setVariable store the item and a
 * view model and mark dirty bits. executeBindings then copies the hour text, minute text and
 * vibrate flag into the row's views. Clicks on the row, checkbox and icon come back through
 * PositionClickListener into onPositionSelected, which edits the alarm or hands it to the view
 * model. Dirty bits are 0x1 for the view model, 0x2 for the item and 0x4 for a full refresh; the
 * base class schedules executeBindings after each requestRebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.db.migrations.HealthDataStore;
import app.entity.AlarmTime;
import app.listener.PositionCallback;
import app.listener.PositionClickListener;
import app.viewmodel.ItemListViewModel;

public final class CheckableItemBinding extends RowBaseBinding implements PositionCallback {

    public final ConstraintLayout root;
    public final PositionClickListener mCallback11;
    public final PositionClickListener mCallback12;
    public final PositionClickListener mCallback10;

    public CheckableItemBinding(@androidx.annotation.NonNull View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree into a seven-slot array. Slots 5 and 6 are placed
        // through sViewsWithIds and are not read here; the private constructor reads slots 0 to 4
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((CheckBox) bindings[3]), ((AppCompatImageView) bindings[4]), ((AppCompatTextView) bindings[1]), ((AppCompatTextView) bindings[2]));
        this.checkBox.setTag(null);
        this.iconView.setTag(null);
        this.root = ((ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new PositionClickListener(this, 2);
        // The source ids (1 for the root, 2 for the checkbox, 3 for the icon) pick the case in
        // onPositionSelected.
        mCallback12 = new PositionClickListener(this, 3);
        mCallback10 = new PositionClickListener(this, 1);
        // invalidateAll runs after the listeners exist, so the first executeBindings sees bit 0x4
        // and attaches them.
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362860, 5);
        sViewsWithIds.put(2131363563, 6);
    }

    /**
     * Stores the item in mBoundValue and sets bit 0x2. notifyPropertyChanged(3) uses the same id
     * that setVariable routes to this method.
     */
    public final void setItem(@androidx.annotation.Nullable AlarmTime item) {
        this.mBoundValue = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemMinuteText = null;
        boolean itemVibrate = false;
        String itemHourText = null;
        AlarmTime item = (AlarmTime) mBoundValue;

        // Mask 0x6 covers an item change (0x2) and a full refresh (0x4). A view model change alone
        // (0x1) redraws nothing, because the view model is read only on click. With a null item
        // the checkbox is unchecked and both texts are set to null.
        if ((dirtyFlags & 0x6L) != 0) {


                if (item != null) {
                    // read item.minuteText
                    itemMinuteText = item.getMinuteText();
                    // read item.vibrate
                    itemVibrate = item.vibrate;
                    // read item.hourText
                    itemHourText = item.getHourText();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                CompoundButtonBindingAdapter.setChecked((CheckBox) this.checkBox, itemVibrate);
                TextViewBindingAdapter.setText(this.titleView, itemHourText);
                TextViewBindingAdapter.setText(this.subtitleView, itemMinuteText);
            }
        }
        // Listeners are attached only on a full refresh. setItem sets only 0x2, so it updates the
        // texts and skips this block, and the listeners from the first bind stay in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.checkBox.setOnClickListener(mCallback11);
            this.iconView.setOnClickListener(mCallback12);
            this.root.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing: any pending bits are replaced by 0x4, which both
            // masks above treat as a reason to refresh everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 is the view model, kept in mBoundObject. Id 3 is the item, which setItem keeps in
        // mBoundValue. Any other id returns false, telling the caller this binding does not take
        // it.
        if (11 == variableId) {
            this.mBoundObject = (ItemListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (3 == variableId) {
            setItem((AlarmTime) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onPositionSelected(int sourceId) {
        // localize variables for thread safety
        ItemListViewModel viewModel;
        AlarmTime item;

        // Each case re-reads both bound values and acts only when a view model is bound. Case 2
        // flips vibrate and saves the alarm through alarmDao.update, case 3 deletes it, and case 1
        // posts it to viewModel.entity and sets visibility to TRUE.
        switch(sourceId) {
            case 2: {
                viewModel = (ItemListViewModel) mBoundObject;
                item = (AlarmTime) mBoundValue;
                // viewModel != null
                if (viewModel != null) {
                    item.vibrate ^= true;
                    HealthDataStore.getInstance().alarmDao.update(item);
                }
                break;
            }
            case 3: {
                viewModel = (ItemListViewModel) mBoundObject;
                item = (AlarmTime) mBoundValue;
                // viewModel != null
                if (viewModel != null) {
                    HealthDataStore.getInstance().alarmDao.delete(item);
                }
                break;
            }
            case 1: {
                viewModel = (ItemListViewModel) mBoundObject;
                item = (AlarmTime) mBoundValue;
                // viewModel != null
                if (viewModel != null) {
                    viewModel.entity.setValue(item);
                    viewModel.visibility.setValue(Boolean.TRUE);
                }

                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
