/*
 * Abstract data-binding holder for a layout with one TextView, plus an ItemViewModel variable,
 * dataHolder, that starts null and is left for a subclass or caller to set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.ItemViewModel;

public abstract class BaseSingleTextBinding extends ViewDataBinding {
    public final TextView titleView;
    public ItemViewModel dataHolder;

    public BaseSingleTextBinding(DataBindingComponent bindingComponent, View root,
            TextView titleView) {
        super((Object) bindingComponent, root, 0);
        this.titleView = titleView;
    }
}
