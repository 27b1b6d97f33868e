/*
 * Fragment counterpart of BindingActivity, set up in onCreateView rather than onCreate. It
 * inflates the layout, fetches a fragment-scoped view model, binds it, observes its event LiveData
 * and calls setupViews. It then returns the binding root, or null when inflation gave no binding.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.LambdaDispatcher;
import app.ui.TypedFunctionObserver;

public abstract class BindingFragment<VM extends IntentViewModel, B extends ViewDataBinding> extends Fragment {
    public B binding;
    public final int layoutId;
    public boolean paused = false;
    public final int variableId;
    public VM viewModel;
    public final Class viewModelClass;

    public BindingFragment(Class viewModelClass, int layoutId) {
        this.viewModelClass = viewModelClass;
        this.layoutId = layoutId;
        // Always 11, so subclasses cannot choose the variable id as activities can.
        this.variableId = 11;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B viewDataBindingInflate = DataBindingUtil.inflate(inflater, this.layoutId, container, false);
        this.binding = viewDataBindingInflate;
        // Using ViewModelProvider(this) scopes the view model to this fragment, not to its
        // activity.
        this.viewModel = (VM) new ViewModelProvider(this).get(this.viewModelClass);
        int i = this.variableId;
        if (i != 0 && viewDataBindingInflate != null) {
            viewDataBindingInflate.setVariable(i, this.viewModel);
        }
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            // The view's lifecycle owner makes bindings stop observing when the view is destroyed,
            // even if the fragment itself stays on the back stack.
            viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        IntentViewModel intentViewModel = this.viewModel;
        if (intentViewModel == null || intentViewModel.eventLiveData == null || !this.viewModel.eventLiveData.hasObservers()) {
            // An exception while registering the observer is printed, and setup still continues to
            // setupViews.
            try {
                if (this.viewModel != null && this.viewModel.eventLiveData != null) {
                    this.viewModel.eventLiveData.observe(getViewLifecycleOwner(), new TypedFunctionObserver(10, new LambdaDispatcher(this, 23)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setupViews();
        ViewDataBinding viewDataBinding2 = this.binding;
        return viewDataBinding2 != null ? viewDataBinding2.getRoot() : null;
    }

    public abstract void setupViews();

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
    }
}
