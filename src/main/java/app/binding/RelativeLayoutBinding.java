package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {
   public final RelativeLayout rootLayout;

   public RelativeLayoutBinding(DataBindingComponent component, View root, RelativeLayout rootLayout) {
      super((Object) component, root, 0);
      this.rootLayout = rootLayout;
   }
}
