/*
 * Abstract base for a list screen binding: it keeps the included layout, a container, a
 * RecyclerView, the empty and subtitle texts and a RecordViewModel variable. The included layout
 * is stored under three field names, includedLayout, data and adLayout, and all three refer to the
 * same binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.RecordViewModel;

public abstract class ListContentBinding extends ViewDataBinding {
   public RecordViewModel viewModel;
   public final RelativeLayoutBinding includedLayout;
   public final LinearLayout container;
   public final RecyclerView recyclerView;
   public final AppCompatTextView emptyText;
   public final AppCompatTextView subtitleText;
   // The included layout under the name the layout's binding class reads it by.
   public final RelativeLayoutBinding data;
   // The ad include under the name HostCallback reads it by.
   public final RelativeLayoutBinding adLayout;

   public ListContentBinding(DataBindingComponent component, View root, RelativeLayoutBinding includedLayout, LinearLayout container, RecyclerView recyclerView, AppCompatTextView emptyText, AppCompatTextView subtitleText) {
      // Passes 2 as ViewDataBinding's local field count, which gives a concrete binding two slots
      // for observed values.
      super((Object) component, root, 2);
      this.includedLayout = includedLayout;
      this.container = container;
      this.recyclerView = recyclerView;
      this.emptyText = emptyText;
      this.subtitleText = subtitleText;
      this.data = includedLayout;
      this.adLayout = includedLayout;
   }
}
