/*
 * Binds a detail screen to a navigator view model. An items LiveData fills the primary list; a
 * summary LiveData of a measurement record fills seven text views and the secondary list and sets
 * the title's visibility; a button routes clicks back to this class. The included relative-layout
 * binding is registered as a contained binding, and invalidation, pending checks, the lifecycle
 * owner and execution are all passed on to it. Dirty bits are 0x1 items, 0x2 summary, 0x4 local
 * slot 2, 0x8 view model and 0x10 full refresh; executeBindings clears them under the lock before
 * reading any value.
 */
package app.binding;

import app.binding2.BindingAdaptersKt;
import app.strings.StringDecoder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.binding2.ValueFormatter;
import app.entity.MeasurementRecord;
import app.entity.RecordInfo;
import app.listener.PositionCallback;
import app.listener.PositionClickListener;
import app.viewmodel.MainNavigator;
import app.extras.Extras;
import app.binding2.Adapters;

public final class ScreenDetailBinding extends ScreenBinding implements PositionCallback {
    /**
     * Twenty-four slots cover the root, the views found by tag, the include at slot 13 and the
     * id-only views at 14 to 23.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, a linear layout, hosts one included layout whose binding lands in slot 13.
        sIncludes.setIncludes(1, 
            new String[] {Extras.decode("")},
            new int[] {13},
            new int[] {2131559044});
        sViewsWithIds = new SparseIntArray();
        // These entries map view ids to slots 14 to 23; slot 14 also becomes the icon view passed
        // to the base class.
        sViewsWithIds.put(2131362857, 14);
        sViewsWithIds.put(2131363620, 15);
        sViewsWithIds.put(2131362969, 16);
        sViewsWithIds.put(2131362873, 17);
        sViewsWithIds.put(2131362963, 18);
        sViewsWithIds.put(2131362965, 19);
        sViewsWithIds.put(2131362964, 20);
        sViewsWithIds.put(2131363502, 21);
        sViewsWithIds.put(2131362940, 22);
        sViewsWithIds.put(2131363501, 23);
    }
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView unitText;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView flagText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView dataSizeText;
    @NonNull
    public final TextView checksumText;
    @Nullable
    public final PositionClickListener buttonClickListener;

    public ScreenDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ScreenDetailBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots are passed in the base constructor's order: 12 button, 13 include, 14 icon, 11
        // primary list, 10 secondary list, 9 title view.
        super(bindingComponent, root
            , (AppCompatButton) bindings[12]
            , (RelativeLayoutBinding) bindings[13]
            , (AppCompatImageView) bindings[14]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[9]
            );
        this.progressButton.setTag(null);
        // Registering the include as contained makes it part of this binding's tree, so it follows
        // this binding's rebinds.
        setContainedBinding(this.itemBinding);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.unitText = (AppCompatTextView) bindings[3];
        this.unitText.setTag(null);
        this.countText = (AppCompatTextView) bindings[4];
        this.countText.setTag(null);
        this.flagText = (AppCompatTextView) bindings[5];
        this.flagText.setTag(null);
        this.contentText = (TextView) bindings[6];
        this.contentText.setTag(null);
        this.dataSizeText = (TextView) bindings[7];
        this.dataSizeText.setTag(null);
        this.checksumText = (TextView) bindings[8];
        this.checksumText.setTag(null);
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The listener calls onPositionSelected back with argument 1. It must exist before
        // bindings run, because the 0x10 pass puts it on the button.
        buttonClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public final boolean onItemsChanged(int fieldId) {
        // Only a whole-value change (fieldId 0) of the items LiveData sets the items bit; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSummaryChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x10 and invalidating the include makes both redraw fully on the
                // next pass; for the same reason, hasPendingBindings also asks the include.
                mDirtyFlags = 0x10L;
        }
            itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // A change pending in the include alone still counts as pending for this screen.
            if (itemBinding.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            // The view model is stored before the flags are set, so the next executeBindings reads
            // the new one; bit 0x8 lies in both the items mask (0x19) and the summary mask (0x1a).
            this.viewModel = (MainNavigator) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged(fieldId);
            case 1 :
                return onSummaryChanged(fieldId);
            case 2 :
                if (fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so its own LiveData observers follow the same
        // lifecycle.
        this.itemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        int titleViewVisibility = 0;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainNavigator viewModel = this.viewModel;
        String title = null;
        List summaryItems;
        String unitLabel;
        String flagValue;
        String contentValue;
        List items;
        String checksumValue;
        String countValue;
        String dataSizeValue;

        // 0x1b is the union of the items and summary masks. When neither matches, for example when
        // only 0x4 is set, all values stay null and only the include's pass runs below.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelItems;
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.itemsLiveData;
                }
                else {
                    viewModelItems = null;
                }
                // Registering slot 0 observes the new items LiveData and drops any earlier one;
                // null unregisters.
                updateLiveDataRegistration(0, viewModelItems);
                if (viewModelItems != null) {
                    items = (List) viewModelItems.getValue();
                }
                else {
                    items = null;
                }
            }
            else {
                items = null;
            }
            long summaryFlags = dirtyFlags & 0x1aL;
            if (summaryFlags != 0) {
                LiveData viewModelSummary;
                if (viewModel != null) {
                    // read viewModel.summary
                    viewModelSummary = viewModel.summaryLiveData;
                }
                else {
                    viewModelSummary = null;
                }
                updateLiveDataRegistration(1, viewModelSummary);
                MeasurementRecord summary;
                if (viewModelSummary != null) {
                    summary = (MeasurementRecord) viewModelSummary.getValue();
                }
                else {
                    summary = null;
                }
                RecordInfo info;
                if (summary != null) {
                    // The record's times list feeds the secondary list, and its size decides
                    // whether the title view shows.
                    summaryItems = summary.times;
                    info = summary.info;
                }
                else {
                    info = null;
                    summaryItems = null;
                }
                // A null list counts as zero items, so the title view is then hidden.
                int itemCount = summaryItems != null ? summaryItems.size() : 0;
                int count;
                int flag;
                String content;
                if (info != null) {
                    count = info.count;
                    title = info.title;
                    flag = info.flag;
                    content = info.content;
                    ValueFormatter formatter = ValueFormatter.INSTANCE;
                    // Data size and checksum go through the shared value formatter; both stay null
                    // when the record has no info.
                    dataSizeValue = com.torvolia.basead.m.n.SharedHelpers.formatDate("", formatter, info.dataSize);
                    unitLabel = info.getUnitString();
                    checksumValue = com.torvolia.basead.m.n.SharedHelpers.formatDate("", formatter, info.checksum);
                }
                else {
                    checksumValue = null;
                    dataSizeValue = null;
                    unitLabel = null;
                    content = null;
                    title = null;
                    // Without info, count and flag default to 0, so their views show "0" rather
                    // than empty text.
                    flag = 0;
                    count = 0;
                }
                boolean hasItems = itemCount > 0;
                countValue = String.valueOf(count);
                flagValue = String.valueOf(flag);
                // The content is passed as a format argument to a string resource, so the view
                // always gets the resource's formatted text, even when the content is null.
                contentValue = contentText.getResources().getString(2131886568, content);
                if (summaryFlags != 0) {
                    if (hasItems) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // For example, a record with three times gives VISIBLE, while an empty or missing
                // list gives GONE, which removes the title from the layout.
                titleViewVisibility = hasItems ? View.VISIBLE : View.GONE;
            }
            else {
                countValue = null;
                unitLabel = null;
                dataSizeValue = null;
                flagValue = null;
                checksumValue = null;
                contentValue = null;
                summaryItems = null;
            }
        }
        else {
            countValue = null;
            unitLabel = null;
            dataSizeValue = null;
            flagValue = null;
            checksumValue = null;
            contentValue = null;
            items = null;
            summaryItems = null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener is attached only on a full refresh, since it never changes after
            // construction.
            this.progressButton.setOnClickListener(buttonClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // All summary-driven views are set together under 0x1a, so one summary change rewrites
            // every text, the secondary list and the title's visibility at once.
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.unitText, unitLabel);
            TextViewBindingAdapter.setText(this.countText, countValue);
            TextViewBindingAdapter.setText(this.flagText, flagValue);
            TextViewBindingAdapter.setText(this.contentText, contentValue);
            TextViewBindingAdapter.setText(this.dataSizeText, dataSizeValue);
            TextViewBindingAdapter.setText(this.checksumText, checksumValue);
            Adapters.setRecyclerItems(this.secondaryList, summaryItems);
            this.titleView.setVisibility(titleViewVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The primary list is refreshed only when the items, view-model or full-refresh bit is
            // set.
            Adapters.setRecyclerList(this.primaryList, items);
        }
            // The include's pending bindings run on every pass, whether or not any bit of this
            // binding was set.
            ViewDataBinding.executeBindingsOn(itemBinding);
    }

    @Override
    public final void onPositionSelected(int callbackArg) {
        // Nothing is logged or opened until a view model has been set; the callback argument is
        // not read.
        if (viewModel != null) {
            AnalyticsLogger.logEvent2(Extras.decode(""), null, EventCategory.INSTANCE, EventAction.INSTANCE);
            MainNavigator.openMedicationScreen();
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
