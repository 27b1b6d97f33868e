/*
 * Declares an abstract data-binding base for a panel with a background view, a separator or icon,
 * and a label. Each view is also exposed under a second set of names. Two constructors serve two
 * layout shapes: one built on a ConstraintLayout with an image, the other on a button with three
 * text views. The second shape also tracks one observable field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui2.IntentViewModel;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final View actionButton;
    public final AppCompatTextView titleView;
    public final View iconView;
    public Object item;
    public Object viewModel;

    public final View backgroundView;
    public final View separatorView;
    public final AppCompatTextView labelText;

    /**
     * Typed as Object and assigned only by the second constructor, so it stays null when the first
     * constructor is used.
     */
    public Object valueText;
    public IntentViewModel actionModel;

    /**
     * Passing 0 as the local field count tells ViewDataBinding that this variant watches no
     * observable fields; here iconView and separatorView are the same image view.
     */
    public ButtonPanelBinding(DataBindingComponent component,
                              View root, ConstraintLayout bgLayout,
                              AppCompatImageView iconImage, AppCompatTextView labelText) {
        super((Object) component, root, 0);
        this.backgroundView = bgLayout;
        this.separatorView = iconImage;
        this.labelText = labelText;
        this.actionButton = this.backgroundView;
        this.titleView = this.labelText;
        this.iconView = this.separatorView;
    }

    public ButtonPanelBinding(DataBindingComponent component,
                              View root, AppCompatButton actionButton,
                              AppCompatTextView labelText, AppCompatTextView iconImage,
                              AppCompatTextView valueText) {
        // The local field count of 1 reserves one observed slot. In this variant iconView points
        // to valueText while separatorView holds the third text view, so the two names refer to
        // different views.
        super((Object) component, root, 1);
        this.backgroundView = actionButton;
        this.separatorView = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.actionButton = this.backgroundView;
        this.titleView = this.labelText;
        this.iconView = valueText;
    }
}
