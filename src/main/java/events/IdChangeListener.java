package events;

/**
 * Told that the app's installation id changed.
 */
public interface IdChangeListener {
    void onIdChanged();
}
