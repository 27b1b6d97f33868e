package com.torvolia.basead.m.n;

import android.text.format.DateFormat;

import androidx.room.RoomSQLiteQuery;

import app.strings.StringDecoder;

/**
 * Code shared by the entities, DAOs and bindings: a DAO query from its hidden SQL, a toString
 * step, and a timestamp formatted with a hidden date pattern.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** The query of a DAO method with {@code argCount} bind arguments over its hidden SQL, given in two parts. */
    public static RoomSQLiteQuery query(int argCount, String head, String tail) {
        return RoomSQLiteQuery.acquire(StringDecoder.decode(head) + StringDecoder.decode(tail), argCount);
    }

    /** A toString step: the value, then the (hidden) text that follows it. */
    public static void appendValue(StringBuilder sb, long value, String next) {
        sb.append(value);
        sb.append(StringDecoder.decode(next));
    }

    /**
     * The timestamp formatted with the (hidden) date pattern; {@code formatter} is the formatting
     * object the caller holds, which formats the same way.
     */
    public static String formatDate(String pattern, Object formatter, long timestamp) {
        return DateFormat.format(StringDecoder.decode(pattern), timestamp).toString();
    }
}
