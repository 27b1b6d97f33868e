/*
 * Abstract binding base that holds an icon image view and two text views, plus two NamedRef
 * variables for subclasses to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.NamedRef;

public abstract class ImageBindingBase extends ViewDataBinding {

    public final ImageView icon;

    public final TextView label;

    public final TextView subtitle;

    public NamedRef item;

    public NamedRef tag;

    public ImageBindingBase(DataBindingComponent bindingComponent, View root,
                            ImageView icon, TextView label, TextView subtitle) {
        // The 0 is the count of local observable fields, so field-change tracking has no slots.
        super((Object) bindingComponent, root, 0);
        this.icon = icon;
        this.label = label;
        this.subtitle = subtitle;
    }
}
