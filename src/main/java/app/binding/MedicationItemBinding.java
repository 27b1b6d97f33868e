/*
 * Binds one medication list item to a MeasurementRecord and a ListViewModel. The record's times
 * list feeds a nested RecyclerView, and its info supplies the title, unit text, dose, count, a
 * formatted name and start and end dates. An info whose end time has passed dims the list, shows
 * an expired icon and deactivates the root. setDataModel sets dirty bit 1, setItemModel sets bit 2
 * and invalidateAll sets bit 4. executeBindings refreshes every field on bit 1 or 4 and attaches
 * the click listener on bit 4 only. A tap builds an Intent that carries the record and asks the
 * item model to navigate to MedicationContainerActivity.
 */
package app.binding;

import codec.StringCodec;
import app.strings.StringDecoder;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelio.bloodpressure.health.view.activity.MedicationContainerActivity;

import java.util.List;

import app.binding2.BindingAdaptersKt;
import app.common.DateUtils;
import app.entity.MeasurementRecord;
import app.entity.RecordInfo;
import app.ui2.IntentViewModel;
import app.viewmodel.ListViewModel;

public final class MedicationItemBinding extends BaseListBinding implements BindingCallbacks.Listener {
    /**
     * Maps layout ids to slots 11 to 18 of the bindings array, so those views are found too; slots
     * 0 to 10 hold the views used below.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Listener that forwards clicks to onClick with id 1; it is attached to the root during a full
     * refresh.
     */
    public final BindingCallbacks.ClickCallback mCallback4;
    public long mDirtyFlags;
    public final TextView mboundView1;
    public final ImageView mboundView10;
    public final AppCompatTextView mboundView2;
    public final AppCompatTextView mboundView3;
    public final AppCompatTextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final ConstraintLayout root;

    public MedicationItemBinding(View view, DataBindingComponent bindingComponent) {
        // Nineteen slots: 0 to 10 are filled from the views used below and 11 to 18 through
        // sViewsWithIds.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, sViewsWithIds));
    }

    private MedicationItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[9], (TextView) bindings[8]);
        // All bits are set here, but invalidateAll below replaces them with 4 before the first
        // pass.
        this.mDirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.listMedicationIteMedicationAdapter.setTag(null);
        this.textViewEmptyMedicationList.setTag(null);
        setRootTag(view);
        this.mCallback4 = new BindingCallbacks.ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Bit 2 triggers no view update in executeBindings. The model is read only when the item is
     * clicked.
     */
    public final void setItemModel(ListViewModel medicationItemModel) {
        this.mItemModel = medicationItemModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 3 takes the record and id 11 takes the item model. Any other id returns false.
        if (3 == variableId) {
            setDataModel((MeasurementRecord) value);
        } else if (11 == variableId) {
            setItemModel((ListViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDataModel(MeasurementRecord dataModel) {
        this.mDataModel = dataModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MeasurementRecord dataModel = this.mDataModel;
        // Mask 5 is bit 1 (new record) plus bit 4 (full refresh).
        long dataDirty = dirtyFlags & 5L;
        boolean activated = false;
        String title = null;
        String description;
        float listAlpha;
        int expiredIconVisibility;
        String doseText;
        String countText;
        String nameText;
        String startTimeText;
        String endTimeText;
        List items;
        int listVisibility;
        if (dataDirty != 0L) {
            RecordInfo info;
            if (dataModel != null) {
                items = dataModel.times;
                info = dataModel.info;
            } else {
                info = null;
                items = null;
            }
            // A missing record or a missing times list counts as zero items.
            int itemCount = items != null ? items.size() : 0;
            boolean expired;
            int dose;
            int count;
            String name = null;
            if (info != null) {
                // Each view shows the plan's field that the plan's detail screen (ScreenDetailBinding) shows in its place.
                name = info.content;
                DateUtils dateUtils = DateUtils.INSTANCE;
                // The start and end texts come from formatDate applied to info.dataSize and
                // info.checksum respectively.
                startTimeText = com.torvolia.basead.m.n.SharedHelpers.formatDate("", dateUtils, info.dataSize);
                description = info.getUnitString();
                endTimeText = com.torvolia.basead.m.n.SharedHelpers.formatDate("", dateUtils, info.checksum);
                // An item whose end time has passed is dimmed and marked.
                expired = info.checksum < DateUtils.currentTimeMillis();
                dose = info.count;
                title = info.title;
                count = info.flag;
            } else {
                expired = false;
                dose = 0;
                count = 0;
                startTimeText = null;
                description = null;
                endTimeText = null;
            }
            if (dataDirty != 0L) {
                dirtyFlags |= expired ? 80L : 40L;
            }
            boolean hasItems = itemCount > 0;
            // The name is inserted into a string resource, looked up through the resources of the
            // view that shows it.
            nameText = this.mboundView5.getResources().getString(2131886568, name);
            // Example: an expired item gets alpha 0.4, icon visibility 0 (VISIBLE) and a
            // deactivated root. Otherwise it gets alpha 1.0, icon visibility 8 (GONE) and an
            // activated root.
            listAlpha = expired ? 0.4F : 1.0F;
            expiredIconVisibility = expired ? 0 : 8;
            activated = !expired;
            doseText = String.valueOf(dose);
            countText = String.valueOf(count);
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= hasItems ? 256L : 128L;
            }
            // The empty-list text is shown (0) when there are no items and hidden (8) otherwise.
            // For example, a record with 3 times hides it.
            listVisibility = hasItems ? 8 : 0;
        } else {
            // These defaults are never applied to views, because the update block below checks the
            // same mask 5.
            listAlpha = 0.0F;
            listVisibility = 0;
            expiredIconVisibility = 0;
            doseText = null;
            description = null;
            countText = null;
            nameText = null;
            startTimeText = null;
            endTimeText = null;
            items = null;
        }
        if ((dirtyFlags & 5L) != 0L) {
            this.root.setActivated(activated);
            TextViewBindingAdapter.setText(this.mboundView1, title);
            this.mboundView10.setVisibility(expiredIconVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, description);
            TextViewBindingAdapter.setText(this.mboundView3, doseText);
            TextViewBindingAdapter.setText(this.mboundView4, countText);
            TextViewBindingAdapter.setText(this.mboundView5, nameText);
            TextViewBindingAdapter.setText(this.mboundView6, startTimeText);
            TextViewBindingAdapter.setText(this.mboundView7, endTimeText);
            // With no record, a null list is passed to the adapter.
            BindingAdaptersKt.setMedicationItems(this.listMedicationIteMedicationAdapter, items);
            this.textViewEmptyMedicationList.setVisibility(listVisibility);
            // setAlpha needs API level 11, so on older builds the dimming is skipped.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.listMedicationIteMedicationAdapter.setAlpha(listAlpha);
            }
        }
        // The listener depends on no variable, so it is attached only on the full refresh.
        if ((dirtyFlags & 4L) != 0L) {
            this.root.setOnClickListener(this.mCallback4);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int localFieldId) {
        IntentViewModel itemModel = this.mItemModel;
        MeasurementRecord dataModel = this.mDataModel;
        // Without an item model a tap is ignored. With one, the record is sent even if it is null.
        if (itemModel != null) {
            Intent intent = new Intent();
            // The first extra's key and value, and the second extra's key, come from
            // StringCodec.decode. The second extra carries the record itself.
            intent.putExtra(StringCodec.decode(""), StringCodec.decode(""));
            intent.putExtra(StringCodec.decode(""), dataModel);
            itemModel.postNavigation(intent, MedicationContainerActivity.class, false);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362969, 11);
        sViewsWithIds.put(2131362873, 12);
        sViewsWithIds.put(2131362963, 13);
        sViewsWithIds.put(2131362965, 14);
        sViewsWithIds.put(2131362964, 15);
        sViewsWithIds.put(2131363502, 16);
        sViewsWithIds.put(2131362940, 17);
        sViewsWithIds.put(2131363501, 18);
    }
}
