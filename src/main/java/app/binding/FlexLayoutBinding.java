/*
 * Holds the views of a layout with a FlexboxLayout, an image and four text views, together with
 * measurement, item and view model variables, for a subclass to bind. Each view is kept under two
 * names, and no observable local field is tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.entity.MeasurementEntity;
import app.model2.AdSlotKey;
import app.viewmodel.HistoryViewModel;

public abstract class FlexLayoutBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final FlexboxLayout tagLayout;
    public final AppCompatImageView levelImage;
    public final TextView primaryValueText;
    public final TextView displayText;
    public final TextView secondaryValueText;
    public final AppCompatTextView levelText;
    /**
     * record and measurement are separate fields of the same type; nothing here keeps them in
     * step.
     */
    public MeasurementEntity record;

    public AdSlotKey item;

    @androidx.annotation.NonNull
    public final FlexboxLayout flexLayout;

    @androidx.annotation.NonNull
    public final TextView subtitleView;

    @androidx.annotation.NonNull
    public final TextView labelView;

    @androidx.annotation.NonNull
    public final AppCompatImageView imageView;

    @androidx.annotation.NonNull
    public final TextView valueView;

    @androidx.annotation.NonNull
    public final AppCompatTextView measurementView;

    public MeasurementEntity measurement;

    public HistoryViewModel viewModel;

    /**
     * The subclass decides how a new AdSlotKey marks its dirty state and triggers a rebind.
     */
    public abstract void setItem(AdSlotKey item);

    /**
     * Parameter names differ from fields: imageTitle feeds subtitleView and primaryValueText,
     * imageValue feeds valueView and displayText, label feeds labelView and secondaryValueText.
     */
    public FlexLayoutBinding(DataBindingComponent bindingComponent, View root, FlexboxLayout flexLayout, AppCompatImageView imageView, TextView imageTitle, TextView imageValue, TextView label, AppCompatTextView measurementView) {
        // Zero local fields, so the base class registers no observables for this binding.
        super((Object) bindingComponent, root, 0);
        this.flexLayout = flexLayout;
        this.imageView = imageView;
        this.subtitleView = imageTitle;
        this.valueView = imageValue;
        this.labelView = label;
        this.measurementView = measurementView;
        // Each alias is copied from the field just set, so both names hold the same view object.
        this.tagLayout = this.flexLayout;
        this.levelImage = this.imageView;
        this.primaryValueText = this.subtitleView;
        this.displayText = this.valueView;
        this.secondaryValueText = this.labelView;
        this.levelText = this.measurementView;
    }

}
