// Stand-in for the torvolia mediation SDK (com.torvolia.core.common): reports the headers of requests
// answered with a server error (5xx); the reports are kept in memory (there is no server to send them).
package com.torvolia.core.common;

import java.util.ArrayList;
import java.util.List;

public final class HeaderReporter {
    private static final HeaderReporter INSTANCE = new HeaderReporter();

    private final List<String[]> reports = new ArrayList<>();

    private HeaderReporter() {
    }

    public static HeaderReporter getInstance() {
        return INSTANCE;
    }

    public static boolean isReportable(int statusCode) {
        return statusCode >= 500 && statusCode < 600;
    }

    public synchronized void report(String requestKey, String headersJson, String reportTag) {
        reports.add(new String[] {requestKey, headersJson, reportTag});
    }
}
