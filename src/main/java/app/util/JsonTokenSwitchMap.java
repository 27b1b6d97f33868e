/*
 * Builds a table indexed by Gson JsonToken ordinal that assigns 1, 2 and 3 to BEGIN_ARRAY,
 * END_ARRAY and BEGIN_OBJECT, leaving 0 for every other token. A constant missing at runtime is
 * skipped through NoSuchFieldError.
 */
package app.util;

import com.google.gson.stream.JsonToken;

/** Maps JsonToken ordinals to switch case indices. */
public abstract class JsonTokenSwitchMap {
    public static final int[] $SwitchMap$app$json$JsonToken;

    static {
        int[] map = new int[JsonToken.values().length];
        try {
            map[JsonToken.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[JsonToken.END_ARRAY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[JsonToken.BEGIN_OBJECT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$json$JsonToken = map;
    }
}
