/*
 * Base binding holding one text view as label; the (Object, View, int) constructor passes its
 * arguments straight to the base class and leaves label null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
    public Object tag;
    public Object label;

    public LabelBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super((Object) dataBindingComponent, view, 0);
        this.label = textView;
    }

    public LabelBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
