/*
 * Abstract binding for a settings screen that holds its title, list, footer and an included
 * layout, plus a SelectionViewModel slot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SelectionViewModel;

public abstract class LanguageSettingsActivityBinding extends ViewDataBinding {

  public final AppCompatTextView footer;

  public final RecyclerView list;

  public final TextView title;

  public final RelativeLayoutBinding includedLayout;
  // The ad include under the name HostCallback reads it by.
  public final RelativeLayoutBinding adLayout;

  public SelectionViewModel item;

  public LanguageSettingsActivityBinding(DataBindingComponent _bindingComponent, View _root, TextView title,
      RelativeLayoutBinding includedLayout, RecyclerView list, AppCompatTextView footer) {
    // The 3 is the number of observable local fields the base class tracks for this layout.
    super((Object) _bindingComponent, _root, 3);
    this.footer = footer;
    this.list = list;
    this.title = title;
    this.includedLayout = includedLayout;
    // Both fields refer to the same included binding, so either name reaches the same views.
    this.adLayout = includedLayout;
  }
}
