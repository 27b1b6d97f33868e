/*
 * Callback with no arguments that reports a delete request.
 */
package app.dialog;

public interface DeleteListener {
    void onDelete();
}
