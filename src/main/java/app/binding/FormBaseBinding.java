/*
 * Defines the shared base for a form binding with a submit button, an input field and an error
 * text. It also has a `formState` slot for a `FeedbackViewModel` that subclasses bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FeedbackViewModel;

public abstract class FormBaseBinding extends ViewDataBinding {
    public final AppCompatButton submitButton;
    public final AppCompatEditText inputField;
    public final AppCompatTextView errorText;
    // The same view under the name the layout's binding class reads it by.
    public final AppCompatTextView cancelView;
    public FeedbackViewModel formState;

    public FormBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatButton submitButton, AppCompatEditText inputField, AppCompatTextView errorText) {
        // One observable-field slot is reserved, for a subclass to register one observable source.
        super(bindingComponent, root, 1);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.errorText = errorText;
        // `cancelView` refers to the very same view object as `errorText`, not a separate view.
        this.cancelView = errorText;
    }
}
