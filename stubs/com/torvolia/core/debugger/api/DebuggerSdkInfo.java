// Stand-in for the torvolia mediation SDK's debugger (com.torvolia.core.debugger.api):
// DebuggerSdkInfo, what the SDK tells its debugger about itself (the tree only passes it along).
package com.torvolia.core.debugger.api;

public class DebuggerSdkInfo {
}
