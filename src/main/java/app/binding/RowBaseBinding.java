/*
 * Defines the shared base for a row binding with an icon, a check or label text view, a title and
 * a subtitle, plus untyped bound values for subclasses. Both constructors store the same four
 * views and set up the same aliases. They differ only in parameter order and in whether the second
 * view is typed as a plain `TextView` or a `CheckBox`.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RowBaseBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public Object mBoundObject;
    /**
     * These `Object` values are plain fields with no setters, so assigning one does not trigger a
     * rebind.
     */
    public Object mBoundValue;
    public final TextView label;
    public final TextView subtitleView2;
    public Object model;
    public Object tag;
    public final AppCompatImageView iconView;
    public final TextView checkBox;
    public final AppCompatTextView titleView;
    public final TextView subtitleView;
    public Object dataObject;
    public Object extraObject;

    public RowBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView iconView, TextView checkBox, AppCompatTextView titleView, TextView subtitleView) {
        // Zero observable-field slots are reserved; this base watches no observables.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // `label` is the same view object as `checkBox`, and `subtitleView2` is the same as
        // `subtitleView`.
        this.label = this.checkBox;
        this.subtitleView2 = this.subtitleView;
    }

    /**
     * Because `CheckBox` is a `TextView`, it fits the `checkBox` field. The differing parameter
     * order keeps the two overloads distinct.
     */
    public RowBaseBinding(DataBindingComponent bindingComponent, View root, CheckBox checkBox, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.label = this.checkBox;
        this.subtitleView2 = this.subtitleView;
    }
}
