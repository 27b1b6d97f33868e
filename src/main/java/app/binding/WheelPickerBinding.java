/*
 * Abstract binding that holds references to the views of a picker panel: three Wheel3DView wheels,
 * two cards, several text views, an image, a color slider, a divider, a button row and a confirm
 * button, plus two nested bindings for a header and a footer. The constructor only stores what it
 * is given. A subclass supplies the views and does the binding work, and viewModel is not assigned
 * here.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.RecordOwner;

import com.ixvelio.bloodpressure.health.common.tools.ColorSliderView;
import com.ixvelio.bloodpressure.health.common.tools.MarqueeTextView;
import com.ixvelio.bloodpressure.health.common.widget.wheel.Wheel3DView;

public abstract class WheelPickerBinding extends ViewDataBinding {

  public final AppCompatButton confirmButton;

  public final CardView cardTop;

  /**
   * Nested binding of an included layout; its views are reached through it, not through fields of
   * this class.
   */
  public final BaseFiveTextBinding footerBinding;

  public final AppCompatImageView iconView;

  public final MarqueeTextView marqueeText;

  public final AppCompatTextView labelText;

  public final ColorSliderView colorSlider;

  public final View divider;

  public final Wheel3DView hourWheel;

  public final LinearLayout buttonRow;

  public final CardView cardBottom;

  public final ConstraintLayout panel;

  public final Wheel3DView minuteWheel;

  /**
   * Nested binding for the header include, typed as the same toggle binding that drives a view's
   * visibility elsewhere.
   */
  public final ToggleItemBinding headerBinding;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView valueText;

  public final Wheel3DView secondWheel;

  /**
   * The constructor does not set this, so it stays null until assigned.
   */
  public RecordOwner viewModel;

  public WheelPickerBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatButton confirmButton, ConstraintLayout panel, CardView cardTop, CardView cardBottom,
      ToggleItemBinding headerBinding, AppCompatImageView iconView, LinearLayout buttonRow,
      BaseFiveTextBinding footerBinding, AppCompatTextView labelText, AppCompatTextView subtitleText,
      AppCompatTextView titleText, MarqueeTextView marqueeText, AppCompatTextView valueText,
      ColorSliderView colorSlider, View divider, Wheel3DView hourWheel, Wheel3DView minuteWheel,
      Wheel3DView secondWheel) {
    // Arguments are matched by position, and their order differs from the field order. Several
    // parameters share a type, such as the three wheels and the text views, so swapping two of
    // them still compiles but binds the wrong view. The 6 is the local field count passed to the
    // base class.
    super((Object) _bindingComponent, _root, 6);
    this.confirmButton = confirmButton;
    this.cardTop = cardTop;
    this.footerBinding = footerBinding;
    this.iconView = iconView;
    this.marqueeText = marqueeText;
    this.labelText = labelText;
    this.colorSlider = colorSlider;
    this.divider = divider;
    this.hourWheel = hourWheel;
    this.buttonRow = buttonRow;
    this.cardBottom = cardBottom;
    this.panel = panel;
    this.minuteWheel = minuteWheel;
    this.headerBinding = headerBinding;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.secondWheel = secondWheel;
  }
}
