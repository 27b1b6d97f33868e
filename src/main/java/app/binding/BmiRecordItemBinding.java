/*
 * Binds one BMI record row: the detail record supplies the date, BMI value and category icon and
 * label, and a tap on the row opens BmiRecordActivity with that record. Each setter stores its
 * model, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and writes only the affected values into the views. The header model
 * is read only when the row is clicked, so changing it updates no view.
 */
package app.binding;

import app.binding.BindingCallbacks.ClickCallback;
import app.binding.BindingCallbacks.ClickCallback2;
import app.strings.ExtrasKeys;
import app.strings.StringDecoder;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvelio.bloodpressure.health.R;
import com.ixvelio.bloodpressure.health.view.activity.BmiRecordActivity;

import app.entity.BodyMetrics;
import app.binding2.AppUtilsKt;
import app.ui2.IntentViewModel;
import bmi.BmiLevelInfo;
import app.viewmodel.PagedViewModel;

public final class BmiRecordItemBinding extends ProfileHeaderBinding implements ClickCallback2 {
    public static final SparseIntArray includedViews = new SparseIntArray();
    @NonNull
    public final LinearLayout clickableLayout;
    public final ClickCallback clickListener;

    /**
     * Bit 1 marks a new header, bit 2 a new detail and bit 4 a full invalidation; the
     * constructor's invalidateAll replaces the initial value.
     */
    public long mDirtyFlags = -1L;

    static {
        includedViews.put(R.id.mbIcon, 5);
    }

    public BmiRecordItemBinding(View view, DataBindingComponent bindingComponent) {
        // Six slots are mapped: the root layout at 0, the views passed to the superclass at 1 to
        // 4, and the included icon at 5 via includedViews.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 6, null, includedViews));
    }

    private BmiRecordItemBinding(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        super(bindingComponent, view, (AppCompatImageView) objArr[2], (TextView) objArr[4], (AppCompatTextView) objArr[3], (TextView) objArr[1]);
        // Type-checked only; this view is not bound here.
        AppCompatImageView iconView = (AppCompatImageView) objArr[5];
        this.icon.setTag(null);
        this.clickableLayout = (LinearLayout) objArr[0];
        this.clickableLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        clickListener = new ClickCallback(this, 1);

        // Sets the full-invalidation bit so the first executeBindings fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void setHeaderModel(PagedViewModel header) {
        this.header = header;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setDetailModel(BodyMetrics detail) {
        this.detail = detail;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void onClick(int i) {
        // Both models are read at click time, so the latest setter values are used without a
        // rebind. Nothing happens without a header, but a null detail is still put into the
        // intent.
        PagedViewModel itemModel = header;
        BodyMetrics recordModel = detail;

        if (itemModel != null) {
            Intent intent = new Intent();
            intent.putExtra(ExtrasKeys.key(""), recordModel);
            IntentViewModel.startActivityDefault(itemModel, intent, BmiRecordActivity.class, 4);
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String dateText = null;
        String categoryText = null;
        int categoryIcon = 0;
        String bmiText = null;
        BodyMetrics recordModel = detail;
        // Bits 2 and 4 both refresh the row. Example: after only setDetailModel, j is 2, so j & 6
        // is 2 and the texts update, while j & 4 is 0 and the listener is left alone.
        long j2 = j & 6;
        if (j2 != 0) {
            float bmi = 0.0f;
            String dateFormat = null;
            long timestamp = 0;
            BmiLevelInfo categoryInfo = null;
            // With no record, bmi stays 0.0f so the subtitle shows "0.0", while the date and
            // category stay null and the icon resource stays 0.
            if (recordModel != null) {
                bmi = recordModel.getBmi();
                dateFormat = StringDecoder.decodeKey("");
                timestamp = recordModel.timestamp;
                dateText = AppUtilsKt.formatDate(timestamp, dateFormat);
                categoryInfo = recordModel.getCategory();
            }
            bmiText = String.valueOf(bmi);
            if (categoryInfo != null) {
                categoryIcon = categoryInfo.getIconRes();
                categoryText = categoryInfo.getLabel();
            }
        }

        if (j2 != 0) {
            this.icon.setImageResource(categoryIcon);
            TextViewBindingAdapter.setText(this.titleView, dateText);
            TextViewBindingAdapter.setText(this.valueView, categoryText);
            TextViewBindingAdapter.setText(this.subtitleView, bmiText);
        }

        // The listener object never changes, so it is attached only on full invalidation.
        if ((j & 4) != 0) {
            this.clickableLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 11 and 3 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (11 == variableId) {
            setHeaderModel((PagedViewModel) variable);
        } else if (3 != variableId) {
            variableSet = false;
        } else {
            setDetailModel((BodyMetrics) variable);
        }
        return variableSet;
    }
}
