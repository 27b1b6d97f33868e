// Stand-in for the torvolia mediation SDK's debugger UI (com.torvolia.debug): the network page. There
// is no debugger UI here; its back button takes the page off the screen.
package com.torvolia.debug.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public class NetworkDebuggerFragment extends Fragment {
    public static void eee(NetworkDebuggerFragment fragment, View view) {
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().popBackStack();
        }
    }
}
