/*
 * Holds one WebView reference for a data-bound layout. The constructor tells ViewDataBinding that
 * no local fields are observed.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseWebBinding extends ViewDataBinding {

    public BaseWebBinding(DataBindingComponent bindingComponent, View root_, WebView webView) {
        super((Object) bindingComponent, root_, 0);
        this.webView = webView;
    }

    public final WebView webView;
}
