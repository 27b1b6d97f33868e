/*
 * Holds the views of a card item layout for data binding. The constructor receives each view
 * already looked up and stores it in a public final field, so callers reach the button, the card,
 * the two frame containers, the icon and the two text views directly.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VISIBILITY = 0;

    public final AppCompatButton actionButton;

    public final CardView cardView;

    public final FrameLayout leftContainer;

    public final FrameLayout rightContainer;

    public final AppCompatImageView iconImage;

    public final TextView titleText;

    public final TextView valueText;

    public CardItemBinding(DataBindingComponent component, View view, AppCompatButton actionButton, CardView cardRoot, FrameLayout leftContainer, FrameLayout rightContainer, AppCompatImageView icon, TextView columnTitle, TextView plusHint) {
        // Passing 0 as the local field count means this binding has no slots for observing fields.
        super((Object) component, view, 0);
        this.actionButton = actionButton;
        this.cardView = cardRoot;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.iconImage = icon;
        this.titleText = columnTitle;
        this.valueText = plusHint;
    }
}
