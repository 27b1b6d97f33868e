/*
 * Binds a unit-system chooser to a WelcomeViewModel whose state LiveData holds the selected
 * UnitSystem. Two text views show the imperial and metric labels and mark as selected the one that
 * matches state; clicking one writes that system into state. The action button saves the chosen
 * system's code to settings, defaulting to imperial, and then calls openWelcome. The remaining
 * view calls openWelcome without saving.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model2.UnitSystem;
import app.viewmodel.WelcomeViewModel;

public final class TabSelectorBinding extends ButtonPanelBinding implements BindingCallbacks.Listener {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final BindingCallbacks.ClickCallback mCallback1;
	public final BindingCallbacks.ClickCallback mCallback2;
	public final BindingCallbacks.ClickCallback mCallback3;
	public final BindingCallbacks.ClickCallback mCallback4;
	public long mDirtyFlags;

	public TabSelectorBinding(View view, DataBindingComponent it) {
		// Six slots are mapped: the root ConstraintLayout at 0, four tagged views at 1 to 4, and
		// slot 5 reached through sViewsWithIds.
		this(it, view, ViewDataBinding.mapBindings(it, view, 6, null, sViewsWithIds));
	}

	private TabSelectorBinding(DataBindingComponent it, View view, Object[] bindings) {
		super(it, view, (AppCompatButton) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
		this.mDirtyFlags = -1;
		((AppCompatButton) this.actionButton).setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.titleView.setTag(null);
		((AppCompatTextView) this.iconView).setTag(null);
		((AppCompatTextView) this.separatorView).setTag(null);
		setRootTag(view);
		// Source ids 1 to 4 match the onClick branches: 1 calls openWelcome, 2 saves and then
		// calls openWelcome, 3 picks imperial and 4 picks metric.
		this.mCallback4 = new BindingCallbacks.ClickCallback(this, 4);
		this.mCallback2 = new BindingCallbacks.ClickCallback(this, 2);
		this.mCallback3 = new BindingCallbacks.ClickCallback(this, 3);
		this.mCallback1 = new BindingCallbacks.ClickCallback(this, 1);
		invalidateAll();
	}

	@Override
	public final void onClick(int sourceId) {
		WelcomeViewModel welcomeViewModel;
		if (sourceId == 1) {
			welcomeViewModel = (WelcomeViewModel) this.actionModel;
			if (welcomeViewModel != null) {
				welcomeViewModel.openWelcome();
			}
		} else if (sourceId == 2) {
			welcomeViewModel = (WelcomeViewModel) this.actionModel;
			if (welcomeViewModel != null) {
				UnitSystem unitSystem = (UnitSystem) welcomeViewModel.state.getValue();
				// When state is unset this stores UnitSystem.IMPERIAL.code, so saving without a
				// choice gives imperial.
				welcomeViewModel.settings.setUnitSystem(Integer.valueOf(unitSystem == null ? UnitSystem.IMPERIAL.code : unitSystem.code));
				welcomeViewModel.openWelcome();
			}
		} else if (sourceId == 3) {
			welcomeViewModel = (WelcomeViewModel) this.actionModel;
			if (welcomeViewModel != null) {
				welcomeViewModel.state.setValue(UnitSystem.IMPERIAL);
			}
		} else if (sourceId == 4) {
			welcomeViewModel = (WelcomeViewModel) this.actionModel;
			if (welcomeViewModel != null) {
				welcomeViewModel.state.setValue(UnitSystem.METRIC);
			}
		}
	}

	@Override
	public final void executeBindings() {
		WelcomeViewModel welcomeViewModel;
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		welcomeViewModel = (WelcomeViewModel) this.actionModel;
		// Flag 4 comes only from invalidateAll, so the labels and listeners are set once per full
		// invalidation. The labels are constants from UnitSystem and need no view model.
		long labelsDirty = dirtyFlags & 4;
		UnitSystem unitSystem = null;
		String titleString;
		String subjectString;
		if (labelsDirty != 0) {
			subjectString = UnitSystem.IMPERIAL.label;
			titleString = UnitSystem.METRIC.label;
		} else {
			subjectString = null;
			titleString = null;
		}
		// Mask 7 re-reads state on flag 1 (state changed), flag 2 (new view model) or flag 4.
		long stateDirty = dirtyFlags & 7;
		boolean layoutenUS = false;
		boolean layoutentGB;
		if (stateDirty != 0) {
			LiveData state;
			if (welcomeViewModel != null) {
				state = welcomeViewModel.state;
			} else {
				state = null;
			}
			// Registers state at local id 0, so a later setValue from a click reaches
			// onFieldChange and raises flag 1.
			updateLiveDataRegistration(0, state);
			if (state != null) {
				unitSystem = (UnitSystem) state.getValue();
			}
			// A null state leaves both flags false, so neither option shows as selected; METRIC
			// selects the metric view and IMPERIAL the imperial one.
			layoutentGB = unitSystem == UnitSystem.METRIC;
			if (unitSystem == UnitSystem.IMPERIAL) {
				layoutenUS = true;
			}
		} else {
			layoutentGB = false;
		}
		if (labelsDirty != 0) {
			((AppCompatButton) this.actionButton).setOnClickListener(this.mCallback2);
			this.titleView.setOnClickListener(this.mCallback3);
			TextViewBindingAdapter.setText(this.titleView, subjectString);
			((AppCompatTextView) this.iconView).setOnClickListener(this.mCallback4);
			TextViewBindingAdapter.setText((AppCompatTextView) this.iconView, titleString);
			((AppCompatTextView) this.separatorView).setOnClickListener(this.mCallback1);
		}
		if (stateDirty != 0) {
			this.titleView.setSelected(layoutenUS);
			((AppCompatTextView) this.iconView).setSelected(layoutentGB);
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
			this.mDirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId != 0) {
			return false;
		}
		MutableLiveData state = (MutableLiveData) object;
		// Only field id 0 from the state LiveData counts as a change.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	static {
		sViewsWithIds.put(2131363634, 5);
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		if (11 != variableId) {
			return false;
		}
		this.actionModel = (WelcomeViewModel) variable;
		// Flag 2 together with requestRebind makes the next pass register the new view model's
		// state at local id 0.
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
		return true;
	}
}
