/*
 * Abstract data binding base that only forwards its component, root view and field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding2 extends ViewDataBinding {

    public BaseViewBinding2(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
