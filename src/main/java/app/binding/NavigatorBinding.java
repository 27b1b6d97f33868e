package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import navigation.ActivityNavigator;

public abstract class NavigatorBinding extends ViewDataBinding {
   public ActivityNavigator navigator;

   public NavigatorBinding(Object component, View root, int localFieldCount) {
      super(component, root, localFieldCount);
   }
}
