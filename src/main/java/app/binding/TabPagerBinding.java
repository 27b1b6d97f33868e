/*
 * Abstract holder for a tabbed pager screen's icon, radio-group tabs, title and ViewPager2, with
 * two AlarmViewModel fields that stay null until a concrete binding sets them.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel.AlarmViewModel;

public abstract class TabPagerBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final AppCompatImageView back;
    /**
     * mViewModel and viewModel are separate fields; assigning one leaves the other unchanged.
     */
    public AlarmViewModel mViewModel;
	public final AppCompatImageView iconView;
	public final RadioGroup tabGroup;
	public final AppCompatTextView titleView;
	public final ViewPager2 pager;
	public AlarmViewModel viewModel;

	public TabPagerBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView iconView, RadioGroup tabGroup,
			AppCompatTextView titleView, ViewPager2 pager) {
		// The 1 lets a concrete binding register one observable local field, id 0.
		super((Object) bindingComponent, root, 1);
		this.iconView = iconView;
		this.tabGroup = tabGroup;
		this.titleView = titleView;
		this.pager = pager;
	    this.back = this.iconView;
	}
}
