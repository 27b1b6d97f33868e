/*
 * An adapter with a single constant from getLayoutRes that can collect its NoteItem entries.
 */
package app.recycler;

import app.entity.NoteItem;
import app.ui2.BindingAdapter;
import app.ui2.IntentViewModel;

import java.util.ArrayList;

public final class SelectableItemAdapter extends BindingAdapter {
	public SelectableItemAdapter(int variableId, IntentViewModel viewModel) {
		super(variableId, viewModel);
	}

	@Override public int getLayoutRes(int index) {
		return 2131558856;
	}

	public final ArrayList collectSelectable()
	{
		ArrayList list = new ArrayList();
		ArrayList items = this.items;

		// Each NoteItem gets its position in the full list, not in the result: with [NoteItem,
		// other, NoteItem], the two collected items get index 0 and 2.
		for (int index = 0, size = items.size(); index < size; index++) {
			Object item = items.get(index);

			if (item instanceof NoteItem) {
				((NoteItem) item).index = index;
				list.add(item);
			}

		} return list;
	}
}
