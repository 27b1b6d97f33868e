/*
 * Base binding for a list section with a title, a recycler list and an included relative-layout
 * binding. The include is exposed twice, as headerBinding and adLayout, and both fields hold the
 * same object.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSectionBinding2 extends ViewDataBinding {
    public final RelativeLayoutBinding headerBinding;
    // The ad include under the name HostCallback reads it by.
    public final RelativeLayoutBinding adLayout;
    public final RecyclerView list;
    public final AppCompatTextView title;

    public ListSectionBinding2(DataBindingComponent dataBindingComponent, View view, RelativeLayoutBinding relativeLayoutBinding, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        super((Object) dataBindingComponent, view, 1);
        this.headerBinding = relativeLayoutBinding;
        // Must stay after the headerBinding assignment above, because it reads that field.
        this.adLayout = headerBinding;
        this.list = recyclerView;
        this.title = appCompatTextView;
    }
}
