package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListSectionBinding2;
import app.binding.RelativeLayoutBinding;
import app.ui2.IntentViewModel;

// The water history screen: the included banner layout on top, a label and the list of records
// (the list-section binding HostCallback reads the banner of, under this screen's names).
public abstract class AppListBinding extends ListSectionBinding2 {

    public final RelativeLayoutBinding topAdBanner;

    public final RecyclerView recycler;

    public final AppCompatTextView topLabel;

    public IntentViewModel viewModel;

    public AppListBinding(DataBindingComponent bindingComponent, View root,
                          RelativeLayoutBinding topAdBanner, RecyclerView recycler,
                          AppCompatTextView topLabel) {
        super(bindingComponent, root, topAdBanner, recycler, topLabel);
        this.topAdBanner = topAdBanner;
        this.recycler = recycler;
        this.topLabel = topLabel;
    }
}
