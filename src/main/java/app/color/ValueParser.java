package app.color;

import app.reader.JsonTokenReader;

/**
 * Reads one value from animation JSON; scale is the display scale for sizes.
 */
public interface ValueParser {
    Object readStops(JsonTokenReader reader, float scale);
}
