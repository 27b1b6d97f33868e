package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final RelativeLayoutBinding progressLayout;
    public final RelativeLayoutBinding toolbarBinding;
    // The ad include under the name HostCallback reads it by.
    public final RelativeLayoutBinding adLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView emptyText;

    public BaseRecyclerBinding(DataBindingComponent bindingComponent, View root,
            RelativeLayoutBinding toolbarBinding, RecyclerView recyclerView, AppCompatTextView emptyText) {
        super((Object) bindingComponent, root, 1);
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.progressLayout = this.toolbarBinding;
        this.adLayout = this.toolbarBinding;
    }
}
