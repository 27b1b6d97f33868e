/*
 * Binds a scrolling screen of four included icon-label headers above a text line and a
 * RecyclerView, driven by a ScheduleViewModel. executeBindings observes the view model's items and
 * displayText LiveData as local fields 2 and 5; it feeds the list and the text and hides each one
 * when it is empty. The headers get fixed icons and titles only on a full rebind. Invalidation,
 * pending checks, the lifecycle owner and execution are all passed on to the four headers, which
 * bind after this binding's own views.
 */
package app.binding;

import app.strings.ExtrasKeys;
import app.strings.StringDecoder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding2.BindingAdaptersKt;
import app.viewmodel.ScheduleViewModel;

import java.util.ArrayList;

public final class RecyclerHeaderBindingImpl extends RecyclerHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * The text view in slot 3 that shows displayText.
     */
    public final AppCompatTextView mboundView3;
    // 0x1, 0x2, 0x8, 0x10: included headers, 0x4: items, 0x20: display text, 0x40: view model, 0x80: full rebind
    public long dirtyFlags = -1;

    public RecyclerHeaderBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Twelve slots: the root at 0, the header container at 1, the list at 2, the text at 3,
        // the four headers at 4 to 7, and views found by id at 8 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RecyclerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (app.binding.IconLabelBinding) bindings[4]
         , (app.binding.IconLabelBinding) bindings[5]
         , (app.binding.IconLabelBinding) bindings[6]
         , (app.binding.IconLabelBinding) bindings[7]
         , (android.widget.LinearLayout) bindings[9]
         , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // Registering each include as a child binding ties its rebinds to this one.
        setContainedBinding(this.headerOne);
        setContainedBinding(this.headerTwo);
        setContainedBinding(this.headerThree);
        setContainedBinding(this.headerFour);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies inside every mask in executeBindings, so a full rebind refreshes the list,
            // the text, and the header icons and titles.
            dirtyFlags = 0x80L;
        }
        this.headerOne.invalidateAll();
        this.headerTwo.invalidateAll();
        this.headerThree.invalidateAll();
        this.headerFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The headers are checked in order, and the first one with pending work returns true.
        if (headerOne.hasPendingBindings()) {
            return true;
        }
        if (headerTwo.hasPendingBindings()) {
            return true;
        }
        if (headerThree.hasPendingBindings()) {
            return true;
        }
        if (headerFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (11 == variableId) {
            this.viewModel = (ScheduleViewModel) variable;
            synchronized (this) {
                // 0x40 is in both the items mask 0xc4 and the text mask 0xe0, so a new view model
                // re-reads both LiveData values.
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each header gets the same owner so that its own LiveData bindings can observe.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerOne.setLifecycleOwner(lifecycleOwner);
        this.headerTwo.setLifecycleOwner(lifecycleOwner);
        this.headerThree.setLifecycleOwner(lifecycleOwner);
        this.headerFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScheduleViewModel viewModel = this.viewModel;
        int displayTextVisibility = 0;
        ArrayList itemRecords;
        int listVisibility;
        String displayText;

        // 0xe4 gathers the bits that can touch the text or the list: 0x4 items, 0x20 text, 0x40
        // view model and 0x80 full rebind.
        if ((dirtyFlags & 0xe4L) != 0) {
            long itemsDirty = dirtyFlags & 0xc4L;
            if (itemsDirty != 0) {
                LiveData viewModelItemRecords = viewModel != null ? viewModel.items : null;
                // Slot 2 follows the current view model's items; with no view model, null is
                // registered and itemRecords stays null.
                updateLiveDataRegistration(2, viewModelItemRecords);
                itemRecords = viewModelItemRecords != null ? (ArrayList) viewModelItemRecords.getValue() : null;
                // A null list counts as size 0. Example: three records give VISIBLE, while zero
                // records or a null list give GONE.
                boolean hasItems = (itemRecords != null ? itemRecords.size() : 0) > 0;
                if (itemsDirty != 0) {
                    dirtyFlags |= hasItems ? 0x800L : 0x400L;
                }
                listVisibility = hasItems ? View.VISIBLE : View.GONE;
            } else {
                listVisibility = 0;
                itemRecords = null;
            }
            // 0xe0 leaves out 0x4, so an items change alone does not re-read the text.
            long textDirty = dirtyFlags & 0xe0L;
            if (textDirty != 0) {
                LiveData viewModelDisplayText = viewModel != null ? viewModel.displayText : null;
                updateLiveDataRegistration(5, viewModelDisplayText);
                displayText = viewModelDisplayText != null ? (String) viewModelDisplayText.getValue() : null;
                // Only a non-null empty string hides the text; a null value keeps the starting
                // visibility of 0, which is View.VISIBLE, and sets the text to null.
                boolean displayTextEmpty = displayText != null && displayText.isEmpty();
                if (textDirty != 0) {
                    dirtyFlags |= displayTextEmpty ? 0x200L : 0x100L;
                }
                if (displayTextEmpty) {
                    displayTextVisibility = View.GONE;
                }
            } else {
                displayText = null;
            }
        } else {
            listVisibility = 0;
            displayText = null;
            itemRecords = null;
        }

        // The headers' end icons, icons and titles are fixed resources that are set only when 0x80
        // is present, so data changes never re-set them.
        if ((dirtyFlags & 0x80L) != 0) {
            headerOne.setEndIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231886));
            headerOne.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231469));
            headerOne.setTitle(getRoot().getResources().getString(2131886729));
            headerTwo.setEndIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231886));
            headerTwo.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231467));
            headerTwo.setTitle(getRoot().getResources().getString(2131886440));
            headerThree.setEndIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231886));
            headerThree.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231471));
            headerThree.setTitle(getRoot().getResources().getString(2131886730));
            headerFour.setEndIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231886));
            headerFour.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231473));
            headerFour.setTitle(getRoot().getResources().getString(2131886733));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, displayText);
            this.mboundView3.setVisibility(displayTextVisibility);
        }
        // The list updates only when the items, the view model or a full rebind is dirty, so a
        // text change alone leaves it as it is.
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdaptersKt.setRecyclerItems(this.listView, itemRecords);
            this.listView.setVisibility(listVisibility);
        }
        // The headers bind after this binding's own views, and each runs its own pending pass.
        executeBindingsOn(headerOne);
        executeBindingsOn(headerTwo);
        executeBindingsOn(headerThree);
        executeBindingsOn(headerFour);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 4 go to onItemOne through onItemFive, and field 5 is displayText; in
        // every case only field id 0 sets the bit.
        switch (localFieldId) {
            case 0 :
                return onItemOneChanged(fieldId);
            case 1 :
                return onItemTwoChanged(fieldId);
            case 2 :
                return onItemThreeChanged(fieldId);
            case 3 :
                return onItemFourChanged(fieldId);
            case 4 :
                return onItemFiveChanged(fieldId);
            case 5 :
                // A displayText change sets 0x20, which falls only under the text mask.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onItemOneChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onItemTwoChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onItemThreeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Field 2 holds the items, and its bit 0x4 falls under the items mask 0xc4.
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onItemFourChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onItemFiveChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The four includes sit inside slot 1 at slots 4 to 7, and all of them use the same layout
        // resource.
        sIncludes.setIncludes(1,
            new String[] {ExtrasKeys.keyOf(""), ExtrasKeys.keyOf(""), ExtrasKeys.keyOf(""), ExtrasKeys.keyOf("")},
            new int[] {4,5,6,7},
            new int[] {2131559059,
                2131559059,
                2131559059,
                2131559059});

        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 8 to 11; slot 9 becomes the LinearLayout that is handed to
        // the parent.
        sViewsWithIds.put(2131363620, 8);
        sViewsWithIds.put(2131362973, 9);
        sViewsWithIds.put(2131362871, 10);
        sViewsWithIds.put(2131363612, 11);
    }
}
