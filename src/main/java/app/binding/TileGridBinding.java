package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProfileViewModel;

/**
 * Base for a grid of ten included tile bindings and one icon. Each tile's views are reached
 * through its own binding.
 */
public abstract class TileGridBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final app.binding.CardInfoBinding tile1;
    public final app.binding.CardInfoBinding tile2;
    public final app.binding.CardInfoBinding tile3;
    public final app.binding.CardInfoBinding tile4;
    public final app.binding.CardInfoBinding tile5;
    public final app.binding.CardInfoBinding tile6;
    public final app.binding.CardInfoBinding tile7;
    public final app.binding.CardInfoBinding tile8;
    public final app.binding.CardInfoBinding tile9;
    public final app.binding.CardInfoBinding tile10;
    /**
     * A plain field for subclasses. Assigning it directly schedules no rebind.
     */
    public ProfileViewModel viewModel;

    public TileGridBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView iconView, CardInfoBinding tile1, CardInfoBinding tile2, CardInfoBinding tile3, CardInfoBinding tile4, CardInfoBinding tile5, CardInfoBinding tile6, CardInfoBinding tile7, CardInfoBinding tile8, CardInfoBinding tile9, CardInfoBinding tile10) {
        // Reserves 13 local observer slots, so subclasses may register observables under field ids
        // 0 to 12.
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
