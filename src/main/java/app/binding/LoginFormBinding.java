/*
 * Binds a form with a text input, a submit button and a cancel view to a FeedbackViewModel.
 * executeBindings observes the view model's inputValue LiveData and writes it into the input
 * field, and on a full invalidation it attaches a text watcher and the two click callbacks. Cancel
 * just posts a null result. Submit reads the current input, shows a short toast when it is empty,
 * and otherwise enqueues a ContentRequest carrying the text before posting the null result.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding2.AppContextHolder;
import app.bootstrap.IapSetup;
import app.dialog.DataUtils;
import app.dispatch.ContentRequest;
import app.settings.AnalyticsSync;
import app.settings.ListenerAdapter;
import app.viewmodel.FeedbackViewModel;

public final class LoginFormBinding extends FormBaseBinding implements BindingCallbacks.Listener {
	public final BindingCallbacks.ClickCallback mCallback1;
	public final BindingCallbacks.ClickCallback mCallback2;
	public long mDirtyFlags;
	public final BiddingBridge textWatcher;

	public LoginFormBinding(View view, DataBindingComponent it) {
		// Four view slots are mapped, with the root LinearLayout at 0 and no included layouts or
		// id-only views.
		this(it, view, ViewDataBinding.mapBindings(it, view, 4, null, null));
	}

	private LoginFormBinding(DataBindingComponent it, View view, Object[] bindings) {
		super(it, view, (AppCompatButton) bindings[3], (AppCompatEditText) bindings[2], (AppCompatTextView) bindings[1]);
		this.textWatcher = new BiddingBridge(this, 1);
		this.mDirtyFlags = -1;
		this.submitButton.setTag(null);
		this.inputField.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		this.cancelView.setTag(null);
		setRootTag(view);
		// Source ids tie each callback to a branch of onClick: 2 is wired to the submit button and
		// 1 to the cancel view.
		this.mCallback2 = new BindingCallbacks.ClickCallback(this, 2);
		this.mCallback1 = new BindingCallbacks.ClickCallback(this, 1);
		invalidateAll();
	}

	@Override
	public final void onClick(int sourceId) {
		FeedbackViewModel loginViewModel;
		String inputValue;
		if (sourceId == 1) {
			loginViewModel = this.formState;
			if (loginViewModel != null) {
				loginViewModel.postResult(null);
				return;
			}
			return;
		}
		if (sourceId == 2) {
			loginViewModel = this.formState;
			if (loginViewModel != null) {
				inputValue = (String) loginViewModel.inputValue.getValue();
				// An empty or never-set input stops here with a short toast (duration 0) and
				// leaves the result unposted.
				if (inputValue == null || inputValue.length() == 0) {
					Toast.makeText(AppContextHolder.getContext(), 2131886637, 0).show();
				} else {
					AnalyticsSync analytics = IapSetup.getAppComponent().eventSink;
					DataUtils callback = new DataUtils(12, (byte) 0);
					new ContentRequest(analytics.service, inputValue).enqueue(new ListenerAdapter(analytics, callback));
					loginViewModel.postResult(null);
				}
			}
		}
	}

	@Override
	public final void executeBindings() {
		FeedbackViewModel loginViewModel;
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		loginViewModel = this.formState;
		// Mask 7 joins flag 1 (inputValue changed), flag 2 (new view model) and flag 4
		// (invalidateAll); any of them makes the code re-read the input.
		long inputDirty = dirtyFlags & 7;
		String inputValue;
		if (inputDirty != 0) {
			LiveData inputLiveData;
			if (loginViewModel != null) {
				inputLiveData = loginViewModel.inputValue;
			} else {
				inputLiveData = null;
			}
			// Registering at local id 0 routes later inputValue changes to onFieldChange, which
			// raises flag 1; passing null drops any earlier registration.
			updateLiveDataRegistration(0, inputLiveData);
			if (inputLiveData != null) {
				inputValue = (String) inputLiveData.getValue();
			} else {
				inputValue = null;
			}
		} else {
			inputValue = null;
		}
		// Flag 4 is raised only by invalidateAll, so the listeners and the watcher are attached
		// once per full invalidation rather than on every text change.
		if ((dirtyFlags & 4) != 0) {
			this.submitButton.setOnClickListener(this.mCallback2);
			TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.textWatcher);
			this.cancelView.setOnClickListener(this.mCallback1);
		}
		if (inputDirty != 0) {
			TextViewBindingAdapter.setText(this.inputField, inputValue);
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
		MutableLiveData inputLiveData = (MutableLiveData) object;
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		if (11 != variableId) {
			return false;
		}
		this.formState = (FeedbackViewModel) variable;
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
		return true;
	}
}
