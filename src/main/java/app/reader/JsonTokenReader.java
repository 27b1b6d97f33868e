/*
 * Wraps android.util.JsonReader so animation parsers can read JSON without checked exceptions.
 * Each method forwards to the same call on the one wrapped reader and rethrows any IOException as
 * UncheckedIOException. A caller peeks with peekToken, then opens an array, reads nextDouble while
 * hasNext is true, and closes it with endArray, following the reader's own ordering rules.
 */
package app.reader;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

/**
 * A JSON reader for animation data. peekToken gives the kind of the next token as a number, one
 * more than the position of android.util.JsonToken (BEGIN_ARRAY is 1).
 */
public final class JsonTokenReader {
    /**
     * Each code is a JsonToken ordinal plus one, so 0 names no token; for example, NUMBER's
     * ordinal 6 gives 7.
     */
    public static final int BEGIN_ARRAY = 1;
    public static final int END_ARRAY = 2;
    public static final int BEGIN_OBJECT = 3;
    public static final int END_OBJECT = 4;
    public static final int NAME = 5;
    public static final int STRING = 6;
    public static final int NUMBER = 7;
    public static final int BOOLEAN = 8;
    public static final int NULL = 9;
    public static final int END_DOCUMENT = 10;

    private final JsonReader reader;

    public JsonTokenReader(Reader in) {
        this.reader = new JsonReader(in);
    }

    public int peekToken() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void beginArray() {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void endArray() {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasNext() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A quoted number string is also accepted; any other token fails with an unchecked exception
     * rather than an UncheckedIOException.
     */
    public double nextDouble() {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
