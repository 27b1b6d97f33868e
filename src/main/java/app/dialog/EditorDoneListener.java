/*
 * On the keyboard's done action, makes a GlucoseInputDialog validate its input and moves the
 * cursor of the given field to its end.
 */
package app.dialog;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final GlucoseInputDialog owner;
    public final EditText input;

    public EditorDoneListener(GlucoseInputDialog owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled = false;
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i == 6) {
            // Returning true consumes the done action, so the default editor handling is skipped.
            // Any other action returns false and is left to default handling.
            handled = true;
            ListBindingBase dataType = ListBindingBase.THIRD;
            this.owner.validateInput(dataType);
            EditText editText = this.input;
            // Moving the cursor to the end keeps typing at the end of whatever text the field now
            // holds.
            editText.setSelection(editText.length());
        }
        return handled;
    }
}
