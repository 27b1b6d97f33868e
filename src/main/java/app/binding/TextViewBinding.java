package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.entity.Session;
import app.viewmodel.DetailHandler;

public abstract class TextViewBinding extends ViewDataBinding {
   public Session record;
   public DetailHandler handler;
   public final TextView titleText;

   public TextViewBinding(DataBindingComponent component, View root, TextView titleText) {
      super((Object) component, root, 0);
      this.titleText = titleText;
   }

   public abstract void setHandler(DetailHandler handler);

   public abstract void setRecord(Session session);
}
