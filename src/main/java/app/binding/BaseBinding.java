package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import model.SessionState;
import app.ui2.IntentViewModel;

public abstract class BaseBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public SessionState item;
    public SessionState sessionState;

    public IntentViewModel viewModel;

    public SessionState state;

    public BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
