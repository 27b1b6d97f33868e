/*
 * Base binding for a button layout that holds its button, icon, title text and container, plus a
 * loading view model that a subclass can bind against.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LoadingViewModel;

public abstract class ButtonBindingBase extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final ConstraintLayout rootLayout;
    public final AppCompatButton button;
    public final AppCompatImageView iconView;
    public final ConstraintLayout layout;
    public LoadingViewModel viewModel;

    public final AppCompatTextView titleView;

    public ButtonBindingBase(DataBindingComponent dataBindingComponent, View view, AppCompatButton appCompatButton, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        // The 1 reserves one local observer slot in ViewDataBinding, which a subclass can register
        // a LiveData or observable in.
        super((Object) dataBindingComponent, view, 1);
        this.button = appCompatButton;
        this.layout = constraintLayout;
        this.iconView = appCompatImageView;
        this.titleView = appCompatTextView;
        // rootLayout is the same object as layout, so either name reaches the one container.
        this.rootLayout = this.layout;
    }

}
