package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {
   public final RelativeLayout rootLayout;
   // The root under the name HostCallback reads it by: the container the ad view goes into.
   public final RelativeLayout adContainer;
   // The same root under the name StatsFragment reads it by.
   public final RelativeLayout container;

   public RelativeLayoutBinding(DataBindingComponent component, View root, RelativeLayout rootLayout) {
      super((Object) component, root, 0);
      this.rootLayout = rootLayout;
      this.adContainer = rootLayout;
      this.container = rootLayout;
   }
}
