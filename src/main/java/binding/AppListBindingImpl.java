/*
 * Maps the four views of the water history layout into binding fields and tracks pending work in
 * dirtyFlags. Lifecycle, invalidation, pending checks and binding execution are passed on to the
 * included banner binding. Bit 1 of the flags marks a new view model, and bit 2 marks a full
 * invalidation.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RelativeLayoutBinding;
import app.strings.StringDecoder;
import app.ui2.IntentViewModel;

/**
 * Binds the water history screen. The view model is only held: the screen sets up the list and the
 * label click itself, so executeBindings only runs the included banner binding.
 */
public final class AppListBindingImpl extends AppListBinding {
    public long dirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * The count of 4 matches the slots read below: 0 is the root, 1 the banner include, 2 the
     * recycler and 3 the label.
     */
    public AppListBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, null));
    }

    private AppListBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view,
                (RelativeLayoutBinding) bindings[1],
                (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[3]);
        // Everything is marked dirty until invalidateAll, at the end of this constructor, sets the
        // flags to bit 2.
        this.dirtyFlags = -1L;
        // Registers the banner as a child binding of this one.
        this.setContainedBinding(this.topAdBanner);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding tags served only mapBindings, so they are cleared from the mapped views.
        this.recycler.setTag(null);
        this.topLabel.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The banner is invalidated too, so it rebinds along with this screen.
        this.topAdBanner.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Work still pending in the banner counts as well, so the screen reports pending bindings
        // while only the banner needs binding.
        return this.topAdBanner.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 11 is accepted; any other id returns false, telling the caller this
        // binding has no such variable.
        if (11 == variableId) {
            this.viewModel = (IntentViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topAdBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the same lock that setVariable uses, so a view model set
            // during the banner's binding keeps its bit for the next pass.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.topAdBanner);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Declares that root view 0 holds one include, bound to slot 1 (topAdBanner), with its
        // layout resource id.
        includedLayouts.setIncludes(0, new String[]{StringDecoder.decode("")}, new int[]{1}, new int[]{2131559044});
    }
}
