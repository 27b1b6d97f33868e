package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.StringDecoder;
import app.viewmodel.SelectionViewModel;

/**
 * The language list screen: a title, the included top layout, the list of languages and the footer
 * button. The view model is only held; the screen fills the list and handles the footer itself.
 */
public final class LanguageListBinding extends ListLayoutBinding2 {
    public long dirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    public LanguageListBinding(View view, DataBindingComponent dataBindingComponent) {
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
        this.setContainedBinding(this.includedLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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
        return this.includedLayout.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            this.item = (SelectionViewModel) variable;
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
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{StringDecoder.decode("")}, new int[]{1}, new int[]{2131559044});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363620, 2);
        sViewsWithIds.put(2131363354, 3);
    }
}
