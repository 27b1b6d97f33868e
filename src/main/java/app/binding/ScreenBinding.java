/*
 * Declares the shared fields of a screen: a button, an icon, two recycler lists, a title, an
 * included relative-layout binding and a bindable navigator view model. Subclasses map the views
 * and pass them in through the single constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MainNavigator;

public abstract class ScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton progressButton;

  @Bindable
  public MainNavigator viewModel;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayoutBinding itemBinding;
  // The ad include under the name HostCallback reads it by.
  public final RelativeLayoutBinding adLayout;

  public ScreenBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatButton progressButton, RelativeLayoutBinding itemBinding,
      AppCompatImageView iconView, RecyclerView primaryList, RecyclerView secondaryList,
      TextView titleView) {
    // The last argument has the base binding reserve three local field slots for observed values.
    super((Object) _bindingComponent, _root, 3);
    this.progressButton = progressButton;
    this.itemBinding = itemBinding;
    // Both fields refer to the same included binding object, so the include seen through one name
    // is the include seen through the other.
    this.adLayout = itemBinding;
    this.iconView = iconView;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.titleView = titleView;
  }
}
