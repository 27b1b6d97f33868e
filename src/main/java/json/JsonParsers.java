package json;

import android.util.JsonReader;

import data.JsonRecord;
import encoding.DataEncoder;

import java.io.IOException;

import org.json.JSONObject;

/**
 * The JSON side of the reports: ENCODER writes a value as JSON text (a record as its object, other
 * values as JSON values), an ObjectReader reads one object from a JsonReader.
 */
public final class JsonParsers {
    public static final DataEncoder ENCODER = value -> {
        if (value instanceof JsonRecord) {
            return ((JsonRecord) value).toJson().toString();
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        Object wrapped = JSONObject.wrap(value);
        return wrapped == null ? "null" : wrapped.toString();
    };

    private JsonParsers() {
    }

    public interface ObjectReader {
        Object read(JsonReader reader) throws IOException;
    }
}
