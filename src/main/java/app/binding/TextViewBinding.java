/*
 * Abstract binding base with a single title TextView and two variables, a Session record and a
 * FlowViewModel handler, whose setters a concrete binding must provide.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.entity.Session;
import app.viewmodel.FlowViewModel;

public abstract class TextViewBinding extends ViewDataBinding {
   public Session record;
   public FlowViewModel handler;
   public final TextView titleText;

   public TextViewBinding(DataBindingComponent component, View root, TextView titleText) {
      // Passes 0 as the local field count, so nothing is observed at this level.
      super((Object) component, root, 0);
      this.titleText = titleText;
   }

   public abstract void setHandler(FlowViewModel handler);

   public abstract void setRecord(Session session);
}
