/*
 * Abstract base for the welcome screen's binding: it holds the confirm button, container, title
 * text and pager views that the concrete binding passes in, plus two SettingsViewModel slots.
 * actionButton refers to the same button object as confirmButton, so either name reaches one view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel.SettingsViewModel;

public abstract class WelcomeActivityBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final AppCompatButton actionButton;
    /**
     * mViewModel and viewModel are separate fields, and setting one leaves the other unchanged.
     */
    public SettingsViewModel mViewModel;
    public final AppCompatButton confirmButton;
    public final ConstraintLayout container;
    public final TextView titleText;
    public final ViewPager2 pager;
    public SettingsViewModel viewModel;

    public WelcomeActivityBinding(DataBindingComponent dataBindingComponent, View view, AppCompatButton appCompatButton, ConstraintLayout constraintLayout, TextView textView, ViewPager2 viewPager2) {
        // The 2 is the count of local fields the binding observes.
        super((Object) dataBindingComponent, view, 2);
        this.confirmButton = appCompatButton;
        this.container = constraintLayout;
        this.titleText = textView;
        this.pager = viewPager2;
        // This assignment must follow confirmButton's, so that actionButton refers to the same,
        // already-set button.
        this.actionButton = this.confirmButton;
    }
}
