/*
 * Binds a SelectionViewModel to a screen with a title, a footer, a list and one included layout.
 * executeBindings reads the view model's items and message LiveData and registers each one as an
 * observed local field, so a later value change comes back through onFieldChange as a dirty bit
 * and starts another pass. Invalidation, pending checks, the lifecycle owner and execution are all
 * passed on to the included binding so it updates in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding2.BindingAdaptersKt;
import app.model2.KeyValuePair;
import app.strings.StringDecoder;
import app.viewmodel.SelectionViewModel;

/**
 * The language list screen: a title, the included top layout, the list of languages and the footer
 * button. The view model's languages fill the list; its prompt text (message, action) shows in the
 * title and the footer. The screen handles the footer's click itself.
 */
public final class LanguageListBinding extends LanguageSettingsActivityBinding {
    /**
     * Bit 1 means the items LiveData changed, 2 the message LiveData changed, 4 the item was set
     * and 8 a full rebind; the starting -1 is narrowed to 8 by the constructor's invalidateAll.
     */
    public long dirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    public LanguageListBinding(View view, DataBindingComponent dataBindingComponent) {
        // Five slots: the root at 0, the include at 1 and the views at 2 to 4, cast in that order
        // by the private constructor.
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, sViewsWithIds));
    }

    private LanguageListBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view,
                (TextView) bindings[2],
                (RelativeLayoutBinding) bindings[1],
                (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[4]);
        this.dirtyFlags = -1L;
        // Registering the include as a child binding ties its rebinds to this one.
        this.setContainedBinding(this.includedLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        return this.includedLayout.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            this.item = (SelectionViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(11);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so that its own LiveData bindings can observe.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local fields 0 (items) and 1 (message) exist; the field id is not checked, so any
        // change report on either one sets its bit.
        if (localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SelectionViewModel model = this.item;
        // 0xd is 1|4|8, so the list refreshes on an items change, a new item or a full rebind.
        // Example: a message change alone sets bit 2, 2 & 0xd is 0, and the list is left as it is.
        if ((flags & 0xdL) != 0L) {
            LiveData data = model != null ? model.itemsLiveData : null;
            // Observation follows the current view model; with no view model, null is registered
            // and null goes to setRecyclerList.
            this.updateLiveDataRegistration(0, data);
            BindingAdaptersKt.setRecyclerList(this.list, data != null ? (List) data.getValue() : null);
        }
        // 0xe is 2|4|8, which mirrors the list mask for the message data.
        if ((flags & 0xeL) != 0L) {
            LiveData data = model != null ? model.messageLiveData : null;
            this.updateLiveDataRegistration(1, data);
            KeyValuePair prompt = data != null ? (KeyValuePair) data.getValue() : null;
            // The pair's key goes to the title and its value to the footer; with no view model or
            // no value, both get null.
            TextViewBindingAdapter.setText(this.title, prompt != null ? prompt.getKey() : null);
            TextViewBindingAdapter.setText(this.footer, prompt != null ? prompt.getValue() : null);
        }
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The root in slot 0 holds one include, which is stored in slot 1.
        includedLayouts.setIncludes(0, new String[]{StringDecoder.decode("")}, new int[]{1}, new int[]{2131559044});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 2 and 3, which match the title and list casts in the
        // constructor.
        sViewsWithIds.put(2131363620, 2);
        sViewsWithIds.put(2131363354, 3);
    }
}
