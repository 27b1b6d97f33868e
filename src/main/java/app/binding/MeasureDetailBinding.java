/*
 * Binds a BMI measurement screen to a PickerViewModel. It shows the selected BodyMetrics through
 * two wheels, a category slider and text views, toggles a pair of unit options, and saves the
 * record. Observed LiveData changes and setVariable set bits in dirtyFlags, and executeBindings
 * snapshots and clears those bits, then updates only the views whose masks match. Clicks go
 * through three PositionClickListener instances into onPositionSelected, which either edits
 * selectedResult or writes the record to the database. The included header binding is invalidated,
 * rebound and given the lifecycle owner together with this one.
 */
package app.binding;

import app.strings.StringDecoder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;
import com.ixvelio.bloodpressure.health.common.tools.ColorSliderView;
import com.ixvelio.bloodpressure.health.common.tools.MarqueeTextView;
import com.ixvelio.bloodpressure.health.common.widget.wheel.Wheel3DView;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import bmi.BmiLevelInfo;
import app.model2.UnitSystem;
import app.bootstrap.IapSetup;
import app.listener.PositionCallback;
import app.listener.PositionClickListener;
import app.binding2.AppContextHolder;
import app.binding2.PrefItem;
import app.db.migrations.HealthDataStore;
import app.database.MultiEntityInsertAdapter;
import app.entity.BodyMetrics;
import app.bp.stats.SettingsHolder;
import app.util.MiscHelpers;
import app.viewmodel.PickerViewModel;

import kotlin.NoWhenBranchMatchedException;

public final class MeasureDetailBinding extends BmiRecordActivityBinding implements PositionCallback {
    /**
     * Declares 22 binding slots; the include registered below places the header layout's binding
     * in slot 11.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(22);
    /**
     * Maps plain view ids to slots 12 to 21, which mapBindings fills for views that carry no
     * binding tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit meanings are 1 for a header change, 2 for a selectedResult change, 4 for an enabled
     * change, 8 for a new view model and 16 for a full refresh. The field starts with all bits
     * set, but the constructor's invalidateAll replaces that value with 16.
     */
    public long dirtyFlags = -1L;

    public final PositionClickListener subtitleListener;

    public final PositionClickListener confirmListener;

    public final PositionClickListener valueListener;

    static {
        // Registers one include under root slot 0; its binding lands in slot 11 and is inflated
        // from the given layout resource.
        includedLayouts.setIncludes(0, new String[]{StringDecoder.decode("")}, new int[]{11},
                new int[]{2131558847});
        viewIdMap.put(2131363277, 12);
        viewIdMap.put(2131362494, 13);
        viewIdMap.put(2131363641, 14);
        viewIdMap.put(2131363642, 15);
        viewIdMap.put(2131363572, 16);
        viewIdMap.put(2131363573, 17);
        viewIdMap.put(2131362887, 18);
        viewIdMap.put(2131362883, 19);
        viewIdMap.put(2131362981, 20);
        viewIdMap.put(2131363663, 21);
    }

    public MeasureDetailBinding(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings walks the inflated tree once and returns the 22-slot array that the private
        // constructor unpacks.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 22, includedLayouts, viewIdMap));
    }

    // Receives the views mapped once from the layout.
    private MeasureDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectsMapBindings) {
        // Slots 0 to 10 are the tagged views that the binding expressions update, slot 11 is the
        // header binding, and slot 21 comes from the id map.
        super(dataBindingComponent, view, (AppCompatButton) objectsMapBindings[10], (ConstraintLayout) objectsMapBindings[0], (ColorSliderView) objectsMapBindings[9], (ToggleItemBinding) objectsMapBindings[11], (AppCompatImageView) objectsMapBindings[2], (AppCompatTextView) objectsMapBindings[4], (AppCompatTextView) objectsMapBindings[3], (AppCompatTextView) objectsMapBindings[1], (MarqueeTextView) objectsMapBindings[7], (AppCompatTextView) objectsMapBindings[8], (View) objectsMapBindings[21], (Wheel3DView) objectsMapBindings[6], (Wheel3DView) objectsMapBindings[5]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objectsMapBindings[13];
        AppCompatImageView firstImage = (AppCompatImageView) objectsMapBindings[19];
        AppCompatImageView secondImage = (AppCompatImageView) objectsMapBindings[18];
        LinearLayout linearLayout = (LinearLayout) objectsMapBindings[20];
        NestedScrollView nestedScrollView = (NestedScrollView) objectsMapBindings[12];
        TextView firstLabel = (TextView) objectsMapBindings[16];
        TextView secondLabel = (TextView) objectsMapBindings[17];
        TextView thirdLabel = (TextView) objectsMapBindings[14];
        TextView fourthLabel = (TextView) objectsMapBindings[15];
        // Clears the binding tags that mapBindings used to locate these views, since the views are
        // now held in fields.
        this.confirmButton.setTag(null);
        this.container.setTag(null);
        this.colorSlider.setTag(null);
        // Marks the header as contained in this binding, so a rebind request from the header is
        // routed through this binding.
        setContainedBinding(this.timeHeader);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.hintView.setTag(null);
        this.marqueeText.setTag(null);
        this.unitText.setTag(null);
        this.wheelHour.setTag(null);
        this.wheelMinute.setTag(null);
        setRootTag(view);
        // The ids 1, 2 and 3 become the sourceId values that onPositionSelected switches on.
        // executeBindings attaches 2 to subtitleView, 3 to confirmButton and 1 to valueView.
        this.subtitleListener = new PositionClickListener(this, 2);
        this.confirmListener = new PositionClickListener(this, 3);
        this.valueListener = new PositionClickListener(this, 1);
        // Sets the full-refresh bit and schedules the first executeBindings pass, which attaches
        // the click listeners.
        invalidateAll();
    }

    /**
     * Handles changes from the header binding (slot 0). Only fieldId 0, the catch-all change id,
     * marks bit 1.
     */
    public final boolean onDataFieldChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles changes to selectedResult. Bit 2 makes executeBindings refresh the wheels, the
     * slider, the labels and the unit selection.
     */
    public final boolean onSelectedChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Dispatches the three click sources. Sources 1 and 2 store the IMPERIAL or METRIC code in the
     * record's age field and set the same object back into selectedResult. That set notifies
     * observers, so the selection highlight rebinds. Nothing happens when the view model or its
     * current value is null.
     */
    @Override
    public final void onPositionSelected(int sourceId) {
        if (sourceId == 1) {
            PickerViewModel pickerViewModel = this.viewModel;
            if (pickerViewModel != null) {
                UnitSystem imperialUnit = UnitSystem.IMPERIAL;
                if (imperialUnit != null) {
                    BodyMetrics bodyMetrics = (BodyMetrics) pickerViewModel.selectedResult.getValue();
                    if (bodyMetrics != null) {
                        // executeBindings compares this field with the two unit codes to decide
                        // which of subtitleView and valueView is shown as selected.
                        bodyMetrics.age = imperialUnit.code;
                        // Setting the same instance again is what fires the change notification;
                        // mutating the object alone would not update the views.
                        pickerViewModel.selectedResult.setValue(bodyMetrics);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        if (sourceId == 2) {
            PickerViewModel pickerViewModel = this.viewModel;
            if (pickerViewModel != null) {
                UnitSystem metricUnit = UnitSystem.METRIC;
                if (metricUnit != null) {
                    BodyMetrics bodyMetrics = (BodyMetrics) pickerViewModel.selectedResult.getValue();
                    if (bodyMetrics != null) {
                        bodyMetrics.age = metricUnit.code;
                        pickerViewModel.selectedResult.setValue(bodyMetrics);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Any source other than 1, 2 or 3 is ignored.
        if (sourceId != 3) {
            return;
        }
        PickerViewModel pickerViewModel = this.viewModel;
        if (pickerViewModel != null) {
            // The event is logged before the record is checked, so a tap with no current value is
            // still logged.
            AnalyticsLogger.logEvent(StringDecoder.decode(""), null, EventCategory.INSTANCE, EventAction.INSTANCE);
            BodyMetrics bodyMetrics = (BodyMetrics) pickerViewModel.selectedResult.getValue();
            if (bodyMetrics != null) {
                SettingsHolder settingsHolder = IapSetup.getNetworkComponent().settingsHolder;
                // Stamps the record before the insert, so the stored row carries the save time.
                bodyMetrics.updatedAt = System.currentTimeMillis();
                ad.data.AdBinding store = settingsHolder.store;
                RoomDatabase database = (HealthDatabase_Impl) store.database;
                // The insert runs synchronously on the calling thread inside a transaction. If
                // insert throws, setTransactionSuccessful is never reached, so endTransaction in
                // the finally block rolls the change back. The exception then propagates, which
                // leaves the preference and the saved flag untouched.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    ((MultiEntityInsertAdapter) store.items).insert(bodyMetrics);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // A long preference entry is created with Long.MIN_VALUE as its third argument,
                // then saved with the current time once the database commit has finished.
                PrefItem prefLastSaveTs = MiscHelpers.newLongKeyValue(AppContextHolder.INSTANCE, StringDecoder.decode(""), Long.MIN_VALUE);
                long currentTimeMillis = System.currentTimeMillis();
                prefLastSaveTs.save(currentTimeMillis);
                // postValue can be called from any thread; observers receive the flag later on the
                // main thread, not during this call.
                pickerViewModel.saved.postValue(Boolean.TRUE);
            }
        }
    }

    /**
     * Copies and clears dirtyFlags under the lock, so changes that arrive during the rebind set
     * fresh bits for the next pass. Mask 26 (bits 2, 8 and 16) covers everything derived from
     * selectedResult, mask 28 (bits 4, 8 and 16) covers enabled, and 30 is their union. A
     * header-only change (bit 1) touches none of this class's views and only rebinds the header at
     * the end.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PickerViewModel pickerViewModel = this.viewModel;
        long resultDirty = dirty & 26;
        int metricCode;
        int imperialCode;
        if (resultDirty != 0) {
            metricCode = UnitSystem.METRIC.code;
            imperialCode = UnitSystem.IMPERIAL.code;
        } else {
            metricCode = 0;
            imperialCode = 0;
        }
        int weight;
        int height;
        boolean metricSelected;
        boolean imperialSelected;
        String label;
        String description;
        int titleVisibility;
        String hintText;
        int categoryIndex;
        if ((dirty & 30) != 0) {
            int enabledFlag = 1;
            if (resultDirty != 0) {
                // Re-registers slot 1 on the current view model's LiveData, so replacing the view
                // model moves the observer. A null view model or record leaves every derived value
                // at its default of 0, false or null.
                LiveData liveData = pickerViewModel != null ? pickerViewModel.selectedResult : null;
                updateLiveDataRegistration(1, liveData);
                BodyMetrics bodyMetrics = liveData != null ? (BodyMetrics) liveData.getValue() : null;
                int age;
                BmiLevelInfo category;
                if (bodyMetrics != null) {
                    weight = bodyMetrics.weightKg;
                    height = bodyMetrics.heightCm;
                    age = bodyMetrics.age;
                    // Maps the category ordinal to a slider index. Ordinals 0 and 1 share index 0,
                    // and each later ordinal maps one lower, so ordinal 4 gives index 3. Any
                    // ordinal above 6 throws.
                    switch (bodyMetrics.getCategory().ordinal()) {
                        case 0:
                        case 1:
                            categoryIndex = 0;
                            break;
                        case 2:
                            categoryIndex = 1;
                            break;
                        case 3:
                            categoryIndex = 2;
                            break;
                        case 4:
                            categoryIndex = 3;
                            break;
                        case 5:
                            categoryIndex = 4;
                            break;
                        case 6:
                            categoryIndex = 5;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    category = bodyMetrics.getCategory();
                } else {
                    height = 0;
                    age = 0;
                    category = null;
                    weight = 0;
                    categoryIndex = 0;
                }
                // The age field holds a unit code here. For example, if it equals METRIC's code,
                // subtitleView is shown selected and valueView is not.
                metricSelected = age == metricCode;
                imperialSelected = age == imperialCode;
                if (category != null) {
                    label = category.getLabel();
                    description = category.getDescription();
                } else {
                    description = null;
                    label = null;
                }
            } else {
                height = 0;
                imperialSelected = false;
                description = null;
                metricSelected = false;
                label = null;
                weight = 0;
                categoryIndex = 0;
            }
            long enabledDirty = dirty & 28;
            if (enabledDirty != 0) {
                LiveData liveData2 = pickerViewModel != null ? pickerViewModel.enabled : null;
                updateLiveDataRegistration(2, liveData2);
                // A null enabled value unboxes to false.
                boolean safeUnbox = ViewDataBinding.safeUnbox(liveData2 != null ? (Boolean) liveData2.getValue() : null);
                if (enabledDirty != 0) {
                    dirty |= safeUnbox ? 64L : 32L;
                }
                // When enabled is true, titleView gets 8 (View.GONE) and the hint uses the first
                // string resource. When it is false, titleView stays visible (0) and the second
                // resource is used.
                titleVisibility = safeUnbox ? 8 : 0;
                if (!safeUnbox) {
                    enabledFlag = 0;
                }
                if ((dirty & 28) != 0) {
                    dirty |= enabledFlag != 0 ? 256L : 128L;
                }
                hintText = this.hintView.getResources().getString(enabledFlag != 0 ? 2131886898 : 2131886889);
            } else {
                hintText = null;
                titleVisibility = 0;
            }
        } else {
            hintText = null;
            height = 0;
            imperialSelected = false;
            description = null;
            categoryIndex = 0;
            metricSelected = false;
            label = null;
            titleVisibility = 0;
            weight = 0;
        }
        // Bit 16 is set only by invalidateAll, so the listeners are attached on the first pass and
        // again after any full invalidation.
        if ((16 & dirty) != 0) {
            this.confirmButton.setOnClickListener(this.confirmListener);
            this.subtitleView.setOnClickListener(this.subtitleListener);
            this.valueView.setOnClickListener(this.valueListener);
        }
        if ((dirty & 26) != 0) {
            ColorSliderView slider = this.colorSlider;
            // invalidate forces the slider to redraw with the new index.
            slider.setCurrentIndex(categoryIndex);
            slider.invalidate();
            this.subtitleView.setSelected(metricSelected);
            this.valueView.setSelected(imperialSelected);
            TextViewBindingAdapter.setText(this.marqueeText, label);
            TextViewBindingAdapter.setText(this.unitText, description);
            // wheelHour shows the height and wheelMinute shows the weight; with no record, both
            // receive 0.
            this.wheelHour.setSelectValue(height);
            this.wheelMinute.setSelectValue(weight);
        }
        if ((dirty & 28) != 0) {
            this.titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.hintView, hintText);
        }
        // Runs the header's pending bindings on every pass, even when none of this binding's own
        // bits were set.
        ViewDataBinding.executeBindingsOn(this.timeHeader);
    }

    /**
     * Reports pending work if either this binding or the included header still has dirty state.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.timeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 16 instead of OR-ing it in. Every mask in executeBindings includes
     * bit 16, so the next pass recomputes all views, and the header is invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.timeHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Routes changes by registration slot: 0 is the header, 1 is selectedResult and 2 is enabled.
     * Only the slot decides which bit is set; the cast objects themselves are not used.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            ToggleItemBinding header = (ToggleItemBinding) object;
            return onDataFieldChanged(fieldId);
        }
        if (localFieldId == 1) {
            MutableLiveData selectedResult = (MutableLiveData) object;
            return onSelectedChanged(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        MutableLiveData enabled = (MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Passing the owner to the header as well lets its LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.timeHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 11, the view model; any other id returns false so the caller knows
     * it was not handled. Bit 8 recomputes both the selectedResult part and the enabled part,
     * which re-registers their observers on the new model.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (11 != variableId) {
            return false;
        }
        this.viewModel = (PickerViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
        return true;
    }
}
