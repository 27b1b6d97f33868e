package app.adapter;

/**
 * Writes text into byte arrays as two bytes per char, low byte first.
 */
public final class ByteWriter {
    private ByteWriter() {
    }

    public static void writeChars(String text, int offset, byte[] bytes) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            bytes[offset + i * 2] = (byte) c;
            bytes[offset + i * 2 + 1] = (byte) (c >>> 8);
        }
    }
}
