package com.torvolia.basead.m.n;

import androidx.room.RoomSQLiteQuery;

import app.strings.StringDecoder;

/**
 * Shared helpers the shrinker moved out of the app's DAOs and entities: acquiring a Room query
 * whose SQL stands hidden, and the "value, next label" step of the entities' toString.
 */
public final class eee_2 {
    private eee_2() {
    }

    /** A Room query with {@code argCount} arguments over the hidden SQL given in two parts. */
    public static RoomSQLiteQuery III(int argCount, String head, String tail) {
        return RoomSQLiteQuery.acquire(StringDecoder.decode(head) + StringDecoder.decode(tail), argCount);
    }

    /** Appends {@code value}, then the label of the next field. */
    public static void Q(StringBuilder sb, long value, String label) {
        sb.append(value);
        sb.append(StringDecoder.decode(label));
    }
}
