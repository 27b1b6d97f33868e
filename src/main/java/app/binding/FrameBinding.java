/*
 * Holds one FrameLayout of a layout as frameContainer, with no variables and no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;

    public FrameBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout) {
        // Zero local fields, so nothing is observed.
        super((Object) dataBindingComponent, view, 0);
        this.frameContainer = frameLayout;
    }
}
