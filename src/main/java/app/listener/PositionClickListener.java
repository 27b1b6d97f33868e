/*
 * Binds one fixed position to a callback. Every click, on any view, forwards that position, and
 * the clicked view is ignored.
 */
package app.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final PositionCallback callback;

    public final int position;

    public PositionClickListener(
            PositionCallback callback,
            int position
    ) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.callback.onPositionSelected(position);
    }
}
