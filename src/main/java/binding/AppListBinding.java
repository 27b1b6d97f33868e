package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RelativeLayoutBinding;
import app.ui2.IntentViewModel;

// The water history screen: the included banner layout on top, a label and the list of records.
public abstract class AppListBinding extends ViewDataBinding {

    public final RelativeLayoutBinding topAdBanner;

    public final RecyclerView recycler;

    public final AppCompatTextView topLabel;

    public IntentViewModel viewModel;

    public AppListBinding(DataBindingComponent bindingComponent, View root,
                          RelativeLayoutBinding topAdBanner, RecyclerView recycler,
                          AppCompatTextView topLabel) {
        super((Object) bindingComponent, root, 0);
        this.topAdBanner = topAdBanner;
        this.recycler = recycler;
        this.topLabel = topLabel;
    }
}
