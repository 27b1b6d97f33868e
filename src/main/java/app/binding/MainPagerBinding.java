/*
 * Binds a screen of four selectable images, an included header and a ViewPager2 to a
 * ProgressViewModel whose counter2 LiveData holds the chosen position. Each image's click callback
 * sets the count to one value from 0 to 3. executeBindings then marks as selected the image whose
 * value equals the count, so the four images act as a single choice. The header is a contained
 * binding that receives invalidation, the lifecycle owner and execution from this one.
 */
package app.binding;

import app.strings.StringDecoder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel.ProgressViewModel;

public final class MainPagerBinding extends PagerBinding implements BindingCallbacks.Listener {
	/**
	 * There is one include: the header goes to bindings index 5 of root slot 0. sViewsWithIds
	 * fills slots 6 to 8, and the pager and the button are taken from slots 6 and 8.
	 */
	public static final IncludedLayouts sIncludes = new IncludedLayouts(9);
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final BindingCallbacks.ClickCallback mCallback2;
	public final BindingCallbacks.ClickCallback mCallback3;
	public final BindingCallbacks.ClickCallback mCallback4;
	public final BindingCallbacks.ClickCallback mCallback5;
	public long mDirtyFlags;

	public MainPagerBinding(View view, DataBindingComponent it) {
		this(it, view, ViewDataBinding.mapBindings(it, view, 9, sIncludes, sViewsWithIds));
	}

	private MainPagerBinding(DataBindingComponent it, View view, Object[] bindings) {
		super(it, view, (ToggleItemBinding) bindings[5], (AppCompatButton) bindings[8], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1], (ViewPager2) bindings[6]);
		this.mDirtyFlags = -1;
		setContainedBinding(this.header);
		this.image1.setTag(null);
		this.image2.setTag(null);
		this.image3.setTag(null);
		this.image4.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(view);
		// The callback field names do not match their source ids: mCallback4 carries id 1 and
		// mCallback5 carries id 4.
		this.mCallback2 = new BindingCallbacks.ClickCallback(this, 2);
		this.mCallback3 = new BindingCallbacks.ClickCallback(this, 3);
		this.mCallback4 = new BindingCallbacks.ClickCallback(this, 1);
		this.mCallback5 = new BindingCallbacks.ClickCallback(this, 4);
		invalidateAll();
	}

	@Override
	public final void onClick(int sourceId) {
		ProgressViewModel progressViewModel;
		// Source id n stores count n - 1, so id 1 gives 0 and id 4 gives 3; when there is no view
		// model the click is ignored.
		if (sourceId == 1) {
			progressViewModel = this.viewModel;
			if (progressViewModel != null) {
				progressViewModel.setCount(0);
			}
		} else if (sourceId == 2) {
			progressViewModel = this.viewModel;
			if (progressViewModel != null) {
				progressViewModel.setCount(1);
			}
		} else if (sourceId == 3) {
			progressViewModel = this.viewModel;
			if (progressViewModel != null) {
				progressViewModel.setCount(2);
			}
		} else if (sourceId == 4) {
			progressViewModel = this.viewModel;
			if (progressViewModel != null) {
				progressViewModel.setCount(3);
			}
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		ProgressViewModel progressViewModel = this.viewModel;
		// Mask 14 joins flag 2 (counter2 changed), flag 4 (new view model) and flag 8
		// (invalidateAll). Header flag 1 is left out, so a header change only reruns the header.
		long counterDirty = dirtyFlags & 14;
		boolean secondSelected = false;
		boolean thirdSelected;
		boolean firstSelected;
		boolean fourthSelected;
		if (counterDirty != 0) {
			LiveData counter2;
			if (progressViewModel != null) {
				counter2 = progressViewModel.counter2;
			} else {
				counter2 = null;
			}
			updateLiveDataRegistration(1, counter2);
			// safeUnbox turns a null or absent value into 0, so with no view model or no value,
			// image4 is the one shown as selected.
			int count = ViewDataBinding.safeUnbox(counter2 != null ? (Integer) counter2.getValue() : null);
			thirdSelected = count == 2;
			firstSelected = count == 0;
			secondSelected = count == 1;
			fourthSelected = count == 3;
		} else {
			fourthSelected = false;
			thirdSelected = false;
			firstSelected = false;
		}
		if ((dirtyFlags & 8) != 0) {
			// Each image's listener and its selection agree: image1 sets 1 and is selected at 1,
			// image2 works with 2, image3 with 3 and image4 with 0.
			this.image1.setOnClickListener(this.mCallback2);
			this.image2.setOnClickListener(this.mCallback3);
			this.image3.setOnClickListener(this.mCallback5);
			this.image4.setOnClickListener(this.mCallback4);
		}
		if (counterDirty != 0) {
			this.image1.setSelected(secondSelected);
			this.image2.setSelected(thirdSelected);
			this.image3.setSelected(fourthSelected);
			this.image4.setSelected(firstSelected);
		}
		// Runs the header's pending bindings in the same pass as this binding.
		ViewDataBinding.executeBindingsOn(this.header);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.header.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Flag 8 alone triggers both the listener wiring and a fresh read of the count.
			this.mDirtyFlags = 8;
		}
		this.header.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local id 0 is the header, which raises flag 1; local id 1 is counter2, which raises flag
		// 2, and executeBindings reads that flag through mask 14.
		switch (localFieldId) {
			case 0:
				ToggleItemBinding headerBinding = (ToggleItemBinding) object;
				return onChangeHeader(fieldId);
			case 1:
				MutableLiveData counter2 = (MutableLiveData) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 2;
					}
					return true;
				}
				return false;
			default:
				return false;
		}
	}

	public final boolean onChangeHeader(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	static {
		sIncludes.setIncludes(0, new String[]{StringDecoder.decode("")}, new int[]{5}, new int[]{2131558847});
		sViewsWithIds.put(2131363673, 6);
		sViewsWithIds.put(2131362975, 7);
		sViewsWithIds.put(2131362851, 8);
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.header.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		if (11 != variableId) {
			return false;
		}
		this.viewModel = (ProgressViewModel) variable;
		synchronized (this) {
			this.mDirtyFlags |= 4;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
		return true;
	}
}
