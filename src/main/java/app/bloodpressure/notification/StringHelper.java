package app.bloodpressure.notification;

import app.strings.StringDecoder;

public abstract class StringHelper {

    // Appends the prefix followed by the decoded value.
    public static void appendPair(StringBuilder b, String literal, String value) {
        b.append(literal);
        b.append(StringDecoder.decode(value));
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
