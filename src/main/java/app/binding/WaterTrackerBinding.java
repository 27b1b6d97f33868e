/*
 * Declares the views of a binding built around a WaterCupView: a button, a container
 * ConstraintLayout, an image, a RecyclerView, a label, a divider and the cup, plus a
 * ResultViewModel variable. The constructor only stores each view it receives. Its parameter order
 * differs from the field order, so callers must follow the signature. The 4 passed to the
 * superclass is the local field count, reserving four observer slots for a subclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelio.bloodpressure.health.common.widget.WaterCupView;

import app.viewmodel.ResultViewModel;

public abstract class WaterTrackerBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton button;
    @androidx.annotation.NonNull
    public final View divider;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @androidx.annotation.NonNull
    public final ConstraintLayout layout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @androidx.annotation.NonNull
    public final WaterCupView waterCup;
    /**
     * Starts null and is never assigned in this class, so readers must allow for a missing model.
     */
    public ResultViewModel viewModel;

    public WaterTrackerBinding(@androidx.annotation.NonNull DataBindingComponent component, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull AppCompatButton button, @androidx.annotation.NonNull ConstraintLayout constraintLayout, @androidx.annotation.NonNull AppCompatImageView imageView, @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull AppCompatTextView textView, @androidx.annotation.NonNull View view2, @androidx.annotation.NonNull WaterCupView waterCupView) {
        super((Object) component, view, 4);
        this.button = button;
        this.layout = constraintLayout;
        this.image = imageView;
        this.recycler = recyclerView;
        this.label = textView;
        this.divider = view2;
        this.waterCup = waterCupView;
    }
}
