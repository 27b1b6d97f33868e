/*
 * Base binding that shows a note item through one label text view. Subclasses implement
 * setViewModel to receive the NoteItem, and the public viewModel field has the same type.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.entity.NoteItem;

public abstract class ValueBinding extends ViewDataBinding
{
    public NoteItem viewModel;

    public final TextView label;

    public ValueBinding(DataBindingComponent dataBindingComponent, View view, TextView textView)
    {
        super((Object) dataBindingComponent, view, 0);
        label = textView;
    }

    public abstract void setViewModel(NoteItem noteitem);
}
