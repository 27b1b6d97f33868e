/*
 * Declares the fields a paged layout's binding exposes: a ToggleItemBinding header, a button, four
 * image views and a ViewPager2, plus a ProgressViewModel variable. The class is abstract, so a
 * concrete subclass maps the layout and supplies these views. The constructor only stores each one
 * in its field. The 2 passed to the superclass is the local field count, reserving two observer
 * slots for data the subclass watches.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel.ProgressViewModel;

public abstract class PagerBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton button;
    @androidx.annotation.NonNull
    public final AppCompatImageView image1;
    @androidx.annotation.NonNull
    public final AppCompatImageView image2;
    @androidx.annotation.NonNull
    public final AppCompatImageView image3;
    @androidx.annotation.NonNull
    public final AppCompatImageView image4;
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @androidx.annotation.NonNull
    public final ToggleItemBinding header;
    /**
     * Starts null and is not assigned here, so code that reads it must handle the unset case.
     */
    public ProgressViewModel viewModel;

    public PagerBinding(@androidx.annotation.NonNull DataBindingComponent component, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull ToggleItemBinding toggleItemBinding, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton button, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imageView, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imageView2, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imageView3, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imageView4, @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 viewPager2) {
        super((Object) component, view, 2);
        this.header = toggleItemBinding;
        this.button = button;
        this.image1 = imageView;
        this.image2 = imageView2;
        this.image3 = imageView3;
        this.image4 = imageView4;
        this.pager = viewPager2;
    }
}
