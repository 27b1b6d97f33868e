/*
 * Binds an information panel to InformationViewModel: a loading flag sets the root's visibility, a
 * ConfigRecord supplies colors, icons and texts, and a list feeds the RecyclerView. An included
 * ToggleItemBinding header is rebound at the end of every pass. Each source sets one bit in
 * dirtyFlags: 1 header, 2 loading, 4 titles, 8 list, 16 view model, 32 full invalidate.
 * executeBindings takes the bits and re-registers only the observers whose masks match. It then
 * pushes the new values to the views.
 */
package app.binding;

import app.strings.StringDecoder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingAdaptersKt;
import app.binding2.CallbackDispatcher;
import app.model2.ConfigRecord;
import app.viewmodel.InformationViewModel;

import java.util.List;

public final class DetailPanelBinding extends SectionBaseBinding {

    /**
     * Describes the included header layout so mapBindings can place its binding in slot 7 instead
     * of a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public long dirtyFlags;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    static {
        // Sized to the same 8 slots that mapBindings is asked for; setIncludes(0, …) says the
        // include sits inside the view at index 0 and is stored at index 7.
        IncludedLayouts layouts = new IncludedLayouts(8);
        includedLayouts = layouts;
        String xml = StringDecoder.decode("");
        layouts.setIncludes(0, new String[]{xml}, new int[]{7}, new int[]{2131558847});
    }

    public DetailPanelBinding(View root, DataBindingComponent component) {
        // mapBindings walks the inflated tree and returns the 8-slot array that the private
        // constructor unpacks by index.
        this(root, component, ViewDataBinding.mapBindings(component, root, 8, includedLayouts, null));
    }

    private DetailPanelBinding(View root, DataBindingComponent component, Object[] map) {
        // Slot indices: 0 root layout, 7 included header, 5 list, 6 and 3 text views, 2 count
        // text; slots 1 and 4 are the icons kept in this class.
        super(component, root, (ConstraintLayout) map[0], (ToggleItemBinding) map[7],
                (RecyclerView) map[5], (TextView) map[6], (TextView) map[3]
                , (AppCompatTextView) map[2]);
        // All bits set only briefly; invalidateAll at the end of the constructor replaces this
        // with 32.
        dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate each view.
        rootLayout.setTag(null);
        // Ties the included binding to this one as its parent so that it follows this binding's
        // rebinds.
        setContainedBinding(headerInclude);
        recyclerView.setTag(null);
        firstIcon = (AppCompatImageView) map[1];
        firstIcon.setTag(null);
        secondIcon = (AppCompatImageView) map[4];
        secondIcon.setTag(null);
        emptyText.setTag(null);
        titleText.setTag(null);
        countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles local field 0, the included header binding; fieldId 0 is the whole-object change,
     * and it sets bit 1.
     */
    public boolean onVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles local field 1, the loading LiveData, by setting bit 2.
     */
    public boolean onSelectionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles local field 2, the titles LiveData, by setting bit 4.
     */
    public boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long bits;
        // The snapshot and clear happen under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            bits = dirtyFlags;
            dirtyFlags = 0L;
        }
        InformationViewModel viewState = this.viewState;
        String emptyMessage = null;
        String titles = null;
        int visibility = 0;
        int bgColor = 0;
        List list = null;
        int emptyIcon = 0;
        int titleIcon = 0;

        // 62 = 2|4|8|16|32, meaning one of the three LiveData changed, the view model was
        // replaced, or a full invalidate happened.
        if ((bits & 62L) != 0L) {
            // 50 = 2|16|32: the loading flag, a new view model, or a full invalidate.
            if ((bits & 50L) != 0L) {
                LiveData<Boolean> visibilityLiveData = viewState != null ? viewState.loadingLiveData : null;
                // Swaps the observer in slot 1 to the current LiveData, so its later changes reach
                // onFieldChange(1, …); a null argument drops the observer.
                updateLiveDataRegistration(1, visibilityLiveData);
                boolean shouldShow = ViewDataBinding.safeUnbox(visibilityLiveData != null ? visibilityLiveData.getValue() : null);
                if ((bits & 50L) != 0L) {
                    bits |= (shouldShow != false) ? 128L : 64L;
                }
                // A true flag gives 0 (VISIBLE); false, or a null value unboxed to false, gives 4
                // (INVISIBLE).
                visibility = (shouldShow != false) ? 0 : 4;
            }
            if ((bits & 52L) != 0L) {
                LiveData<ConfigRecord> configLiveData = viewState != null ? viewState.titlesLiveData : null;
                updateLiveDataRegistration(2, configLiveData);
                ConfigRecord config = configLiveData != null ? configLiveData.getValue() : null;
                // When config is null, the colors and icons stay 0 and the texts stay null, and
                // those values are still applied below.
                if (config != null) {
                    bgColor = config.left;
                    emptyMessage = config.getHint();
                    emptyIcon = config.endCode;
                    titleIcon = config.getBottom();
                    titles = config.label;
                }
                // Runs whether or not config was present, using the hint as the argument of the
                // format string resource.
                emptyMessage = this.emptyText.getResources().getString(2131886650, emptyMessage);
            }
            // 56 = 8|16|32: the list changed, a new view model, or a full invalidate.
            if ((bits & 56L) != 0L) {
                LiveData listLiveData = viewState != null ? viewState.valuesLiveData : null;
                updateLiveDataRegistration(3, listLiveData);
                if (listLiveData != null) {
                    list = (List) listLiveData.getValue();
                }
            }
        }
        if ((bits & 50L) != 0L) {
            this.rootLayout.setVisibility(visibility);
        }
        if ((bits & 56L) != 0L) {
            BindingAdaptersKt.setRecyclerList(this.recyclerView, list);
        }
        if ((bits & 52L) != 0L) {
            this.recyclerView.setBackgroundResource(bgColor);
            this.firstIcon.setImageResource(emptyIcon);
            this.secondIcon.setImageResource(titleIcon);
            TextViewBindingAdapter.setText(this.emptyText, emptyMessage);
            this.titleText.setBackgroundResource(bgColor);
            TextViewBindingAdapter.setText(this.titleText, titles);
        }
        // Bit 32 is set only by invalidateAll, so the insets listener is installed once per full
        // invalidation rather than on every data change.
        if ((bits & 32L) != 0L) {
            ViewCompat.setOnApplyWindowInsetsListener(this.countText, new CallbackDispatcher(0));
        }
        // Runs after this binding's own updates on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // This binding counts as pending if its own bits are set or if the included header still
        // has work.
        return (headerInclude.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is part of every mask in executeBindings, so a full invalidate refreshes every
            // view group.
            dirtyFlags = 32L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object fieldObject, int fieldId) {
        // Local ids match the registration slots: 0 is the header and 1, 2 and 3 are the LiveData
        // registered in executeBindings; unknown ids report no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    MutableLiveData liveData = (MutableLiveData) fieldObject;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8;
                        }
                        return true;
                    }
                    return false;
                }
                MutableLiveData<ConfigRecord> liveData = (MutableLiveData<ConfigRecord>) fieldObject;
                return onTitleChanged(fieldId);
            }
            MutableLiveData<Boolean> liveData = (MutableLiveData<Boolean>) fieldObject;
            return onSelectionChanged(fieldId);
        }
        ToggleItemBinding binding = (ToggleItemBinding) fieldObject;
        return onVisibilityChanged(fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on so the header's LiveData observers follow the same lifecycle.
        headerInclude.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // Only variable id 11 is accepted; bit 16 is in every mask, so all three LiveData are
        // re-read from the new model.
        if (11 == variableId) {
            viewState = (InformationViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 16;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
            handled = true;
        }
        return handled;
    }
}
