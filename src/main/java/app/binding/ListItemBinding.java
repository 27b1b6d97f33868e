/*
 * Abstract binding base for a layout holding one RecyclerView, with a BaseChartViewModel field
 * that subclasses set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.BaseChartViewModel;

public abstract class ListItemBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public BaseChartViewModel viewModel;

    public ListItemBinding(
            DataBindingComponent binding,
            View root,
            RecyclerView recyclerView
    ) {
        // The 1 is the count of observable local fields passed to ViewDataBinding.
        super((Object) binding, root, 1);
        this.recyclerView = recyclerView;
    }
}
