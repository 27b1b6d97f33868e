/*
 * Abstract data binding for the BMI record screen. It holds the confirm button, a colour slider,
 * two wheel pickers, several text views and an included toggle-item header, plus a PickerViewModel
 * slot, and leaves mapping and binding to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PickerViewModel;

import com.ixvelio.bloodpressure.health.common.tools.ColorSliderView;
import com.ixvelio.bloodpressure.health.common.tools.MarqueeTextView;
import com.ixvelio.bloodpressure.health.common.widget.wheel.Wheel3DView;

public abstract class BmiRecordActivityBinding extends ViewDataBinding {
    public final AppCompatButton confirmButton;
    public final ConstraintLayout container;
    public final ColorSliderView colorSlider;
    /**
     * An included layout with its own binding object. Its views are reached through this field,
     * not as direct fields of this class.
     */
    public final ToggleItemBinding timeHeader;
    public final AppCompatImageView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView hintView;
    public final MarqueeTextView marqueeText;
    public final AppCompatTextView unitText;
    /**
     * Typed as a plain View, so nothing view-specific can be called on it without a cast.
     */
    public final View divider;
    public final Wheel3DView wheelHour;
    public final Wheel3DView wheelMinute;
    /**
     * Not assigned in this class, so it stays null until set from outside.
     */
    public PickerViewModel viewModel;

    /**
     * Parameters go to fields in the order given: the three unnamed text views become
     * subtitleView, valueView and hintView, and the fourth becomes unitText. Swapping arguments
     * silently swaps the views.
     */
    public BmiRecordActivityBinding(DataBindingComponent dataBindingComponent, View view, AppCompatButton appCompatButton, ConstraintLayout constraintLayout, ColorSliderView colorSliderView, ToggleItemBinding toggleItemBinding, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, MarqueeTextView marqueeTextView, AppCompatTextView appCompatTextView4, View view2, Wheel3DView wheel3DView, Wheel3DView wheel3DView2) {
        // Reserves three local-field slots for the observable values a subclass may register.
        super((Object) dataBindingComponent, view, 3);
        this.confirmButton = appCompatButton;
        this.container = constraintLayout;
        this.colorSlider = colorSliderView;
        this.timeHeader = toggleItemBinding;
        this.titleView = appCompatImageView;
        this.subtitleView = appCompatTextView;
        this.valueView = appCompatTextView2;
        this.hintView = appCompatTextView3;
        this.marqueeText = marqueeTextView;
        this.unitText = appCompatTextView4;
        this.divider = view2;
        this.wheelHour = wheel3DView;
        this.wheelMinute = wheel3DView2;
    }
}
