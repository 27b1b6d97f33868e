/*
 * Handles a click in one of two ways chosen by action: 0 flips the checked flag of the NoteItem at
 * position in the ItemListAdapter owner's items and rebinds that item through the ValueBinding
 * host; any other value passes position and the item at it in the BindingAdapter host's items to
 * the ItemClickListener owner.
 */
package app.recycler;

import android.view.View;

import app.binding.ValueBinding;
import app.entity.NoteItem;
import app.ui2.BindingAdapter;
import app.ui2.ItemClickListener;

import java.util.ArrayList;

public final class ClickHandler
  implements View.OnClickListener {
	public final int action;
	public final int position;
	public final Object host;
	public final Object owner;

	public ClickHandler(Object owner, int position, Object host, int param) {
		this.action = param;
		this.owner = owner;
		this.position = position;
		this.host = host;
	}

	@Override public final void onClick(View view) {
		switch (action) {
			case 0: {
				ArrayList items = ((ItemListAdapter) owner).items;
				((NoteItem) items.get(position)).checked =
				  !((NoteItem) ((ItemListAdapter) owner).items.get(position)).checked;

				((ValueBinding) host).setViewModel(
				  (NoteItem) ((ItemListAdapter) owner).items.get(position)
				);

				break;
			}

			default: {
				ArrayList items = ((BindingAdapter) host).items;
				((ItemClickListener) owner).onItemClick(position, items.get(position));
			}
		}
	}
}
