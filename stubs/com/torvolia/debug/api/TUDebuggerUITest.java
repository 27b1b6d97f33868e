// Stand-in for the torvolia mediation SDK's debugger UI (com.torvolia.debug.api): there is no
// debugger UI here; the SDK info handed to it is kept as the last one shown.
package com.torvolia.debug.api;

import android.content.Context;

import com.torvolia.core.debugger.api.DebuggerSdkInfo;

public final class TUDebuggerUITest {
    private static DebuggerSdkInfo lastSdkInfo;

    private TUDebuggerUITest() {
    }

    public static void showDebuggerUI(Context context, DebuggerSdkInfo info) {
        lastSdkInfo = info;
    }
}
