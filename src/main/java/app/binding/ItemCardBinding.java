/*
 * Binds one NamedRef item to a card layout: setVariable stores the item and raises dirty flag 1,
 * invalidateAll raises flag 2, and executeBindings copies the item's index into the icon's image
 * resource and its title and subtitle into the two text views. Nothing is observed, so the card
 * refreshes only when a new item is set or everything is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.NamedRef;

public final class ItemCardBinding extends ImageBindingBase {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags;

	public ItemCardBinding(View view, DataBindingComponent it) {
		// Maps five view slots from the layout: bindings[0] is the root ConstraintLayout, and slot
		// 4 is filled through sViewsWithIds.
		this(it, view, ViewDataBinding.mapBindings(it, view, 5, null, sViewsWithIds));
	}

	private ItemCardBinding(DataBindingComponent it, View view, Object[] bindings) {
		super(it, view, (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
		// -1 marks every bit dirty until invalidateAll below replaces it with 2.
		this.mDirtyFlags = -1;
		((AppCompatImageView) this.icon).setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.label.setTag(null);
		((TextView) this.subtitle).setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	static {
		sViewsWithIds.put(2131362705, 4);
	}

	@Override
	public final void executeBindings() {
		String value;
		String valueTitle;
		int idIcon;
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		NamedRef value2 = (NamedRef) this.tag;
		// Mask 3 covers flag 1 from setVariable and flag 2 from invalidateAll. After invalidateAll
		// alone, 2 & 3 = 2, so the views are written, and a null tag yields image resource 0 and
		// null texts.
		long tagDirty = dirtyFlags & 3;
		if (tagDirty != 0 && value2 != null) {
			value = value2.subtitle;
			idIcon = value2.index;
			valueTitle = value2.title;
		} else {
			value = null;
			idIcon = 0;
			valueTitle = null;
		}
		if (tagDirty != 0) {
			((AppCompatImageView) this.icon).setImageResource(idIcon);
			TextViewBindingAdapter.setText(this.label, valueTitle);
			TextViewBindingAdapter.setText((TextView) this.subtitle, value);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		if (3 != variableId) {
			return false;
		}
		this.tag = (NamedRef) variable;
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
		return true;
	}
}
