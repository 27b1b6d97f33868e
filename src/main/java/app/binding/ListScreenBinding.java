/*
 * Abstract holder for a list screen's views (an image container, a RecyclerView, two icons and a
 * title) plus a ListViewModel variable, with each view stored by the constructor for a concrete
 * binding to use.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ListViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final ConstraintLayout rootLayout;
	public ListViewModel viewModel;
	public final ConstraintLayout images;
	public final RecyclerView recyclerView;
	public final AppCompatImageView startIcon;
	public final AppCompatImageView endIcon;
	public final AppCompatTextView titleView;

	public ListScreenBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout images, RecyclerView recyclerView,
			AppCompatImageView startIcon, AppCompatImageView endIcon, AppCompatTextView titleView) {
		// The 2 is the number of observable local field ids a concrete binding can register.
		super((Object) bindingComponent, root, 2);
		this.images = images;
		this.recyclerView = recyclerView;
		this.startIcon = startIcon;
		this.endIcon = endIcon;
		this.titleView = titleView;
	    // The aliases are set after the originals, so each refers to the very same view.
	    this.firstImage = this.startIcon;
	    this.secondImage = this.endIcon;
	    this.rootLayout = this.images;
	}
}
