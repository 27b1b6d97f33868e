package data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A record read from a report's JSON: its label, two numbers and a decoded payload text.
 */
public final class JsonRecord {
    public final String label;
    public final long primaryValue;
    public final long secondaryValue;
    public final String payload;

    JsonRecord(String label, long primaryValue, long secondaryValue, String payload) {
        this.label = label;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.payload = payload;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("label", label);
            json.put("primaryValue", primaryValue);
            json.put("secondaryValue", secondaryValue);
            json.put("payload", payload);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** Collects the record's fields as they are read; build checks the label was given. */
    public static final class Builder {
        public String label;
        public long primaryValue;
        public long secondaryValue;
        public String payload;

        public JsonRecord build() {
            if (label == null) {
                throw new IllegalStateException("Missing required property: label");
            }
            return new JsonRecord(label, primaryValue, secondaryValue, payload);
        }
    }
}
