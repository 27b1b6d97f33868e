/*
 * Callback for foreground changes; true means the app has come to the foreground.
 */
package app.webbridge;

public interface ForegroundListener {

    void onStateChanged(boolean z);
}
