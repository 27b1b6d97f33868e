/*
 * Base binding for an icon beside text. One constructor takes an image and two text views, the
 * other an image and one text view. In both, title is assigned the same view as label, so code may
 * use either name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public Object information;
    public Object mViewModel;
    public final TextView title;

    public final ImageView icon;
    public final TextView label;
    public Object subtitle;
    public Object tag;

    public IconTextBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2) {
        super((Object) dataBindingComponent, view, 0);
        this.icon = imageView;
        this.label = textView;
        // The second text view is kept in an Object field; the two-view constructor leaves
        // subtitle null.
        this.subtitle = textView2;
        // Must follow the label assignment so that both names refer to one view.
        this.title = this.label;
    }

    public IconTextBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, TextView textView) {
        super((Object) dataBindingComponent, view, 0);
        this.icon = appCompatImageView;
        this.label = textView;
        this.title = this.label;
    }
}
