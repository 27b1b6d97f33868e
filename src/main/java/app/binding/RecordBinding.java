/*
 * Binds one measurement row. The record supplies the date text, the two readings and the tag
 * layout, and the AdSlotKey item supplies a level icon and label. A tap on the row logs an event
 * and opens RecordActivity with that record. Setters store the value, set a dirty bit and request
 * a rebind; executeBindings clears the bits and refreshes only the views tied to them. The view
 * model bit refreshes no views, because the view model is read only inside onClick.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.BindingAdaptersKt;
import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.model2.AdSlotKey;
import app.entity.MeasurementEntity;
import java.text.DateFormat;
import app.ui2.IntentViewModel;
import app.viewmodel.ItemActions;
import app.viewmodel.PagedListViewModel;
import app.viewmodel.HistoryViewModel;

import com.ixvelio.bloodpressure.health.R;
import com.ixvelio.bloodpressure.health.view.activity.RecordActivity;
import com.google.android.flexbox.FlexboxLayout;

public final class RecordBinding extends FlexLayoutBinding implements ClickCallback2 {

    /**
     * Ids for views located without a binding tag, placed in slots 7 and 8 of the nine-slot
     * mapping.
     */
    public static final SparseIntArray viewIds;
    public final ClickCallback clickListener;
    /**
     * Bits: 0x1 item, 0x2 viewModel, 0x4 record, 0x8 full rebind. Every bit starts set until
     * invalidateAll leaves only 0x8.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout root;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.section2, 7);
        sparseIntArray.put(R.id.arrow_image, 8);
    }

    public RecordBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIds));
    }

    private RecordBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (FlexboxLayout) bindings[6],
                (AppCompatImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (AppCompatTextView) bindings[5]);

        this.tagLayout.setTag(null);
        this.levelImage.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.primaryValueText.setTag(null);
        this.displayText.setTag(null);
        this.secondaryValueText.setTag(null);
        this.levelText.setTag(null);
        setRootTag(view);
        // Id 1 is passed back to onClick, which ignores it because the row is the only clickable
        // view.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both the 0x9 and 0xc masks, so one full pass fills the item views,
            // the record views and the click listener.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int field) {
        // No LiveData or observable field is registered here, so no field change is ever acted on.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean handled;
        // Variable ids: 2 is the item, 11 the view model and 3 the record. Any other id returns
        // false without touching state.
        if (2 == variableId) {
            setItem((AdSlotKey) obj);
            handled = true;
        } else if (11 == variableId) {
            this.viewModel = (HistoryViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
            handled = true;
        } else if (3 == variableId) {
            setRecord((MeasurementEntity) obj);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(AdSlotKey item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setRecord(MeasurementEntity record) {
        this.record = record;
        // Both fields receive the same record, so code reading either name sees it.
        this.measurement = record;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String string;
        String string2;
        String icon;
        int iconRes;
        long[] tagValues = null;
        String subtitle = null;
        int value1 = 0;
        int value2 = 0;
        long dirty = 0;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdSlotKey item = this.item;
        MeasurementEntity record = this.record;
        // 0x9 means an item change or a full rebind. With no item, level 0 and a null label are
        // sent to the views.
        if ((dirty & 0x9L) != 0 && item != null) {
            iconRes = item.level;
            icon = item.label;
        } else {
            iconRes = 0;
            icon = null;
        }
        if ((dirty & 0xcL) != 0) {
            if (record != null) {
                // Date and time are formatted in the short style of the default locale.
                subtitle = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(record.date);
                value1 = record.systolic;
                value2 = record.diastolic;
                tagValues = record.getIds();
            }
            // With a null record both readings stay 0, so both texts show "0" while the date text
            // and the tags get null. For systolic 120 and diastolic 80, the texts read "120" and
            // "80".
            string = String.valueOf(value1);
            string2 = String.valueOf(value2);
        } else {
            string = null;
            string2 = null;
        }
        if ((dirty & 0xcL) != 0) {
            BindingAdaptersKt.setTags(this.tagLayout, tagValues);
            TextViewBindingAdapter.setText(this.primaryValueText, string);
            TextViewBindingAdapter.setText(this.displayText, subtitle);
            TextViewBindingAdapter.setText(this.secondaryValueText, string2);
        }
        if ((dirty & 0x9L) != 0) {
            this.levelImage.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.levelText, icon);
        }
        if ((dirty & 0x8L) != 0) {
            this.root.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(int viewId) {
        Intent intent;
        HistoryViewModel actions = this.viewModel;
        MeasurementEntity record = this.record;
        if (actions != null) {
            AnalyticsLogger.logEvent2(
                    ExtrasKeys.decode(""), null,
                    EventCategory.INSTANCE, EventAction.INSTANCE);
            intent = new Intent();
            intent.putExtra(ExtrasKeys.decode(""), record);
            IntentViewModel.startActivityDefault(actions, intent, RecordActivity.class, 4);
        }
    }
}
