/*
 * Declares the views and bindable checked value of a toggle row; subclasses supply the views and
 * implement setChecked.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleItemBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final LinearLayout conView;
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @Bindable
  public Boolean checked;

  public ToggleItemBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, View divider) {
    // Zero local field slots are reserved, since this base observes no LiveData or observable
    // fields.
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
    this.divider = divider;
      // conView and container refer to the same layout.
      this.conView = this.container;
  }

  public abstract void setChecked(@Nullable Boolean checked);
}
