/*
 * Abstract base for a measurement row binding. It holds the flexbox, the icon and the four text
 * views passed to its constructor, plus three bound variables. It declares one setter per
 * variable, which RecordActivityBinding implements by storing the value, setting a dirty bit and
 * requesting a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.AdSlotKey;
import app.entity.MeasurementEntity;
import app.viewmodel.PagedListViewModel;

import com.google.android.flexbox.FlexboxLayout;

public abstract class RecordBindingBase extends ViewDataBinding {
   public final FlexboxLayout flexLayout;
   public final AppCompatImageView iconView;
   public final TextView dateText;
   public final TextView valueText;
   public final TextView unitText;
   public final AppCompatTextView label;
   public AdSlotKey recordItem;
   public PagedListViewModel context;
   public MeasurementEntity historyItem;

   public RecordBindingBase(DataBindingComponent component, View root, FlexboxLayout flexLayout, AppCompatImageView iconView, TextView dateText, TextView valueText, TextView unitText, AppCompatTextView label) {
      // Passes 0 as the local field count, so the row observes no LiveData and relies on its
      // setters for changes.
      super((Object) component, root, 0);
      this.flexLayout = flexLayout;
      this.iconView = iconView;
      this.dateText = dateText;
      this.valueText = valueText;
      this.unitText = unitText;
      this.label = label;
   }

   public abstract void setRecordItem(AdSlotKey recordItem);

   public abstract void setContext(PagedListViewModel context);

   public abstract void setHistoryItem(MeasurementEntity historyItem);
}
