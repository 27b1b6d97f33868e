/*
 * Holds typed references to the views of a form layout with a color slider, a text input, an
 * image, a marquee text, a card and a save button, plus a TargetRangeViewModel slot. The
 * constructor receives every view already located in the inflated layout and stores it in a final
 * field, so callers reach each widget directly instead of looking it up. The two nested bindings,
 * headerBar and previewView, expose their own child views in turn.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvelio.bloodpressure.health.common.tools.ColorSliderView;
import com.ixvelio.bloodpressure.health.common.tools.MarqueeTextView;

import app.viewmodel.TargetRangeViewModel;

public abstract class ColorPickerFormBinding extends ViewDataBinding {
    public final ColorSliderView colorSlider;
    public final ConstraintLayout contentLayout;
    public final BaseFiveTextBinding headerBar;
    public final AppCompatImageView iconView;
    public final AppCompatEditText inputField;
    public final MarqueeTextView marqueeText;
    public final LinearLayout buttonRow;
    public final AppCompatTextView subtitleText;
    public final AppCompatButton saveButton;
    public final CardView cardView;
    public final AppCompatTextView footerText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView titleText;
    public final ToggleItemBinding previewView;
    // The record's date and time (the date card's text); the subclass finds it by id
    public AppCompatTextView datetimeText;
    /**
     * This constructor does not set it, so it stays null until code outside this class assigns it.
     */
    public TargetRangeViewModel viewModel;

    /**
     * The parameters come in a different order from the field declarations, so arguments must be
     * passed by position as listed here; datetimeText is not among them.
     */
    public ColorPickerFormBinding(DataBindingComponent component, View root, AppCompatButton saveButtonView, ConstraintLayout contentLayout, ColorSliderView colorSlider, CardView cardView, AppCompatEditText inputField, ToggleItemBinding previewView, AppCompatImageView iconView, LinearLayout buttonRow, BaseFiveTextBinding headerBar, AppCompatTextView titleText, AppCompatTextView subtitleText, MarqueeTextView marqueeText, AppCompatTextView hintText, AppCompatTextView footerText) {
        // The third argument tells ViewDataBinding how many observable local fields this layout
        // may register, here eight.
        super((Object) component, root, 8);
        this.saveButton = saveButtonView;
        this.contentLayout = contentLayout;
        this.colorSlider = colorSlider;
        this.cardView = cardView;
        this.inputField = inputField;
        this.previewView = previewView;
        this.iconView = iconView;
        this.buttonRow = buttonRow;
        this.headerBar = headerBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.marqueeText = marqueeText;
        this.hintText = hintText;
        this.footerText = footerText;
    }
}
