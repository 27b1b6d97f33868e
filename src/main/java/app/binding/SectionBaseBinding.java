/*
 * Defines the shared base for a section binding. It holds a root layout, an included header
 * binding, a recycler view, an empty-state text, a title and a count text. It also has a
 * `viewState` slot for an `InformationViewModel` that subclasses bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.InformationViewModel;

public abstract class SectionBaseBinding extends ViewDataBinding {
    public final ToggleItemBinding headerInclude;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final AppCompatTextView countText;
    public InformationViewModel viewState;

    public SectionBaseBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, ToggleItemBinding headerInclude, RecyclerView recyclerView, TextView emptyText, TextView titleText, AppCompatTextView countText) {
        // Four observable-field slots are reserved for subclasses to register observable sources.
        super(bindingComponent, root, 4);
        this.rootLayout = rootLayout;
        // `headerInclude` is the binding object of an included layout, not a view, so its own
        // bindings run through that object.
        this.headerInclude = headerInclude;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.countText = countText;
    }
}
