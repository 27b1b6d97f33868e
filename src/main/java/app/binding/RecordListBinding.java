/*
 * Declares an abstract binding for a record list screen with an included header, a RecyclerView
 * and a title. headerLayout and adLayout always hold the same included binding, and one observable
 * field slot is reserved.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecordListBinding extends ViewDataBinding {

    public final RelativeLayoutBinding headerLayout;
    // The ad include under the name HostCallback reads it by.
    public final RelativeLayoutBinding adLayout;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleText;

    public RecordListBinding(DataBindingComponent component, View root, RelativeLayoutBinding headerLayout, RecyclerView recyclerView, AppCompatTextView titleText) {
        // The count of 1 reserves one observed slot in ViewDataBinding.
        super((Object) component, root, 1);
        this.headerLayout = headerLayout;
        // Both names share one include instance, so a change made through either name affects the
        // same binding.
        this.adLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
