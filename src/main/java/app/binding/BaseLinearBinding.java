package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLinearBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final LinearLayout baseItemContainer;
  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  public Drawable icon;

  @Bindable
  public String subtitle;

  @Bindable
  public String title;

  public BaseLinearBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout rootLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
      this.baseItemContainer = this.rootLayout;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setIcon(@Nullable Drawable icon);

  // The tile icon under the name the settings grid sets it by.
  public void setStartIcon(@Nullable Drawable icon) {
    setIcon(icon);
  }

  public abstract void setSubtitle(@Nullable String subtitle);
}
