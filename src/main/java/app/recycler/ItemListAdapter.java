package app.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ValueBinding;
import app.entity.NoteItem;

import java.util.ArrayList;

/**
 * The tag chips of the tag-selection dialog. Tapping a chip flips its checked flag and rebinds it
 * (ClickHandler action 0); the dialog reads the checked items back from items.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ChipHolder> {
    public final ArrayList<NoteItem> items = new ArrayList<>();

    public static final class ChipHolder extends RecyclerView.ViewHolder {
        public final ValueBinding binding;

        public ChipHolder(ValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same chip layout as the notes screen's selectable tags.
        ValueBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558856, parent, false);
        return new ChipHolder(binding);
    }

    @Override
    public void onBindViewHolder(ChipHolder holder, int position) {
        holder.binding.setViewModel(items.get(position));
        holder.binding.getRoot().setOnClickListener(new ClickHandler(this, position, holder.binding, 0));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
