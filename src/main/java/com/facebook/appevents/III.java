/*
 * Turns a throwable into a stored crash or ANR report and reads stored reports back. EE(throwable,
 * type) captures the time in seconds, the stack trace and a reason line, and the instance method
 * EE() then writes that report through ReportStore; LLL(file) rebuilds a report from a file,
 * taking its type from the file name.
 */
package com.facebook.appevents;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import enums.CrashType;
import enums.ReportStore;
import enums.StoredReport;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds crash reports (an app helper under an SDK package name): EE(throwable, type) makes one from
 * an exception and EE() stores it; LLL(file) reads a stored one back.
 */
public final class III {
    private final StoredReport report;

    private III(StoredReport report) {
        this.report = report;
    }

    public static III EE(Throwable throwable, CrashType type) {
        long seconds = System.currentTimeMillis() / 1000L;
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        String reason = throwable.getClass().getName() + ": " + throwable.getMessage();
        // Seconds come from integer division, so at 1700000000123 ms the key is the type's prefix
        // followed by "1700000000.json".
        String key = type.filePrefix + seconds + ".json";
        return new III(new StoredReport(key, seconds, type, reason, trace.toString()));
    }

    /** Stores the report in the reports directory. */
    public void EE() {
        // A report whose isValid is false is not written.
        if (report.isValid()) {
            ReportStore.write(report.key, report.toString());
        }
    }

    public static StoredReport LLL(File file) {
        String name = file.getName();
        // Any name without the ANR prefix counts as a crash report.
        CrashType type = name.startsWith(CrashType.AnrReport.filePrefix) ? CrashType.AnrReport : CrashType.CrashReport;
        String content = ReportStore.read(file);
        // Unreadable or non-JSON content still yields a report with the file name and type, and
        // null timestamp, reason and call stack.
        if (content == null) {
            return new StoredReport(name, null, type, null, null);
        }
        try {
            JSONObject json = new JSONObject(content);
            // The timestamp stays null when the key is absent, instead of optLong's 0.
            Long timestamp = json.has("timestamp") ? json.optLong("timestamp") : null;
            return new StoredReport(name, timestamp, type, json.optString("reason", null),
                    json.optString("callstack", null));
        } catch (JSONException e) {
            return new StoredReport(name, null, type, null, null);
        }
    }
}
