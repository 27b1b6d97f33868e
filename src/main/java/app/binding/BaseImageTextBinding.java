/*
 * Abstract data-binding holder for an icon-and-label layout. The constructor stores the image view
 * and text view and exposes them a second time as conImg and title. statusHolder and itemHolder
 * are unset variables of different types that a subclass binds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.ConfigRecord;
import app.viewmodel.BaseChartViewModel;

public abstract class BaseImageTextBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final AppCompatImageView conImg;
    public final TextView title;
    public final AppCompatImageView iconView;
    public final TextView labelView;
    public ConfigRecord statusHolder;
    public BaseChartViewModel itemHolder;

    public BaseImageTextBinding(DataBindingComponent bindingComponent, View root,
            AppCompatImageView iconView, TextView labelView) {
        // No observable local field slots are reserved.
        super((Object) bindingComponent, root, 0);
        this.iconView = iconView;
        this.labelView = labelView;
        this.conImg = this.iconView;
        this.title = this.labelView;
    }
}
