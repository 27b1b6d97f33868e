/*
 * Binds a `HealthSummaryViewModel`'s five `LiveData` sources to four recycler lists, their paired
 * text views, and a header/content pair of layouts. Each source has an observer slot `0`–`4` whose
 * change sets bit `0x1`, `0x2`, `0x4`, `0x8` or `0x10` through `onFieldChange`. A new model sets
 * `0x20`, and `invalidateAll` sets `0x40`. `executeBindings` takes and clears the flags under the
 * lock, re-registers and reads each dirty source, derives visibilities, and only then applies them
 * to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingAdaptersKt;
import app.viewmodel.HealthSummaryViewModel;

import com.ixvelio.bloodpressure.health.R;

import java.util.List;

public final class ListSectionBinding extends ScreenContentBinding {
    /**
     * Maps layout ids of views without binding tags to array slots `11` and `12`, so `mapBindings`
     * can place them.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewIds.put(R.id.tableLayout, 11);
        sViewIds.put(R.id.dataRegion, 12);
    }

    public ListSectionBinding(View root, DataBindingComponent bindingComponent) {
        // Thirteen slots are allocated: tagged views fill the lower indices, and `sViewIds` fills
        // `11` and `12`.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewIds));
    }

    private ListSectionBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ConstraintLayout) views[1], (ConstraintLayout) views[2], (RelativeLayout) views[12], (RecyclerView) views[8], (RecyclerView) views[4], (RecyclerView) views[6], (RecyclerView) views[10], (AppCompatTextView) views[7], (AppCompatTextView) views[3], (AppCompatTextView) views[5], (AppCompatTextView) views[9]);
        dirtyFlags = -1L;
        headerLayout.setTag(null);
        contentLayout.setTag(null);
        ((ConstraintLayout)views[0]).setTag(null);
        primaryList.setTag(null);
        secondaryList.setTag(null);
        tertiaryList.setTag(null);
        quaternaryList.setTag(null);
        emptyText.setTag(null);
        loadingText.setTag(null);
        errorText.setTag(null);
        retryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty, size;
        int visibility1 = 0, listSize = 0, visibility2 = 0, visibility3 = 0, visibility4 = 0, visibility5 = 0, visibility6 = 0;
        List list1 = null, list2 = null, list3 = null, list4 = null;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        HealthSummaryViewModel model = includedBinding;
        // Mask `127` covers all seven bits. Each source's mask combines its own bit with `32`
        // (model) and `64` (invalidate); for example, `97 = 64 + 32 + 1` for `typeFourRecords`.
        if ((dirty & 127) != 0) {
            if ((dirty & 97) != 0) {
                LiveData<?> data = model != null ? model.typeFourRecords : null;
                // Re-registering slot `0` makes future changes of this `LiveData` arrive as
                // `onFieldChange(0, …)`; a null model passes null and drops the observer.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    list1 = (List)data.getValue();
                }
                // A null source or a null value counts as size `0`. Visibility uses `0` (VISIBLE)
                // when the list has items and `8` (GONE) when it is empty.
                size = list1 != null ? list1.size() : 0;
                boolean bool = size > 0;
                if ((dirty & 97) != 0) {
                    // These extra bits go only into the local copy, since `dirtyFlags` was already
                    // cleared above.
                    dirty |= bool ? 4096 : 2048;
                }
                visibility1 = bool ? 0 : 8;
            }
            if ((dirty & 98) != 0) {
                LiveData<?> data = model != null ? model.typeThreeRecords : null;
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    list2 = (List)data.getValue();
                }
                listSize = list2 != null ? list2.size() : 0;
                boolean bool = listSize > 0;
                if ((dirty & 98) != 0) {
                    dirty |= bool ? 1024 : 512;
                }
                visibility2 = bool ? 0 : 8;
            }
            if ((dirty & 100) != 0) {
                LiveData<?> data = model != null ? model.filteredRecords : null;
                updateLiveDataRegistration(2, data);
                // `filteredRecords` carries an `Integer`, and `safeUnbox` turns a null into `0`.
                Integer filteredInt = data != null ? (Integer)data.getValue() : null;
                int int_filtered = ViewDataBinding.safeUnbox(filteredInt);
                boolean bool = int_filtered > 0;
                if ((dirty & 100) != 0) {
                    dirty |= bool ? 278528 : 139264;
                }
                // A positive count hides the header and shows the content; `0` or null does the
                // reverse. For example, a value of `5` gives header GONE and content VISIBLE.
                visibility3 = bool ? 8 : 0;
                visibility5 = bool ? 0 : 8;
            }
            if ((dirty & 104) != 0) {
                LiveData<?> data = model != null ? model.typeOneRecords : null;
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    list3 = (List)data.getValue();
                }
                size = list3 != null ? list3.size() : 0;
                boolean bool = size > 0;
                if ((dirty & 104) != 0) {
                    dirty |= bool ? 256 : 128;
                }
                visibility4 = bool ? 0 : 8;
            }
            if ((dirty & 112) != 0) {
                LiveData<?> data = model != null ? model.typeTwoRecords : null;
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    list4 = (List)data.getValue();
                }
                size = list4 != null ? list4.size() : 0;
                boolean bool = size > 0;
                if ((dirty & 112) != 0) {
                    dirty |= bool ? 65536 : 32768;
                }
                visibility6 = bool ? 0 : 8;
            }
        }
        // Each view group is written only when its source's mask is dirty, so an unchanged source
        // leaves its views untouched. The visibility values applied here are the ones computed
        // under the same mask above.
        if ((dirty & 100) != 0) {
            headerLayout.setVisibility(visibility3);
            contentLayout.setVisibility(visibility5);
        }
        if ((dirty & 112) != 0) {
            // `typeTwoRecords` feeds `primaryList`, and `emptyText` takes the same visibility, so
            // both are shown or both are hidden together.
            BindingAdaptersKt.setRecyclerList(this.primaryList, list4);
            primaryList.setVisibility(visibility6);
            emptyText.setVisibility(visibility6);
        }
        if ((dirty & 104) != 0) {
            BindingAdaptersKt.setRecyclerList(this.secondaryList, list3);
            secondaryList.setVisibility(visibility4);
            loadingText.setVisibility(visibility4);
        }
        if ((dirty & 97) != 0) {
            // `typeFourRecords` goes through `setRecyclerItems`, unlike the other three lists,
            // which use `setRecyclerList`.
            BindingAdaptersKt.setRecyclerItems(this.tertiaryList, list1);
            tertiaryList.setVisibility(visibility1);
            errorText.setVisibility(visibility1);
        }
        if ((dirty & 98) != 0) {
            BindingAdaptersKt.setRecyclerList(this.quaternaryList, list2);
            quaternaryList.setVisibility(visibility2);
            retryText.setVisibility(visibility2);
        }
    }

    /**
     * Field id `0` is the whole-value change of the `LiveData`; it sets `0x8`, the bit tested in
     * mask `104` for slot `3`.
     */
    public boolean onChangeTypeOneRecords(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public boolean onChangeFilteredRecords(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public boolean onChangeTypeFourRecords(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit `64` is part of every source mask, so a full invalidate re-registers and rebinds
            // all five sources.
            dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int bool) {
        switch (index) {
            case 0:
                return this.onChangeTypeFourRecords(bool);
            case 1:
                return this.onChangeTypeThreeRecords(bool);
            case 2:
                return this.onChangeFilteredRecords(bool);
            case 3:
                return this.onChangeTypeOneRecords(bool);
            case 4: {
                if (bool == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    public boolean onChangeTypeThreeRecords(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean bool = false;
        // Only variable id `11` is accepted. Bit `0x20` belongs to every mask, so a new model
        // re-registers all five sources on the next pass.
        if (11 == variableId) {
            includedBinding = (HealthSummaryViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(variableId);
            super.requestRebind();
            bool = true;
        }
        return bool;
    }
}
