/*
 * An adapter whose variant, fixed by the constructor used, decides which positions get the header
 * view type and which constant getLayoutRes returns. The view-model constructors give variants 0,
 * 2 and 3. The no-argument one gives variant 1 and fills the list with four NamedRef entries built
 * from AppContextHolder strings. headerViewType is always 1, so every position not chosen reports
 * type 0.
 */
package app.recycler;

import app.binding2.AppContextHolder;
import app.model2.NamedRef;
import app.ui2.BindingAdapter;
import app.viewmodel.BloodPressureHistoryViewModel;
import app.viewmodel.ResultViewModel;
import app.viewmodel.TrendViewModel;

import java.util.ArrayList;

public final class MenuAdapter
  extends BindingAdapter
{
	public final int variant;

	public MenuAdapter(ResultViewModel viewModel)
	{
		super(11, viewModel);
		variant = 2;
		headerViewType = 1;
		enableStableIds();
	}

	public MenuAdapter(BloodPressureHistoryViewModel viewModel)
	{
		super(11, viewModel);
		variant = 3;
		headerViewType = 1;
		enableStableIds();
	}

	public MenuAdapter(TrendViewModel viewModel)
	{
		super(11, viewModel);
		variant = 0;
		headerViewType = 1;
		enableStableIds();
	}

	public MenuAdapter()
	{
		super(0, null);

		variant = 1;
		headerViewType = 1;
		enableStableIds();

		ArrayList<Object> items = this.items;

		items.add(
		  new NamedRef(
			2131231501, AppContextHolder.getString(2131886625),
			AppContextHolder.getString(2131886618)
		  )
		);

		items.add(
		  new NamedRef(
			2131231502, AppContextHolder.getString(2131886626),
			AppContextHolder.getString(2131886619)
		  )
		);

		items.add(
		  new NamedRef(
			2131231503, AppContextHolder.getString(2131886627),
			AppContextHolder.getString(2131886620)
		  )
		);

		items.add(
		  new NamedRef(
			2131231504, AppContextHolder.getString(2131886628),
			AppContextHolder.getString(2131886621)
		  )
		);
	}

	public final int headerViewType;

	@Override public int getItemViewType(int position)
	{
		switch (variant) {
			case 0: return position >= 3 ? headerViewType : 0;
			// With the four entries added by the no-argument constructor, only position 3 reports
			// the header type; on an empty list size - 1 is -1, so no position matches.
			case 1: return position == items.size() - 1 ? headerViewType : 0;
			case 2: return position >= 5 ? headerViewType : 0;
			default: return position >= 3 ? headerViewType : 0;
		}
	}

	@Override public int getLayoutRes(int itemType)
	{
		switch (variant) {
			// Variant 0 returns one constant whatever the item type.
			case 0: return 2131558853;

			case 1: {
				if (itemType == headerViewType) return 2131558862;
				return 2131558861;
			}

			case 2: {
				if (itemType == headerViewType) return 2131558879;
				return 2131558878;
			}

			default: {
				if (itemType == headerViewType) return 2131558882;
				return 2131558881;
			}
		}
	}
}
