/*
 * An adapter whose viewType picks the constant that getLayoutRes returns, with the item type
 * ignored, and also picks how setItems loads data. Types 0 and 1 sort by AlarmTime order, and type
 * 3 by ItemComparator(0), before copying into items and refreshing. All other types defer to
 * BindingAdapter.
 */
package app.recycler;

import app.ui2.BindingAdapter;
import app.ui2.IntentViewModel;
import app.viewmodel.BaseChartViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PickerAdapter extends BindingAdapter {
	@Override public void setItems(List<?> items) {
		switch (viewType) {
			case 0: {
				if (!items.isEmpty()) {
					// The caller's list is sorted in place before it is copied, so the caller sees
					// the new order too.
					CollectionsKt.sortWith(
					  items, new ItemOrderComparator(this, 0)
					);
					this.items.clear();
					this.items.addAll(items);

				} else this.items.clear();

				notifyDataSetChanged();
				break;
			}

			case 1: {
				if (!items.isEmpty()) {
					CollectionsKt.sortWith(
					  items, new ItemOrderComparator(this, 1)
					);
					this.items.clear();
					this.items.addAll(items);

				} else this.items.clear();

				notifyDataSetChanged();
				break;
			}

			case 3: {
				if (!items.isEmpty()) {
					// A single item needs no sort, so sorting is skipped below two entries.
					if (items.size() > 1) CollectionsKt.sortWith(items, new ItemComparator(0));
					this.items.clear();
					this.items.addAll(items);

				} else this.items.clear();

				notifyDataSetChanged();
				break;
			}

			default: super.setItems(items);
		}
	}

	@Override public int getLayoutRes(int itemType)
	{
		switch (viewType) {
			case 0: return 2131558848;
			case 1: return 2131558849;
			case 2: return 2131558854;
			case 3: return 2131558858;
			case 4: return 2131558870;
			case 5: return 2131558860;
			case 6: return 2131558866;
			case 7: return 2131558867;
			case 8: return 2131558869;
			case 9: return 2131558873;
			case 10: return 2131558872;
			case 11: return 2131558874;

			default: return 2131558876;
		}
	}

	public final int viewType;

	public PickerAdapter(int variableId, IntentViewModel viewModel, int viewType) {
		super(variableId, viewModel);

		this.viewType = viewType;
	}

	public PickerAdapter(int viewType) {
		// Types 7 and 12 pass their own first argument; no view model is bound.
		super(viewType == 7 ? 6 : viewType == 12 ? 4 : 0, null);

		this.viewType = viewType;
		// Only this constructor and the chart one enable stable ids.
		enableStableIds();
	}

	/**
	 * Fixes viewType 11, so getLayoutRes returns that type's constant.
	 */
	public PickerAdapter(BaseChartViewModel viewModel)
	{
		super(11, viewModel);
		this.viewType = 11;
		enableStableIds();
	}
}
