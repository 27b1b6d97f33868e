/*
 * Abstract data-binding holder for a layout built around a ConstraintLayout and three TextViews.
 * The subclass constructor passes the views in and they are stored once. nameText, unitText and
 * valueText point at the same objects as firstText, secondText and thirdText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.TextStyle;

public abstract class BaseConstraintBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final TextView nameText;
    public final TextView unitText;
    public final TextView valueText;
    public final ConstraintLayout container;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public TextStyle dataHolder;

    public BaseConstraintBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout container, TextView firstText, TextView secondText, TextView thirdText) {
        // Zero observable local field slots, so this base watches no fields itself.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.nameText = this.firstText;
        this.unitText = this.secondText;
        this.valueText = this.thirdText;
    }
}
