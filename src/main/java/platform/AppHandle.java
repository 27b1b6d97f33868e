package platform;

import android.content.Context;

/**
 * The app as the id registration sees it: its context, usable until the app is deleted.
 */
public final class AppHandle {
    public final Context context;
    private volatile boolean deleted;

    public AppHandle(Context context) {
        this.context = context;
    }

    public void delete() {
        deleted = true;
    }

    public void checkState() {
        if (deleted) {
            throw new IllegalStateException("The app has been deleted");
        }
    }
}
