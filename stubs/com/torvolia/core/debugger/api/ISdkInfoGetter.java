// Stand-in for the torvolia mediation SDK's debugger (com.torvolia.core.debugger.api): ISdkInfoGetter.
package com.torvolia.core.debugger.api;

public interface ISdkInfoGetter {
    void onSdkInfoCallback(DebuggerSdkInfo info);
}
