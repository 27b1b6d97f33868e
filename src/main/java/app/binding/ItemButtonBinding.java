/*
 * Row binding for a BodyMetrics entry. setItem and setVariable store the entry and a
 * TrendViewModel and set dirty bits. executeBindings fills the icon and three text views from the
 * entry's BMI, timestamp and category. A click on the root comes back through onPositionSelected,
 * which publishes the entry to the view model. Dirty bits are 0x1 for the view model, 0x2 for the
 * item and 0x4 for a full refresh.
 */
package app.binding;

import app.binding2.AppUtilsKt;
import app.strings.StringDecoder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.entity.BodyMetrics;
import app.listener.PositionCallback;
import app.listener.PositionClickListener;
import bmi.BmiLevelInfo;
import app.viewmodel.TrendViewModel;

public final class ItemButtonBinding extends RowBaseBinding implements PositionCallback {

    public final LinearLayout root;
    public final PositionClickListener mCallback14;

    public ItemButtonBinding(@androidx.annotation.NonNull View root, DataBindingComponent bindingComponent) {
        // Six slots are mapped. sViewsWithIds places one view at slot 5, which the constructor
        // does not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((AppCompatImageView) bindings[2]), ((TextView) bindings[4]), ((AppCompatTextView) bindings[3]), ((TextView) bindings[1]));
        this.iconView.setTag(null);
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.checkBox.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new PositionClickListener(this, 1);
        // invalidateAll follows listener creation, so the first bind attaches mCallback14 under
        // bit 0x4.
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362860, 5);
    }

    public final void setItem(@androidx.annotation.Nullable BodyMetrics item) {
        // Here the item goes into mBoundObject and the view model into mBoundValue, the reverse of
        // CheckableItemBinding. onPositionSelected reads them back with the same pairing.
        this.mBoundObject = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String dateText = null;
        String bmiText = null;
        float itemBmi = 0.0f;
        BodyMetrics item = (BodyMetrics) mBoundObject;
        String categoryTitle = null;
        int iconRes = 0;
        BmiLevelInfo category = null;

        // This block runs on an item change or a full refresh. With a null item the BMI stays
        // 0.0f, so bmiText becomes "0.0". The date text and category title stay null, and the icon
        // resource stays 0.
        if ((dirtyFlags & 0x6L) != 0) {


                if (item != null) {
                    // read item.bmi
                    itemBmi = item.getBmi();
                    // The decoded pattern goes with item.timestamp into formatDate to build the
                    // date text shown in checkBox.
                    String pattern = StringDecoder.decode("");
                    // read AppUtilsKt.formatDate(item.timestamp, pattern)
                    dateText = AppUtilsKt.formatDate(item.timestamp, pattern);
                    // read item.category
                    category = item.getCategory();
                }


                // read String.valueOf(item.bmi)
                bmiText = String.valueOf(itemBmi);


                // category can be null even when the item is not; the icon and title then keep
                // their defaults.
                if (category != null) {
                    // read item.category.iconRes
                    iconRes = category.getIconRes();
                    // read item.category.title
                    categoryTitle = category.getTitle();
                }
        }
        // This uses the same 0x6 mask, so a view model change alone leaves all four views
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconView.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.checkBox, dateText);
            TextViewBindingAdapter.setText(this.titleView, categoryTitle);
            TextViewBindingAdapter.setText(this.subtitleView, bmiText);
        }
        // Only a full refresh attaches the click listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(mCallback14);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 takes the TrendViewModel, and id 3 the BodyMetrics through setItem. Any other id
        // returns false.
        if (11 == variableId) {
            this.mBoundValue = (TrendViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (3 == variableId) {
            setItem((BodyMetrics) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onPositionSelected(int sourceId) {
        // localize variables for thread safety
        TrendViewModel viewModel = (TrendViewModel) mBoundValue;
        BodyMetrics item = (BodyMetrics) mBoundObject;

        // viewModel != null
        if (viewModel != null) {
            // Setting stateData hands the clicked entry to the view model's observers. With no
            // view model bound, the click does nothing.
            viewModel.stateData.setValue(item);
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
