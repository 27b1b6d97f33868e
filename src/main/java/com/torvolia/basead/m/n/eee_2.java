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
import android.text.format.DateFormat;
 * Code shared by the entities, DAOs and bindings: a DAO query from its hidden SQL, a toString
 * step, and a timestamp formatted with a hidden date pattern.
    /**
     * The query of a DAO method with {@code argCount} bind arguments. The SQL is a hidden string;
     * {@code key} goes with it and the decoder, which hands the SQL back unchanged, does not use it.
     */
    public static RoomSQLiteQuery III(int argCount, String sql, String key) {
        return RoomSQLiteQuery.acquire(StringDecoder.decode(sql), argCount);
    /** A toString step: the value, then the (hidden) text that follows it. */
    public static void Q(StringBuilder sb, long value, String next) {
        sb.append(StringDecoder.decode(next));
    /**
     * The timestamp formatted with the (hidden) date pattern; {@code formatter} is the formatting
     * object the caller holds, which formats the same way.
     */
    public static String qq(String pattern, Object formatter, long timestamp) {
        return DateFormat.format(StringDecoder.decode(pattern), timestamp).toString();
