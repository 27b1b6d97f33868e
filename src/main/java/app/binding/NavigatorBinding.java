/*
 * Abstract binding base that adds an IntentViewModel navigator field and passes its constructor
 * arguments straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui2.IntentViewModel;

public abstract class NavigatorBinding extends ViewDataBinding {
   public IntentViewModel navigator;

   public NavigatorBinding(Object component, View root, int localFieldCount) {
      super(component, root, localFieldCount);
   }
}
