/*
 * Abstract binding base that keeps a TextModel for subclasses and passes the local-field count
 * they need straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.entity.TextModel;

public abstract class BaseViewBinding extends ViewDataBinding {

    public TextModel model;

    public BaseViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super((Object) bindingComponent, root, localFieldCount);
    }
}
