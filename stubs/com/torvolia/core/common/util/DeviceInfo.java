// Stand-in for the torvolia mediation SDK (com.torvolia.core.common.util): device facts its requests
// carry; the user agent is the system's HTTP agent.
package com.torvolia.core.common.util;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
