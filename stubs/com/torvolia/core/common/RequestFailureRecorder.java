// Stand-in for the torvolia mediation SDK (com.torvolia.core.common): keeps the last failed requests
// (kind, url, headers, body, status) in memory for the debugger.
package com.torvolia.core.common;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class RequestFailureRecorder {
    private static final int MAX = 20;
    private static final RequestFailureRecorder INSTANCE = new RequestFailureRecorder();

    private final Deque<String[]> failures = new ArrayDeque<>();

    private RequestFailureRecorder() {
    }

    public static RequestFailureRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void record(int kind, String url, String headers, String body, String status) {
        if (failures.size() == MAX) {
            failures.removeFirst();
        }
        failures.addLast(new String[] {String.valueOf(kind), url, headers, body, status});
    }
}
