package app.handlers;

import app.dialog.DialogCallback2;
import app.dialog.DismissCallback;

/** The permission prompt's listener: it asks for the permission, or notes that the prompt was closed. */
public interface ConfirmListener extends DismissCallback, DialogCallback2 {
}
