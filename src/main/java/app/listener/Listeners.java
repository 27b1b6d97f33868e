package app.listener;

import android.view.View;

/**
 * The position callback and its click listener under the names the data-binding classes use for
 * them: a binding implements PositionCallback and hands each clickable view a listener that
 * reports the view's position to it.
 */
public final class Listeners {
    private Listeners() {
    }

    public interface PositionCallback extends app.listener.PositionCallback {
    }

    public static final class PositionClickListener implements View.OnClickListener {

        public final app.listener.PositionCallback callback;

        public final int position;

        public PositionClickListener(app.listener.PositionCallback callback, int position) {
            this.callback = callback;
            this.position = position;
        }

        @Override
        public final void onClick(View v) {
            this.callback.onPositionSelected(position);
        }
    }
}
