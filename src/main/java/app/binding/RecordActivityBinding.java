/*
 * Binds one measurement row. A MeasurementEntity supplies the date, systolic and diastolic numbers
 * and tag ids, and an AdSlotKey supplies an icon and a label. A click opens RecordActivity through
 * the PagedListViewModel. Each of the three setters stores a value, sets one dirty bit and
 * requests a rebind. executeBindings takes a snapshot of the bits and updates only the views tied
 * to changed inputs, attaching the click listener on a full invalidation.
 */
package app.binding;

import app.strings.StringDecoder;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.BindingAdaptersKt;
import app.model2.AdSlotKey;
import app.entity.MeasurementEntity;
import app.ui2.IntentViewModel;
import app.viewmodel.PagedListViewModel;

import com.ixvelio.bloodpressure.health.view.activity.RecordActivity;
import com.google.android.flexbox.FlexboxLayout;
import java.text.DateFormat;

public final class RecordActivityBinding extends RecordBindingBase implements BindingCallbacks.ClickCallback2 {
   // View ids mapped to their binding indices
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // Bit flags marking which bindings need to be refreshed
   public long mDirtyFlags = -1L;
   public final LinearLayout container;
   public final BindingCallbacks.ClickCallback clickCallback;

   static {
      sViewsWithIds.put(2131362705, 7);
      sViewsWithIds.put(2131362860, 8);
   }

   public RecordActivityBinding(View root, DataBindingComponent component) {
      // Nine slots: 0 to 6 hold the views cast in the private constructor, and 7 and 8 come from
      // the id map above.
      this(root, component, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds));
   }

   private RecordActivityBinding(View root, DataBindingComponent component, Object[] bindings) {
      super(component, root,
         (FlexboxLayout) bindings[6],
         (AppCompatImageView) bindings[4],
         (TextView) bindings[2],
         (TextView) bindings[3],
         (TextView) bindings[1],
         (AppCompatTextView) bindings[5]);
      this.flexLayout.setTag(null);
      this.iconView.setTag(null);
      this.container = (LinearLayout) bindings[0];
      this.container.setTag(null);
      this.dateText.setTag(null);
      this.valueText.setTag(null);
      this.unitText.setTag(null);
      this.label.setTag(null);
      this.setRootTag(root);
      // Built with id 1; onClick doesn't check the id.
      this.clickCallback = new BindingCallbacks.ClickCallback(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void setRecordItem(AdSlotKey recordItem) {
      // Reports variable id 2, the same id that setVariable routes to this setter; setContext
      // reports 11 and setHistoryItem reports 3.
      this.recordItem = recordItem;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(2);
      super.requestRebind();
   }

   @Override
   public final void setContext(PagedListViewModel context) {
      this.context = context;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(11);
      super.requestRebind();
   }

   @Override
   public final void setHistoryItem(MeasurementEntity historyItem) {
      this.historyItem = historyItem;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(3);
      super.requestRebind();
   }

   @Override
   public final void onClick(int id) {
      PagedListViewModel context = this.context;
      MeasurementEntity historyItem = this.historyItem;
      // With no context bound, nothing starts; otherwise the history item is put into the intent
      // under the key StringDecoder returns.
      if (context != null) {
         Intent intent = new Intent();
         intent.putExtra(StringDecoder.decode(""), historyItem);
         IntentViewModel.startActivityDefault(context, intent, RecordActivity.class, 4);
      }

   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      AdSlotKey recordItem = this.recordItem;
      MeasurementEntity historyItem = this.historyItem;
      // Mask 9 combines the record item and full invalidation; mask 12 below combines the history
      // item and full invalidation.
      long recordItemFlags = dirtyFlags & 9L;
      int primaryValue = 0;
      String displayText = null;
      long[] tagIds = null;
      String labelText;
      int iconResource;
      if (recordItemFlags != 0L && recordItem != null) {
         labelText = recordItem.label;
         iconResource = recordItem.level;
      } else {
         iconResource = 0;
         labelText = null;
      }

      long historyItemFlags = dirtyFlags & 12L;
      String primaryText;
      String secondaryText;
      if (historyItemFlags != 0L) {
         int secondaryValue;
         if (historyItem != null) {
            // Formats the date and time with short styles in the default locale.
            displayText = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(historyItem.date);
            primaryValue = historyItem.systolic;
            secondaryValue = historyItem.diastolic;
            tagIds = historyItem.getIds();
         } else {
            secondaryValue = 0;
            tagIds = null;
         }

         primaryText = String.valueOf(primaryValue);
         secondaryText = String.valueOf(secondaryValue);
      } else {
         displayText = null;
         primaryText = null;
         secondaryText = null;
      }

      // Mapping as written: dateText gets the systolic number, valueText the formatted date and
      // unitText the diastolic number; setTags fills the flexbox from the tag ids.
      if (historyItemFlags != 0L) {
         BindingAdaptersKt.setTags(this.flexLayout, tagIds);
         TextViewBindingAdapter.setText(this.dateText, primaryText);
         TextViewBindingAdapter.setText(this.valueText, displayText);
         TextViewBindingAdapter.setText(this.unitText, secondaryText);
      }

      if (recordItemFlags != 0L) {
         // The record item's level is used directly as an image resource id.
         this.iconView.setImageResource(iconResource);
         TextViewBindingAdapter.setText(this.label, labelText);
      }

      if ((dirtyFlags & 8L) != 0L) {
         // The listener is attached only on a full invalidation, since the callback object never
         // changes.
         this.container.setOnClickListener(this.clickCallback);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 8L;
      }

      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed; all changes arrive through the setters.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Ids 2, 11 and 3 go to the record item, context and history item setters, and any other id
      // returns false.
      if (2 == variableId) {
         this.setRecordItem((AdSlotKey) variable);
      } else if (11 == variableId) {
         this.setContext((PagedListViewModel) variable);
      } else {
         if (3 != variableId) {
            return false;
         }

         setHistoryItem((MeasurementEntity) variable);
      }

      return true;
   }
}
