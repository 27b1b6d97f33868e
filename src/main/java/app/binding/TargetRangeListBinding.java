/*
 * Binds a list screen whose only bound content is an included header binding. A RecyclerView and a
 * text view are found by id, but nothing here writes values to them. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to the header, and
 * executeBindings itself only clears the flags.
 */
package app.binding;

import app.viewmodel.FlowViewModel;

import app.viewmodel.DetailHandler;
import app.strings.StringDecoder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.strings.StringDecoder;

public final class TargetRangeListBinding extends ListSectionBinding2 {
	public long dirtyFlags;
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray sViewsWithIds;

	public TargetRangeListBinding(View view, DataBindingComponent dataBindingComponent) {
		// Four slots: 0 is the root, 1 the included header, and 2 and 3 the views found by id.
		this(view, dataBindingComponent,
				ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, sViewsWithIds));
	}

	private TargetRangeListBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
		super(dataBindingComponent, view,
				(RelativeLayoutBinding) bindings[1],
				(RecyclerView) bindings[3],
				(AppCompatTextView) bindings[2]);
		this.dirtyFlags = -1L;
		this.setContainedBinding(this.headerBinding);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Bit 4 marks a full rebind, and executeBindings clears it with the other flags.
			this.dirtyFlags = 4L;
		}

		this.headerBinding.invalidateAll();
		this.requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if(this.dirtyFlags != 0L) {
				return true;
			}
		}

		return this.headerBinding.hasPendingBindings() ? true : false;
	}

	@Override
	public final boolean setVariable(int i, Object obj) {
		boolean z = false;
		if(11 == i) {
			// Id 11 is accepted and cast to DetailHandler, so a value of another type throws
			// ClassCastException. Any other id returns false.
			DetailHandler handler = (DetailHandler) obj;
			z = true;
		}

		return z;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.headerBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean onFieldChange(int i, Object obj, int i2) {
		// Only field 0 with change kind 0 sets bit 1, and every other case returns false.
		if(i != 0) {
			return false;
		}
		if(i2 == 0) {
			synchronized(this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0L;
		}

		ViewDataBinding.executeBindingsOn(this.headerBinding);
	}

	static {
		includedLayouts = new ViewDataBinding.IncludedLayouts(4);
		// The root at slot 0 includes one layout, bound into slot 1.
		includedLayouts.setIncludes(0, new String[]{text.StringDecoder.decode("")}, new int[]{1}, new int[]{2131559044});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131363620, 2);
		sViewsWithIds.put(2131363354, 3);
	}
}
