/*
 * Holds the five text views of an item header layout, three AppCompatTextView and two TextView,
 * for subclasses to bind. The constructor only stores the views passed in and tells
 * ViewDataBinding there are 0 local observable fields, so this class registers no LiveData or
 * observables of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final TextView descriptionText;

    public final AppCompatTextView valueText;

    public final TextView captionText;
    public final AppCompatTextView actionText;

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root,
                             AppCompatTextView titleText,
                             TextView descriptionText, AppCompatTextView valueText,
                             TextView captionText, AppCompatTextView actionText) {
        super((Object) bindingComponent, root, 0);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.actionText = actionText;
    }
}
