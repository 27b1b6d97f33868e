/*
 * Holds an icon and ten tile bindings of a grid layout, plus a ProfileViewModel variable. It only
 * stores what the constructor receives and has no binding logic of its own.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProfileViewModel;

public abstract class TileGridBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    /**
     * Each tile is a separate binding object taken by position: tile1 is the fourth constructor
     * argument and tile10 the last.
     */
    public final app.binding.BaseLinearBinding tile1;
    public final app.binding.BaseLinearBinding tile2;
    public final app.binding.BaseLinearBinding tile3;
    public final app.binding.BaseLinearBinding tile4;
    public final app.binding.BaseLinearBinding tile5;
    public final app.binding.BaseLinearBinding tile6;
    public final app.binding.BaseLinearBinding tile7;
    public final app.binding.BaseLinearBinding tile8;
    public final app.binding.BaseLinearBinding tile9;
    public final app.binding.BaseLinearBinding tile10;
    /**
     * Not set by the constructor, so it is null until something assigns it.
     */
    public ProfileViewModel viewModel;

    public TileGridBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView iconView, BaseLinearBinding tile1, BaseLinearBinding tile2, BaseLinearBinding tile3, BaseLinearBinding tile4, BaseLinearBinding tile5, BaseLinearBinding tile6, BaseLinearBinding tile7, BaseLinearBinding tile8, BaseLinearBinding tile9, BaseLinearBinding tile10) {
        // 13 is the number of observable local field slots reserved in ViewDataBinding.
        super((Object) dataBindingComponent, view, 13);
        this.iconView = iconView;
        this.tile1 = tile1;
        this.tile2 = tile2;
        this.tile3 = tile3;
        this.tile4 = tile4;
        this.tile5 = tile5;
        this.tile6 = tile6;
        this.tile7 = tile7;
        this.tile8 = tile8;
        this.tile9 = tile9;
        this.tile10 = tile10;
    }
}
