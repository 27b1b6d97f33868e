package app.binding;

import app.binding.BindingCallbacks.ClickCallback2;
import android.view.View;

// Click listeners that the bindings set on their views: each one reports its source id to the
// binding that created it.
public final class BindingCallbacks {

    private BindingCallbacks() {
    }

    public interface Listener {
        void onClick(int sourceId);
    }

    // The same listener under the name some bindings implement it by.
    public interface ClickCallback2 extends Listener {
    }

    public static final class ClickCallback implements View.OnClickListener {

        public final Listener listener;

        public final int sourceId;

        public ClickCallback(Listener listener, int sourceId) {
            this.listener = listener;
            this.sourceId = sourceId;
        }

        @Override
        public final void onClick(View view) {
            this.listener.onClick(this.sourceId);
        }
    }
}
