/*
 * Abstract data-binding holder that keeps the five TextViews a subclass hands in, in the order
 * given, for a layout with no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFiveTextBinding extends ViewDataBinding {
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;

    public BaseFiveTextBinding(DataBindingComponent bindingComponent, View root, TextView labelOne,
            TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
        // The 0 is the count of observable local fields, so no field-change listeners are
        // registered at this level.
        super((Object) bindingComponent, root, 0);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
}
