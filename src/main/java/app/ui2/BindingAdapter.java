/*
 * A RecyclerView adapter over its own ArrayList of items. onCreateViewHolder inflates the layout
 * chosen by getLayoutRes through data binding. bindItem sets the shared view model and the row's
 * item as binding variables and attaches a click handler when a listener is set. setItems replaces
 * the contents and redraws every row.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AppContextHolder;
import app.recycler.ClickHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BindingAdapter extends RecyclerView.Adapter {
    /**
     * Fixed binding variable id under which each row's item is bound.
     */
    protected static final int DEFAULT_ITEM_VARIABLE_ID = 3;
    public final int bindingVariableId;
    public final int itemVariableId;
    public ItemClickListener itemClickListener;
    public final ArrayList items;
    public final IntentViewModel viewModel;

    public BindingAdapter(int i) {
        // This constructor binds no view model: bindingVariableId is 0 and viewModel is null.
        this(0, null);
    }

    public BindingAdapter(int i, IntentViewModel intentViewModel) {
        this.itemVariableId = DEFAULT_ITEM_VARIABLE_ID;
        this.bindingVariableId = i;
        this.viewModel = intentViewModel;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so with stable ids enabled an item's id changes whenever
        // it moves.
        return i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(AppContextHolder.getContext()), getLayoutRes(i), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolderInterface, int i) {
        bindItem((BindingViewHolder) viewHolderInterface, i);
    }

    public void bindItem(BindingViewHolder bindingViewHolder, final int i) {
        int bindingVariable = this.bindingVariableId;
        // The view model is bound only when both a non-zero id and a view model are present.
        if (bindingVariable != 0) {
            IntentViewModel intentViewModel = this.viewModel;
            if (intentViewModel != null) {
                bindingViewHolder.binding.setVariable(bindingVariable, intentViewModel);
            }
        }
        int itemVariable = this.itemVariableId;
        if (itemVariable != 0) {
            bindingViewHolder.binding.setVariable(itemVariable, this.items.get(i));
        }
        ItemClickListener listener = this.itemClickListener;
        if (listener != null) {
            bindingViewHolder.binding.getRoot().setOnClickListener(new ClickHandler(listener, i, this, 1));
        }
    }

    public abstract int getLayoutRes(int viewType);

    public void setItems(final List<?> newItems) {
        // Both branches clear the list; a non-empty list is then copied in, so later changes to
        // newItems do not reach the adapter. A null list throws.
        if (!newItems.isEmpty()) {
            this.items.clear();
            this.items.addAll((Collection) newItems);
        } else {
            this.items.clear();
        }
        notifyDataSetChanged();
    }

    public final void enableStableIds() {
        // setHasStableIds throws once observers are registered, so the call is skipped after the
        // adapter is attached, or when stable ids are already on.
        if (!hasObservers() && !hasStableIds()) {
            setHasStableIds(true);
        }
    }
}
