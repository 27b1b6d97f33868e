package app.ui2;

import androidx.fragment.app.DialogFragment;

/**
 * Base dialog: shows the given layout as its content. Once the dialog window exists (onStart),
 * the window hooks run; each dialog sets up its window (gravity, size, cancel rules) in the one
 * hook it overrides.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public BaseDialogFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowLayout();
        configureDialog();
        applyWindowStyle();
        setupWindow();
        configureWindow();
    }

    public void applyWindowLayout() {
    }

    public void configureDialog() {
    }

    public void applyWindowStyle() {
    }

    public void setupWindow() {
    }

    public void configureWindow() {
    }
}
