/*
 * Holds the two text views of a row layout and the TimedToken it shows, as a base type whose
 * subclasses do the binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.TimedToken;

public abstract class ItemBindingBase extends ViewDataBinding {

    public final TextView subtitleView;

    public final TextView titleView;

    public TimedToken model;

    public ItemBindingBase(DataBindingComponent bindingComponent, View root,
                           TextView subtitleView, TextView titleView) {
        // The 0 tells ViewDataBinding that this level observes no local fields.
        super((Object) bindingComponent, root, 0);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
