/*
 * Base binding with a label text view and two Object fields. The two-view constructor keeps the
 * second view in text; the one-view constructor leaves text and tag null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    public final TextView label;
    public Object tag;
    public Object text;

    public TextBaseBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2) {
        // 0 tells the base class that this layout has no observed fields.
        super((Object) dataBindingComponent, view, 0);
        this.label = textView;
        this.text = textView2;
    }

    public TextBaseBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super((Object) dataBindingComponent, view, 0);
        this.label = textView;
    }
}
