/*
 * Binds a medication list screen to a ListViewModel. It shows rootLayout while the medications
 * LiveData is empty and container once it has entries, feeds the items LiveData into the recycler
 * view, and routes taps on the two images to navigation. Setters and LiveData callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * updates just the views each bit covers. The click callbacks are created before invalidateAll,
 * whose 0x8 bit attaches them on the first pass.
 */
package app.binding;

import app.binding.BindingCallbacks.ClickCallback;
import app.binding.BindingCallbacks.ClickCallback2;
import app.strings.ExtrasKeys;
import app.strings.StringDecoder;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingAdaptersKt;
import app.ui2.IntentViewModel;
import app.viewmodel.ListViewModel;

import com.ixvelio.bloodpressure.health.R;
import com.ixvelio.bloodpressure.health.view.activity.MedicationContainerActivity;

import java.util.List;

public final class MedicationListBinding extends ListScreenBinding implements ClickCallback2 {

    /**
     * Views located by id rather than by binding tag, keyed to their slots in the nine-slot array
     * from mapBindings.
     */
    public static final SparseIntArray viewIds;
    public final ClickCallback clickListener1;
    public final ClickCallback clickListener2;
    /**
     * Bits: 0x1 medications LiveData, 0x2 items LiveData, 0x4 viewModel variable, 0x8 full rebind.
     * Every bit starts set until invalidateAll narrows the value to 0x8.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout container;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.sub_title_text, 6);
        sparseIntArray.put(R.id.add_image, 7);
        sparseIntArray.put(R.id.more_image, 8);
    }

    public MedicationListBinding(View view, DataBindingComponent bindingComponent) {
        // 9 is the slot count: slots 0 to 5 are the views cast below, and the ids above fill slots
        // 6 to 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIds));
    }

    private MedicationListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base class takes the root layout, recycler, two images and subtitle text from these
        // slot indices, in its own parameter order.
        super(bindingComponent, view,
                (ConstraintLayout) bindings[4],
                (RecyclerView) bindings[2],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[6]);

        // Clears the tags mapBindings used to locate these views, then setRootTag ties the root
        // view to this binding.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(view);
        // Callback ids 1 and 2 come back as the viewId argument of onClick, which is how the two
        // images are told apart.
        this.clickListener1 = new ClickCallback(this, 1);
        this.clickListener2 = new ClickCallback(this, 2);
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
            // 0x8 alone is enough for a full pass, because it falls inside the 0xd, 0xe and 0x8
            // masks in executeBindings. Visibility, list items and listeners are therefore all
            // refreshed.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int field) {
        // Index 0 is the medications LiveData and index 1 the items LiveData, matching the
        // registrations in executeBindings. Only field 0 changes mark anything dirty.
        if (index != 0) {
            if (index != 1) {
                return false;
            }
            if (field != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return onChangeViewModelList(field);
        }
    }

    /**
     * Despite its name, the parameter is the field id; only 0 sets the medications bit.
     */
    public boolean onChangeViewModelList(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean handled;
        // 11 is the only variable this binding accepts; other ids return false and change nothing.
        if (11 == variableId) {
            this.viewModel = (ListViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        int visibilityOne;
        int visibilityTwo;
        long dirty;
        boolean hasItems;
        synchronized (this) {
            // Reading and zeroing under the lock means changes that arrive during this pass set
            // fresh bits and are kept for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ListViewModel viewModel = this.viewModel;
        List items = null;

        if ((dirty & 0xfL) != 0) {
            if ((dirty & 0xdL) != 0) {
                LiveData listLiveData = viewModel != null ? viewModel.medications : null;
                // Registers slot 0, so later value changes reach onFieldChange with index 0. A
                // null view model registers null here.
                updateLiveDataRegistration(0, listLiveData);
                List list = listLiveData != null ? (List) listLiveData.getValue() : null;
                int size = list != null ? list.size() : 0;
                // Example: three medications give size 3 and hasItems true, so rootLayout gets 8
                // (GONE) and container gets 0 (VISIBLE). A null view model or list counts as size
                // 0 and gives the reverse.
                hasItems = size > 0;
                if ((dirty & 0xdL) != 0) {
                    dirty |= hasItems ? 160L : 80L;
                }
                // The root layout hides once entries exist; the container shows only then
                visibilityOne = hasItems ? 8 : 0;
                visibilityTwo = hasItems ? 0 : 8;
            } else {
                visibilityOne = 0;
                visibilityTwo = 0;
            }

            if ((dirty & 0xeL) != 0) {
                // Slot 1 covers the items LiveData. With no view model, items stays null, and null
                // is what the recycler adapter receives.
                LiveData liveDataItems = viewModel != null ? viewModel.items : null;
                updateLiveDataRegistration(1, liveDataItems);
                if (liveDataItems != null) {
                    items = (List) liveDataItems.getValue();
                }
            }
        } else {
            visibilityOne = 0;
            visibilityTwo = 0;
        }

        // Runs for the medications bit, the viewModel bit or the full-rebind bit, which together
        // form mask 0xd.
        if ((dirty & 0xdL) != 0) {
            this.rootLayout.setVisibility(visibilityOne);
            this.container.setVisibility(visibilityTwo);
        }

        if ((dirty & 0xeL) != 0) {
            BindingAdaptersKt.setRecyclerItems(this.recyclerView, items);
        }

        // Listeners are set only on a full rebind, because the callbacks never change after
        // construction.
        if ((dirty & 0x8L) != 0) {
            this.firstImage.setOnClickListener(this.clickListener1);
            this.secondImage.setOnClickListener(this.clickListener2);
        }
    }

    @Override
    public final void onClick(int viewId) {
        Intent intent;
        if (viewId != 1) {
            if (viewId == 2) {
                IntentViewModel navigator = this.viewModel;
                if (navigator != null) {
                    intent = new Intent();
                    intent.putExtra(ExtrasKeys.decode(""), ExtrasKeys.decode(""));
                    navigator.postNavigation(intent, MedicationContainerActivity.class, false);
                }
            }
        } else {
            IntentViewModel navigator = this.viewModel;
            if (navigator != null) {
                intent = new Intent();
                intent.putExtra(ExtrasKeys.decode(""), ExtrasKeys.decode(""));
                navigator.postNavigation(intent, MedicationContainerActivity.class, false);
            }
        }
    }
}
