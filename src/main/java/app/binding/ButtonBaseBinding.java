package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    // The text view of layouts that have one; layouts without it keep their view model here.
    public Object label;

    public Object tag;

    public Object item;

    public Object viewModel;

    public ButtonBaseBinding(DataBindingComponent bindingComponent, View root, TextView label) {
        super((Object) bindingComponent, root, 0);
        this.label = label;
    }

    public ButtonBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super((Object) bindingComponent, root, localFieldCount);
    }
}
