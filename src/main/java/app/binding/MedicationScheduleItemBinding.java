/*
 * Shows one medication schedule entry held in a MutableState and opens a medication screen when
 * the row is tapped. setItem and setVariable store the item or the ScheduleViewModel and set dirty
 * bits. executeBindings turns the item's policy time, token, source and sizes into text and into
 * enabled and activated states. The view model is not drawn; onClick reads it, logs an event and
 * posts a navigation Intent that carries the item.
 */
package app.binding;

import app.binding.BindingCallbacks.ClickCallback;
import app.binding.BindingCallbacks.ClickCallback2;
import app.strings.StringDecoder;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvelio.bloodpressure.health.R;
import com.ixvelio.bloodpressure.health.view.activity.MedicationContainerActivity;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.viewmodel.BaseViewModel;
import app.entity.AlarmTime;
import app.model2.MutableState;
import app.viewmodel.ScheduleViewModel;

public final class MedicationScheduleItemBinding extends ButtonPanelBinding implements ClickCallback2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the details layout is found by id, and it lands in slot 7 of the eight.
        sViewsWithIds.put(R.id.textView67, 7);
    }

    public MedicationScheduleItemBinding(@NonNull final View root, DataBindingComponent bindingComponent) {
        // Eight slots, 0 to 7, are filled before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MedicationScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2]);
        LinearLayoutCompat detailsLayout = (LinearLayoutCompat) bindings[7];
        ((ConstraintLayout) this.backgroundView).setTag(null);
        ((AppCompatImageView) this.separatorView).setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.countText = (AppCompatTextView) bindings[4];
        this.countText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.timeText = (AppCompatTextView) bindings[6];
        this.timeText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll because only a pass that carries the
        // full-rebind bit attaches it to the row.
        this.openListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 11 stores the view model, id 3 goes to setItem, and any other id returns false.
        switch (variableId) {
            case 11:
                this.viewModel = (ScheduleViewModel) variable;
                synchronized (this) {
                    // Bit 1 is in neither mask of executeBindings, so a new view model redraws
                    // nothing; it is read only on click.
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(11);
                super.requestRebind();
                return true;
            case 3:
                setItem((MutableState) variable);
                return true;
        }
        return false;
    }

    public final AppCompatTextView titleText;

    public final AppCompatTextView countText;

    public final TextView statusText;

    public final AppCompatTextView timeText;

    /**
     * Bit 1 means the view model was set, 2 the item was set and 4 a full rebind; the starting -1
     * is replaced by 4 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableState item = (MutableState) this.item;
        boolean notItemActive = false;
        String itemTitle;
        boolean itemActive;
        String itemTimeText;
        String stringsGetMedicationWaitParsed;
        String statusString;
        String stringsGetMedicationSizeParsed;

        // 0x6 means an item change or a full rebind. A null item yields zero sizes, a null title,
        // a null source, null time text and an inactive state.
        if ((dirtyFlags & 0x6L) != 0) {
            AlarmTime itemPolicy;
            String itemSource;
            int itemMaxSize;
            int itemMinSize;
            if (item != null) {
                itemTitle = item.token;
                itemActive = item.active;
                itemPolicy = item.policy;
                itemSource = item.source;
                itemMaxSize = item.maxSize;
                itemMinSize = item.minSize;
            } else {
                itemMinSize = 0;
                itemActive = false;
                itemMaxSize = 0;
                itemTitle = null;
                itemPolicy = null;
                itemSource = null;
            }
            // Example: an active item with maxSize 3 and minSize 1 gives a disabled background, an
            // activated separator, countText "3" and timeText "1".
            notItemActive = !itemActive;
            // The source is formatted into a string resource; with a null item, null is passed as
            // the format argument.
            statusString = this.statusText.getResources().getString(2131886568, itemSource);
            stringsGetMedicationSizeParsed = String.valueOf(itemMaxSize);
            stringsGetMedicationWaitParsed = String.valueOf(itemMinSize);
            if (itemPolicy != null) {
                itemTimeText = itemPolicy.getTimeText();
            } else {
                itemTimeText = null;
            }
        } else {
            itemActive = false;
            stringsGetMedicationSizeParsed = null;
            statusString = null;
            stringsGetMedicationWaitParsed = null;
            itemTimeText = null;
            itemTitle = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ((ConstraintLayout) this.backgroundView).setEnabled(notItemActive);
            ((AppCompatImageView) this.separatorView).setActivated(itemActive);
            // titleText gets the policy's time text, while labelText gets the token.
            TextViewBindingAdapter.setText(this.titleText, itemTimeText);
            TextViewBindingAdapter.setText(this.countText, stringsGetMedicationSizeParsed);
            TextViewBindingAdapter.setText(this.statusText, statusString);
            TextViewBindingAdapter.setText(this.timeText, stringsGetMedicationWaitParsed);
            TextViewBindingAdapter.setText(this.labelText, itemTitle);
        }
        // The click listener is attached only on a full rebind, not on item changes.
        if ((dirtyFlags & 0x4L) != 0) {
            ((ConstraintLayout) this.backgroundView).setOnClickListener(openListener);
        }
    }

    /**
     * Stores the item as a plain field, sets bit 2 and schedules a rebind; the views change on the
     * next pass, not here.
     */
    public final void setItem(@Nullable final MutableState item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so the flags alone decide.
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    public final ClickCallback openListener;

    @Override
    public final void onClick(int index) {
        final BaseViewModel viewModel = (ScheduleViewModel) this.viewModel;
        final MutableState item = (MutableState) this.item;

        // Without a view model the tap does nothing, and no analytics event is logged either.
        if (viewModel != null) {
            AnalyticsLogger.logEvent(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT);
            final Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            // The item goes into the Intent as an extra and may be null when no item was set.
            intent.putExtra(StringDecoder.decode(""), item);
            // Navigation is left to the view model's postNavigation, which gets the intent, the
            // target activity class and false.
            viewModel.postNavigation(intent, MedicationContainerActivity.class, false);
        }
    }

}
