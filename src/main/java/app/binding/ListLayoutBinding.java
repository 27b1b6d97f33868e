/*
 * Holds the views of a list screen, a root and a content ConstraintLayout, an empty-state
 * RelativeLayout and a RecyclerView, plus an ItemListViewModel variable, for a subclass to bind.
 * One observable local field slot is reserved.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ItemListViewModel;

public abstract class ListLayoutBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public ItemListViewModel mViewModel;

    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout emptyLayout;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    // The view ItemListFragment sets its add-reminder click on: the empty-state region.
    public final RelativeLayout itemClickListener;

    /**
     * viewModel and mViewModel are separate fields; nothing here links them.
     */
    public ItemListViewModel viewModel;

    public ListLayoutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, ConstraintLayout contentLayout, RelativeLayout emptyLayout, RecyclerView recyclerView) {
        // One local field slot for the subclass to register an observable into.
        super((Object) bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        // The same RelativeLayout is held as both emptyLayout and itemClickListener.
        this.itemClickListener = emptyLayout;
    }

}
