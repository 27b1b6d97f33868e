/*
 * Binds a MedicationViewModel to an edit form: two text fields for a record's title and content,
 * two counters with minus and plus buttons, two formatted values, a footer and icon driven by an
 * enabled flag, and two recycler lists. Four LiveData sources (summary, options, enabled,
 * reminders) are observed as local fields 0 to 3. onFieldChange turns their changes into dirty
 * bits 0x1, 0x2, 0x4 and 0x8, a new view model adds 0x10, and 0x20 marks a full refresh.
 * executeBindings reads only the sources whose bits are set and writes the matching views. Taps
 * route through onPositionSelected, which edits the view model's info record and posts it again.
 */
package app.binding;

import app.listener.Listeners;
import app.entity.MeasurementRecord;
import app.entity.RecordInfo;
import app.binding2.BindingAdaptersKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AppUtilsKt;
import app.binding2.BindingAdaptersKt;
import app.viewmodel.MedicationViewModel;

import java.util.List;
import app.binding2.Adapters;

public final class EditFormBinding extends FragmentBaseBinding implements Listeners.PositionCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Watchers for inputField (0) and secondInputField (1); created with the object and attached
     * only on the full-refresh pass.
     */
    public final TextInputListener mTextWatcher = new TextInputListener(this, 0);
    public final TextInputListener mTextWatcher2 = new TextInputListener(this, 1);

    public final AppCompatImageView ivDecreaseMin;

    public final AppCompatImageView ivDecreaseMax;
    public final AppCompatImageView ivIncreaseMax;
    public final AppCompatImageView ivIncreaseMin;

    /**
     * Listener codes passed at construction: 1 decrease-min, 2 increase-min, 3 decrease-max, 4
     * increase-max, 5 action button; onPositionSelected switches on these codes.
     */
    public final Listeners.PositionClickListener mClearListener;
    public final AppCompatTextView tvMaxCount;
    public final AppCompatTextView tvMinCount;
    public final Listeners.PositionClickListener mDecreaseMaxListener;
    public final Listeners.PositionClickListener mDecreaseMinListener;
    public final Listeners.PositionClickListener mIncreaseMaxListener;
    public final Listeners.PositionClickListener mIncreaseMinListener;
    /**
     * Bits: 0x1 summary, 0x2 options, 0x4 enabled, 0x8 reminders, 0x10 view model, 0x20 full
     * refresh; the constructor's invalidateAll replaces this -1 with 0x20.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131362979, 16);
        sViewsWithIds.put(2131363277, 17);
        sViewsWithIds.put(2131362977, 18);
        sViewsWithIds.put(2131363663, 19);
    }

    /**
     * Tagged views occupy slots 0 to 15; slots 18 and 19 come from sViewsWithIds and go to the
     * superclass, while 16 and 17 are mapped but kept nowhere.
     */
    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatButton) bindings[15]
                , (ConstraintLayout) bindings[0]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[10]
                , (AppCompatImageView) bindings[2]
                , (LinearLayoutCompat) bindings[18]
                , (RecyclerView) bindings[11]
                , (RecyclerView) bindings[12]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[1]
                , (View) bindings[19]
                );
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.inputField.setTag(null);
        this.secondInputField.setTag(null);
        this.iconImage.setTag(null);
        this.ivDecreaseMin = (AppCompatImageView) bindings[4];
        this.ivDecreaseMin.setTag(null);
        this.tvMinCount = (AppCompatTextView) bindings[5];
        this.tvMinCount.setTag(null);
        this.ivIncreaseMin = (AppCompatImageView) bindings[6];
        this.ivIncreaseMin.setTag(null);
        this.ivDecreaseMax = (AppCompatImageView) bindings[7];
        this.ivDecreaseMax.setTag(null);
        this.tvMaxCount = (AppCompatTextView) bindings[8];
        this.tvMaxCount.setTag(null);
        this.ivIncreaseMax = (AppCompatImageView) bindings[9];
        this.ivIncreaseMax.setTag(null);
        this.listView.setTag(null);
        this.gridView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mDecreaseMaxListener = new Listeners.PositionClickListener(this, 3);
        this.mDecreaseMinListener = new Listeners.PositionClickListener(this, 1);
        this.mIncreaseMaxListener = new Listeners.PositionClickListener(this, 4);
        this.mIncreaseMinListener = new Listeners.PositionClickListener(this, 2);
        this.mClearListener = new Listeners.PositionClickListener(this, 5);
        invalidateAll();
    }

    public EditFormBinding(View root, DataBindingComponent bindingComponent) {
        // 20 slots: the 16 tagged views plus the four id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    /**
     * Called from onFieldChange for local field 1, the options list; fieldId 0 means the whole
     * value changed and sets 0x2, any other id returns false so no rebind follows.
     */
    public boolean onMaxCountChanged(int part) {
        switch (part) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Called for local field 2, the enabled flag; fieldId 0 sets 0x4.
     */
    public boolean onIntervalChanged(int part) {
        switch (part) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Called for local field 0, the summary record; fieldId 0 sets 0x1.
     */
    public boolean onMinCountChanged(int part) {
        switch (part) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each counter case reads the current info record, does nothing if the view model or record is
     * null, marks the view model dirty, changes the count in place and posts the same object
     * again. Example: count 3, a tap on decrease-min gives 2. The handlers have no lower bound;
     * the decrease buttons are only disabled by executeBindings while the summary's value is 1 or
     * less.
     */
    @Override
    public final void onPositionSelected(int view) {
        switch (view) {
            case 1: {
                MedicationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    MutableLiveData data = viewModel.info;
                    MeasurementRecord info = (MeasurementRecord) data.getValue();
                    if (info != null) {
                        viewModel.dirty = true;
                        info.info.count--;
                        // The record is mutated in place, so posting the same reference again is
                        // what makes observers of info run.
                        data.setValue(info);
                    }
                }
                break;
            }
            case 4: {
                MedicationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    MutableLiveData data = viewModel.info;
                    MeasurementRecord info = (MeasurementRecord) data.getValue();
                    if (info != null) {
                        viewModel.dirty = true;
                        info.info.flag++;
                        data.setValue(info);
                    }
                }
                break;
            }
            case 5: {
                MedicationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The action button does not touch the counters; it only calls saveAndSync
                    // with 0.
                    viewModel.saveAndSync(0);
                }
                break;
            }
            case 3: {
                MedicationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    MutableLiveData data = viewModel.info;
                    MeasurementRecord info = (MeasurementRecord) data.getValue();
                    if (info != null) {
                        viewModel.dirty = true;
                        info.info.flag--;
                        data.setValue(info);
                    }
                }
                break;
            }
            case 2: {
                MedicationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    MutableLiveData data = viewModel.info;
                    MeasurementRecord info = (MeasurementRecord) data.getValue();
                    if (info != null) {
                        viewModel.dirty = true;
                        info.info.count++;
                        // The view model gets the new count before setValue, so observers see the
                        // record and any added entries together.
                        viewModel.fillDefaultEntries(info.info.count);
                        data.setValue(info);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        int titleText3 = 0;
        String valueOf3 = null;
        String valueOf = null;
        int intervalMinutes1 = 0;
        boolean min2 = false;
        List constraintlayoutViewsets = null;
        String toolbarInsetterStartend = null;
        boolean whiteBadge = false;
        String startTimeText = null;
        String endTimeText = null;
        long dirtyFlags;
        // Taken and cleared under the lock; a LiveData change during the pass sets its bit in the
        // cleared word and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MedicationViewModel viewModel = this.viewModel;
        List xURL = null;
        String titleText1 = null;
        boolean readsraw = false;
        String formatDecodeText = null;
        int id = 0;
        // 0x3f is any of the six bits. Each inner mask also contains 0x10 and 0x20, so a new view
        // model or a full refresh re-reads all four sources.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                LiveData info = null;

                if (viewModel != null) {

                    info = viewModel.summary;
                }
                // Points slot 0's observer at the current view model's summary; with no view model
                // the slot is given null and the summary stops driving this binding.
                this.updateLiveDataRegistration(0, info);



                MeasurementRecord value2 = null;
                if (info != null) {


                    value2 = (MeasurementRecord) info.getValue();
                }

                RecordInfo info2 = null;
                if (value2 != null) {
                    info2 = value2.info;
                }
                // If the summary, its record or its info is null, both counters stay 0 and all
                // four texts stay null, so both decrease buttons are disabled and the counters
                // show "0".
                if (info2 != null) {
                    intervalMinutes1 = info2.count;
                    titleText1 = info2.title;
                    formatDecodeText = info2.content;
                    Adapters.AppUtilFunctions appUtilsKt = Adapters.AppUtilFunctions.INSTANCE;
                    // checksum and dataSize go through the same formatter with the same pattern;
                    // checksum ends in subtitleText and dataSize in titleText.
                    endTimeText = com.torvolia.basead.m.n.SharedHelpers.formatDate("4d/y3pvFwqDMzQ==", appUtilsKt, info2.checksum);
                    id = info2.flag;
                    startTimeText = com.torvolia.basead.m.n.SharedHelpers.formatDate("4d/y3pvFwqDMzQ==", appUtilsKt, info2.dataSize);
                }

                // Example: count 1 disables decrease-min, count 2 enables it; the flag drives
                // decrease-max the same way.
                min2 = intervalMinutes1 > 1;
                valueOf3 = String.valueOf(intervalMinutes1);
                whiteBadge = id > 1;
                valueOf = String.valueOf(id);
            }


            if ((dirtyFlags & 0x32L) != 0) {

                LiveData options = null;
                if (viewModel != null) {

                    options = viewModel.options;
                }
                this.updateLiveDataRegistration(1, options);


                if (options != null) {

                    xURL = (List) options.getValue();
                }
            }


            if ((dirtyFlags & 0x34L) != 0) {

                LiveData livedata = null;
                if (viewModel != null) {

                    livedata = viewModel.enabled;
                }

                updateLiveDataRegistration(2, livedata);

                // safeUnbox turns a missing source or null value into false.
                boolean z = ViewDataBinding.safeUnbox(livedata != null ? (Boolean) livedata.getValue() : null);

                if ((dirtyFlags & 0x34L) != 0) {

                    dirtyFlags = z ? (dirtyFlags | 128L) : (dirtyFlags | 64L);
                }



                // Enabled hides iconImage (GONE, 8); disabled shows it (VISIBLE, 0).
                titleText3 = z ? 8 : 0;

                int i = z ? 1 : 0;
                if ((dirtyFlags & 0x34L) != 0) {

                    dirtyFlags = i != 0 ? (dirtyFlags | 512L) : (dirtyFlags | 256L);
                }


                readsraw = i != 0;

                // The footer picks one of two string resources by the same enabled flag.
                toolbarInsetterStartend = footerText.getResources().getString(readsraw ? 2131886884 : 2131886890);
            }


            if ((dirtyFlags & 0x38L) != 0) {

                LiveData recyclers = null;
                if (viewModel != null) {

                    recyclers = viewModel.reminders;
                }
                this.updateLiveDataRegistration(3, recyclers);


                if (recyclers != null) {

                    constraintlayoutViewsets = (List) recyclers.getValue();
                }
            }
        }


        // Listeners and watchers never change, so they are attached once, on the full-refresh
        // pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionButton.setOnClickListener(mClearListener);

            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, mTextWatcher);

            TextViewBindingAdapter.setTextWatcher(secondInputField, null, null, null, mTextWatcher2);
            this.ivDecreaseMin.setOnClickListener(mDecreaseMinListener);
            this.ivIncreaseMin.setOnClickListener(mIncreaseMinListener);
            this.ivDecreaseMax.setOnClickListener(mDecreaseMaxListener);
            this.ivIncreaseMax.setOnClickListener(mIncreaseMaxListener);
        }


        // Everything below depends only on the summary record, hence 0x31.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(inputField, titleText1);

            TextViewBindingAdapter.setText(secondInputField, formatDecodeText);

            this.ivDecreaseMin.setEnabled(min2);
            TextViewBindingAdapter.setText(this.tvMinCount, valueOf3);
            this.ivDecreaseMax.setEnabled(whiteBadge);
            TextViewBindingAdapter.setText(this.tvMaxCount, valueOf);

            TextViewBindingAdapter.setText(this.titleText, startTimeText);

            TextViewBindingAdapter.setText(this.subtitleText, endTimeText);
        }


        // Icon visibility and footer text follow the enabled flag only.
        if ((dirtyFlags & 0x34L) != 0) {

            this.iconImage.setVisibility(titleText3);

            TextViewBindingAdapter.setText(footerText, toolbarInsetterStartend);
        }


        // listView shows the options list; a null list is passed through as it is.
        if ((dirtyFlags & 0x32L) != 0) {

            Adapters.BindingAdaptersKt.setRecyclerItems(listView, xURL);
        }


        // gridView shows the reminders list.
        if ((dirtyFlags & 0x38L) != 0) {

            Adapters.BindingAdaptersKt.setRecyclerItems(gridView, constraintlayoutViewsets);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to schedule a rebind; local field 3, the reminders
        // list, is handled inline with bit 0x8.
        switch (localFieldId) {
            case 0 :
                return onMinCountChanged(fieldId);
            case 1 :
                return onMaxCountChanged(fieldId);
            case 2 :
                return onIntervalChanged(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 is the only variable; any other id returns false.
        if (11 == variableId) {

            this.viewModel = (MedicationViewModel) variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
