package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import model.SessionState;
import viewmodel.SessionViewModel;

public abstract class BaseBinding extends ViewDataBinding {

    public SessionViewModel viewModel;

    public SessionState state;

    public BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
