package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final LinearLayout container;
    public String mTitle;
	public final AppCompatImageView iconView;
	public final LinearLayout linear;
	public Drawable mEndIcon;
	public String mIconDescription;
	public Drawable mStartIcon;
	public final AppCompatTextView titleView;

	public abstract void setEndIcon(Drawable drawable);

	public abstract void setTitle(String str);

	public abstract void setStartIcon(Drawable drawable);

	// The start icon under the name the list header's binding sets it by.
	public void setIcon(Drawable drawable) {
		setStartIcon(drawable);
	}

	public IconLabelBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView iconView, LinearLayout linear, AppCompatTextView titleView) {
		super((Object) bindingComponent, root, 0);
		this.iconView = iconView;
		this.linear = linear;
		this.titleView = titleView;
	    this.container = this.linear;
	}
}
