/*
 * Binds a list layout whose header is an included RelativeLayoutBinding, shown alongside a
 * RecyclerView and a text view. The header is registered as a contained binding, so invalidation,
 * pending-binding checks, the lifecycle owner and execution all pass through to it, while this
 * binding writes nothing to its own views.
 */
package app.binding;

import app.strings.StringDecoder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.PagedViewModel;

public final class ListContainerBinding extends RecordListBinding {
	/**
	 * Describes the single include: at root slot 0 it places the header binding at index 1 of the
	 * bindings array.
	 */
	public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags;

	public ListContainerBinding(View view, DataBindingComponent it) {
		// Four slots are mapped: the root at 0, the included header at 1, and the two id-mapped
		// views at 2 and 3.
		this(it, view, ViewDataBinding.mapBindings(it, view, 4, sIncludes, sViewsWithIds));
	}

	private ListContainerBinding(DataBindingComponent it, View view, Object[] bindings) {
		super(it, view, (RelativeLayoutBinding) bindings[1], (RecyclerView) bindings[3], (AppCompatTextView) bindings[2]);
		this.mDirtyFlags = -1;
		setContainedBinding(this.headerLayout);
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	static {
		sIncludes.setIncludes(0, new String[]{StringDecoder.decode("")}, new int[]{1}, new int[]{2131559044});
		sViewsWithIds.put(2131363620, 2);
		sViewsWithIds.put(2131363354, 3);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
		// Only the header has work to do here, so its pending bindings run right away instead of
		// waiting for a rebind of its own.
		ViewDataBinding.executeBindingsOn(this.headerLayout);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.headerLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4;
		}
		this.headerLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the header; a change with field id 0 raises flag 1 and reports that a
		// rebind is needed.
		if (localFieldId != 0) {
			return false;
		}
		RelativeLayoutBinding headerBinding = (RelativeLayoutBinding) object;
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.headerLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Returns true only for variable id 11; any other id is declined with false.
		if (11 != variableId) {
			return false;
		}
		PagedViewModel viewModel = (PagedViewModel) variable;
		return true;
	}
}
