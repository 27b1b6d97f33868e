/*
 * Reacts to every focus change, whether focus is gained or lost. target must match kind, because
 * each branch casts it without checking. Kinds 0 and 1 expect a SelectionFragment, and every other
 * kind expects an EditText array.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import app.viewmodel.MedicationViewModel;

// 焦点变化监听：kind 0、1 标记输入已被触碰，其余交给日期输入框的焦点处理
public final class FocusHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                MedicationViewModel vm = (MedicationViewModel) ((SelectionFragment) target).viewModel;
                if (vm != null) {
                    // Set on both gaining and losing focus, since hasFocus is never read.
                    vm.dirty = true;
                }
                return;
            }
            case 1: {
                MedicationViewModel vm = (MedicationViewModel) ((SelectionFragment) target).viewModel;
                if (vm != null) {
                    vm.dirty = true;
                }
                return;
            }
            default:
                // If any field in the array still has focus, as when focus moves between fields of
                // the group, the keyboard stays open.
                for (EditText editText : (EditText[]) target) {
                    if (editText.hasFocus()) return;
                }
                com.google.android.material.internal.ViewUtils.hideKeyboard(view, false);
                return;
        }
    }
}
