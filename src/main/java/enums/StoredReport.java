package enums;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One crash report kept on disk until it is uploaded: its file name (key), when it happened, its
 * kind and what was recorded (reason and stack trace).
 */
public final class StoredReport {
    public final String key;
    public final Long timestamp;
    public final CrashType type;
    public final String reason;
    public final String stackTrace;

    public StoredReport(String key, Long timestamp, CrashType type, String reason, String stackTrace) {
        this.key = key;
        this.timestamp = timestamp;
        this.type = type;
        this.reason = reason;
        this.stackTrace = stackTrace;
    }

    /** A report is only sent with a time and a stack trace. */
    public boolean isValid() {
        return type != null && timestamp != null && stackTrace != null;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("timestamp", timestamp);
            json.put("reason", reason);
            json.put("callstack", stackTrace);
            json.put("type", type == null ? null : type.name());
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** The report as the upload sends it. */
    @Override
    public String toString() {
        return toJson().toString();
    }
}
