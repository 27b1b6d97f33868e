// Stand-in for the Facebook SDK login (com.facebook.android:facebook-login): the device-login dialog
// (R8 name OOO_2). Nothing here logs in: no device request is ever pending, so a poll finds nothing,
// and its cancel button only closes the dialog.
package com.facebook.login;

import androidx.fragment.app.DialogFragment;

public class OOO_2 extends DialogFragment {
    /** The device request being polled; none here. */
    public uuu pendingRequest;

    /** The cancel button: the pending request is dropped and the dialog closed. */
    public void O() {
        pendingRequest = null;
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /** The scheduled poll of the pending device request: no server answers it here, so it ends as cancelled. */
    public void ccc() {
        if (pendingRequest == null) {
            return;
        }
        O();
    }
}
