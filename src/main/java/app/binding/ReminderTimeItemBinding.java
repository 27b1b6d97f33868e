/*
 * Binds one reminder-time row from an AlarmTime item and a MedicationViewModel: the label shows
 * the item's time text, and the icon removes the item. Setters and the observer of the view
 * model's reminders LiveData only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose inputs changed.
 * Taps on the label and the icon both come back through onClick, with an index that tells which
 * view was tapped.
 */
package app.binding;

import app.binding.BindingCallbacks.ClickCallback;
import app.binding.BindingCallbacks.ClickCallback2;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.entity.AlarmTime;
import app.viewmodel.MedicationViewModel;

import java.util.List;

@SuppressWarnings("unchecked")
public final class ReminderTimeItemBinding extends ButtonBaseBinding implements ClickCallback2 {

    /**
     * Dirty bits are 0x1 for the reminders list changed, 0x2 for the view model set, 0x4 for the
     * item set and 0x8 for a full rebind; the initial -1 marks every bit until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public final ClickCallback labelClickListener;

    public final ClickCallback iconClickListener;

    public ReminderTimeItemBinding(@NonNull final View root, DataBindingComponent bindingComponent) {
        // mapBindings collects 3 views that the private constructor indexes: the root LinearLayout
        // at 0, the label at 1 and the icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ReminderTimeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only field 0, the reminders LiveData, is
        // used.
        super(bindingComponent, root, 1);
        ((LinearLayout) bindings[0]).setTag(null);
        this.label2 = (TextView) bindings[1];
        this.label2.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        setRootTag(root);
        // The number given to each ClickCallback is the index onClick receives: 2 for the icon and
        // 1 for the label.
        this.iconClickListener = new ClickCallback(this, 2);
        this.labelClickListener = new ClickCallback(this, 1);
        // Marks the whole row dirty, so the first executeBindings sets the listeners, the text and
        // the icon's enabled state.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the reminders LiveData that executeBindings registers; any other
                // field id is not observed and returns false.
                return onChangeViewModelReminders((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 11 is the view model and id 3 the item; any other id returns false, which tells
            // the caller this layout has no such variable.
            case 11:
                this.viewModel = (MedicationViewModel) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(11);
                super.requestRebind();
                return true;
            case 3:
                setItem((AlarmTime) variable);
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelReminders(final MutableLiveData viewModelReminders, final int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the LiveData's value changed, and bit 0x1 makes the next pass count
            // the reminders again.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    public final TextView label2;

    public final ImageView icon;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so anything flagged while this pass
            // runs stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MedicationViewModel viewModel = (MedicationViewModel) this.viewModel;
        AlarmTime item = (AlarmTime) this.item;
        String itemTimeText = null;
        boolean hasSeveralReminders = false;

        // Mask 0xb joins the reminders change, the view model change and a full rebind, since any
        // of them can change the list whose size decides the icon.
        if ((dirtyFlags & 0xbL) != 0L) {
            LiveData viewModelReminders = null;
            if (viewModel != null) {
                viewModelReminders = viewModel.reminders;
            }
            // Re-registers field 0 on the current view model's LiveData, or on none when the view
            // model is null, so the observer follows a replaced view model.
            updateLiveDataRegistration(0, viewModelReminders);
            List viewModelRemindersGetValue = null;
            if (viewModelReminders != null) {
                viewModelRemindersGetValue = (List) viewModelReminders.getValue();
            }
            // the remove icon is only enabled while more than one reminder exists
            if ((viewModelRemindersGetValue != null ? viewModelRemindersGetValue.size() : 0) > 1) {
                // For example, a list of 2 enables the icon, while 1, an empty list or no view
                // model leaves it disabled, so the last reminder can't be removed from the row.
                hasSeveralReminders = true;
            }
        }
        // Mask 0xc is an item change or a full rebind; with a null item the text stays null.
        if ((dirtyFlags & 0xcL) != 0L && item != null) {
            itemTimeText = item.getTimeText();
        }
        // The listeners never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.label2.setOnClickListener(labelClickListener);
            this.icon.setOnClickListener(iconClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.label2, itemTimeText);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            this.icon.setEnabled(hasSeveralReminders);
        }
    }

    public final void setItem(@Nullable final AlarmTime item) {
        this.item = item;
        synchronized (this) {
            // Only bit 0x4 is set, so the next pass refreshes the label text and leaves the icon
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 instead of OR-ing it loses nothing, because every mask executeBindings
            // tests (0xb, 0xc, 0x8) includes 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    // 1: label clicked, 2: icon clicked
    @Override
    public final void onClick(int index) {
        switch (index) {
            case 1: {
                final MedicationViewModel viewModel = (MedicationViewModel) this.viewModel;
                final AlarmTime item = (AlarmTime) this.item;
                if (viewModel != null) {
                    // A label tap stores this row's item as pending and sets loading to true; with
                    // no view model the tap does nothing.
                    viewModel.pending.setValue(item);
                    viewModel.loading.setValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                final MedicationViewModel viewModel = (MedicationViewModel) this.viewModel;
                final AlarmTime item = (AlarmTime) this.item;
                if (viewModel != null) {
                    // An icon tap asks the view model to remove this row's item; the icon only
                    // takes taps while it is enabled, that is while more than one reminder exists.
                    viewModel.removeEntry(item);
                }
                break;
            }
        }
    }

}
