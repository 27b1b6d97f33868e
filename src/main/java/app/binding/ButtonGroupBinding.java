/*
 * Base binding for a layout with a cancel button, a save button, an icon and a recycler list, plus
 * a public notes view model field. Subclasses supply the views through the constructor and
 * implement the binding steps.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.NotesInfoViewModel;

public abstract class ButtonGroupBinding extends ViewDataBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton saveButton;
    public final AppCompatImageView icon;
    public final RecyclerView list;
    public NotesInfoViewModel viewModel;

    public ButtonGroupBinding(DataBindingComponent dataBindingComponent, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatImageView appCompatImageView, RecyclerView recyclerView) {
        // The 1 tells the base class to reserve one observed-field slot for this layout.
        super((Object) dataBindingComponent, view, 1);
        this.cancelButton = appCompatButton;
        this.saveButton = appCompatButton2;
        this.icon = appCompatImageView;
        this.list = recyclerView;
    }
}
