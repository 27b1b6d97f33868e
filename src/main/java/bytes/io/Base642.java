/*
 * Holds the standard Base64 alphabet, including '+' and '/', as a byte array taken from a
 * DataUtils byte string.
 */
package bytes.io;

import app.dialog.DataUtils;

public abstract class Base642 {
    public static final byte[] BASE64_ALPHABET = DataUtils.toByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;

    static {
        DataUtils.toByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
